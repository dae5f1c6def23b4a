package com.cylevex.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between items, given in dp: after each item of a horizontal row (10010) or below each item
 * of a vertical list (10016).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_HORIZONTAL_ROW = 10010;
    public static final int TYPE_VERTICAL_LIST = 10016;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int dp) {
        this.type = type;
        this.space = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == TYPE_HORIZONTAL_ROW) {
            outRect.right = space;
        } else if (type == TYPE_VERTICAL_LIST) {
            outRect.bottom = space;
        }
    }
}
