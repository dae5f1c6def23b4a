package com.cylevex.shoppingguide.widget.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * The float button of a list page: once the list leaves its top it shows "shown/total" while the
 * list moves and "back to top" when it rests; a tap on the latter scrolls that list back.
 */
public class ListFloatBtnHelper {

    public static void attach(RecyclerView list, LinearLayoutManager layoutManager, View floatBtn, View numLayout,
                              TextView current, TextView total, View toTopLayout) {
        if (floatBtn == null) {
            return;
        }
        View.OnClickListener toTop = v -> {
            list.scrollToPosition(0);
            floatBtn.setVisibility(View.GONE);
        };
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean away = layoutManager.findFirstVisibleItemPosition() > 0;
                floatBtn.setVisibility(away ? View.VISIBLE : View.GONE);
                if (away) {
                    // The one shared button scrolls the list that last scrolled it into view.
                    toTopLayout.setOnClickListener(toTop);
                }
                current.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                total.setText(String.valueOf(layoutManager.getItemCount()));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean resting = newState == RecyclerView.SCROLL_STATE_IDLE;
                numLayout.setVisibility(resting ? View.GONE : View.VISIBLE);
                toTopLayout.setVisibility(resting ? View.VISIBLE : View.GONE);
            }
        });
    }
}
