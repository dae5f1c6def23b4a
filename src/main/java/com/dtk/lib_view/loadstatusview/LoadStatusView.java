/*
 * A FrameLayout that inflates each overlay (loading, error, empty) the first time it is asked for
 * and adds it full-size over the wrapped content. Showing a state makes that overlay visible and
 * hides the others, and showContent hides all three. Overlays are white and clickable, so the
 * content below is covered and takes no taps.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1357510.R;

/**
 * Wraps a page's content and lays a loading, error (with a retry control) or empty view over it.
 */
public class LoadStatusView extends FrameLayout {

    private View loadingView;
    private View errorView;
    private View emptyView;
    private OnClickListener retryClickListener;

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View statusView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return view;
    }

    private void show(View visible) {
        // Overlays not yet inflated are null and skipped; passing null hides every one that
        // exists.
        for (View view : new View[]{loadingView, errorView, emptyView}) {
            if (view != null) {
                view.setVisibility(view == visible ? VISIBLE : GONE);
            }
        }
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = statusView(R.layout.layout_load_status_loading);
        }
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showError() {
        if (errorView == null) {
            errorView = statusView(R.layout.layout_load_status_error);
            // The field is read at tap time, so setRetryClickListener may be called before or
            // after the first error.
            errorView.findViewById(R.id.load_status_retry).setOnClickListener(v -> {
                if (retryClickListener != null) {
                    retryClickListener.onClick(v);
                }
            });
        }
        show(errorView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = statusView(R.layout.layout_load_status_empty);
        }
        show(emptyView);
    }

    public void setRetryClickListener(OnClickListener listener) {
        this.retryClickListener = listener;
    }
}
