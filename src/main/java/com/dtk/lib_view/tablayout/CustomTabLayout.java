/*
 * A horizontal scroll view holding one LinearLayout of inflated tab items. setupWithViewPager
 * rebuilds the tabs from the list, makes a tap on a tab set the pager's page, and registers a page
 * listener. Every page change runs updateSelection: it marks the chosen tab selected, gives it
 * selectedTextSize and the others textSize, and smooth-scrolls so the chosen tab's left edge sits
 * scrollOffset pixels from the start. Sizes or an offset set later take effect only at the next
 * selection.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1357510.R;

import java.util.List;

/**
 * A scrolling row of text tabs that follows a ViewPager: a tap selects the page, the selected tab's
 * text is larger and scrolled into view.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    /**
     * Both sizes default to 15 in setTextSize's sp units, so without setTabTextSize the selected
     * tab looks like the rest.
     */
    private float textSize = 15F;
    private float selectedTextSize = 15F;
    private int scrollOffset;
    private ViewPager viewPager;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setupWithViewPager(ViewPager viewPager, List<TabEntity> tabs) {
        this.viewPager = viewPager;
        // Clears tabs from earlier calls, while the page listener below is added on every call.
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tab_item, tabsContainer, false);
            ((TextView) tabView.findViewById(R.id.custom_text)).setText(tabs.get(i).getTitle());
            final int position = i;
            tabView.setOnClickListener(v -> this.viewPager.setCurrentItem(position));
            tabsContainer.addView(tabView);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        updateSelection(viewPager.getCurrentItem());
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tabView = tabsContainer.getChildAt(i);
            tabView.setSelected(i == position);
            ((TextView) tabView.findViewById(R.id.custom_text)).setTextSize(i == position ? selectedTextSize : textSize);
        }
        View selected = getTabView(position);
        if (selected != null) {
            // For example, a tab whose left edge is at 300 with scrollOffset 100 scrolls to 100,
            // and tabs left of the offset clamp to 0.
            smoothScrollTo(Math.max(0, selected.getLeft() - scrollOffset), 0);
        }
    }

    public View getTabView(int position) {
        // Null for a position with no tab, such as before setup.
        return tabsContainer.getChildAt(position);
    }
}
