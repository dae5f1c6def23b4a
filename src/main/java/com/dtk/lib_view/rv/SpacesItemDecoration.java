package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels on each side of every item; with includeEdge false the outer edges of the
 * list get none.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        outRect.left = includeEdge || position > 0 ? space : 0;
        outRect.right = includeEdge || position < last ? space : 0;
        outRect.top = includeEdge ? space : 0;
        outRect.bottom = includeEdge ? space : 0;
    }
}
