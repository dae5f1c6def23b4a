package com.cylevex.shoppingguide.page.list;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylevex.shoppingguide.model.PageList;
import com.cylevex.shoppingguide.page.list.view.BaseListView;

import io.reactivex.Observable;

/**
 * Loads a list page into its adapter: 70001 (pull to refresh) keeps the list up while it loads,
 * any other type (70004 first load, 70002 retry) shows the loading view; an empty answer shows the
 * empty view, a failure the error view.
 */
public class ListLoader {

    public static <T> void load(int type, BaseListView view, SwipeRefreshLayout swipe,
                                BaseQuickAdapter<T, ?> adapter, Observable<PageList<T>> request) {
        if (type != 70001) {
            view.showLoading("");
        }
        request.subscribe(page -> {
            swipe.setRefreshing(false);
            view.hideLoading();
            adapter.setNewData(page.getList());
            if (adapter.getData().isEmpty()) {
                view.showEmpty();
            }
        }, e -> {
            swipe.setRefreshing(false);
            view.showError(e);
        });
    }
}
