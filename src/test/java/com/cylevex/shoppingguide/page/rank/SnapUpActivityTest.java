/*
 * Robolectric tests for the snap-up ranking screen run against the stub server. They cover opening
 * on the tab chosen by sub_column, the goods list of each tab, tab text sizes, the retry path and
 * the back button. open() passes an IntentDataBean through SnapUpActivity.newIntent. listed()
 * finds the SnapUpListFragment for a page_index and returns -1 until its view exists and its
 * loading view is hidden.
 */
package com.cylevex.shoppingguide.page.rank;

import static com.cylevex.shoppingguide.StubServerRule.shown;
import static com.cylevex.shoppingguide.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylevex.shoppingguide.StubServerRule;
import com.dataoke.shoppingguide.app1357510.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.tablayout.CustomTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnapUpActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private SnapUpActivity open(String subColumn) {
        IntentDataBean bean = new IntentDataBean();
        bean.setSub_column(subColumn);
        return Robolectric.buildActivity(SnapUpActivity.class,
                SnapUpActivity.newIntent(RuntimeEnvironment.getApplication(), bean)).setup().get();
    }

    private static ViewPager pager(SnapUpActivity activity) {
        return (ViewPager) activity.findViewById(R.id.viewpager_snap_up_category_content);
    }

    /**
     * Reads the count from the swipe_target RecyclerView only once loading is over; in every other
     * case it returns -1 so callers keep polling.
     */
    private static int listed(SnapUpActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SnapUpListFragment && f.getArguments().getInt("page_index") == index && f.getView() != null
                    && !shown(f.getView(), R.id.load_status_loading)) {
                return ((RecyclerView) f.getView().findViewById(R.id.swipe_target)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    /**
     * getTextSize returns pixels, so it is compared against sp() values.
     */
    private static float tabTextSize(SnapUpActivity activity, int index) {
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.tab_snap_up_category);
        return ((TextView) tabs.getTabView(index).findViewById(R.id.custom_text)).getTextSize();
    }

    /**
     * Converts sp to px with the app's display metrics, so expected sizes use the same unit as
     * getTextSize.
     */
    private static float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    /**
     * The sub_column "11" makes the pager open at index 1. The selected tab's text is 16sp and the
     * others are 15sp, and that page lists one item.
     */
    @Test
    public void opensOnTheSubColumnTabWithLargerText() {
        SnapUpActivity activity = open("11");
        waitUntil(() -> pager(activity).getAdapter() != null);

        assertEquals(1, pager(activity).getCurrentItem());
        assertEquals(sp(16), tabTextSize(activity, 1), 0.01);
        assertEquals(sp(15), tabTextSize(activity, 0), 0.01);
        assertEquals(sp(15), tabTextSize(activity, 2), 0.01);
        waitUntil(() -> listed(activity, 1) == 1);
    }

    /**
     * Moving to page 2 loads its two goods and moves the 16sp text size to its tab.
     */
    @Test
    public void swipingToAnotherTabListsItsGoods() {
        SnapUpActivity activity = open("0");
        waitUntil(() -> listed(activity, 0) == 2);
        pager(activity).setCurrentItem(2);
        waitUntil(() -> listed(activity, 2) == 2);
        assertEquals(sp(16), tabTextSize(activity, 2), 0.01);
    }

    /**
     * With the server stopped, the category load fails and shows retry. After a restart and a
     * retry, the pager holds three pages, and every status child after the first is GONE.
     */
    @Test
    public void serverDownThenRetryShowsCategories() throws Exception {
        server.stop();
        SnapUpActivity activity = open("0");
        waitUntil(() -> shown(activity.getWindow().getDecorView(), R.id.load_status_retry));

        server.start();
        activity.findViewById(R.id.load_status_retry).performClick();
        waitUntil(() -> pager(activity).getAdapter() != null && pager(activity).getAdapter().getCount() == 3);
        ViewGroup status = (ViewGroup) activity.findViewById(R.id.load_status_view);
        for (int i = 1; i < status.getChildCount(); i++) {
            assertEquals(View.GONE, status.getChildAt(i).getVisibility());
        }
    }

    /**
     * The back image finishes the activity, and waitUntil polls isFinishing until that holds.
     */
    @Test
    public void exitFinishesThePage() {
        SnapUpActivity activity = open("0");
        activity.findViewById(R.id.image_left_back).performClick();
        waitUntil(activity::isFinishing);
    }
}
