package com.cylevex.shoppingguide.page.list.view;

/**
 * What a page or list shows while its data loads, fails or comes back empty.
 */
public interface BaseListView {

    void showLoading(String loadingText);

    void hideLoading();

    void showError(Throwable error);

    void showEmpty();

    void setRetryListener();
}
