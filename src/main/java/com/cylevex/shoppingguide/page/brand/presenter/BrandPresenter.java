package com.cylevex.shoppingguide.page.brand.presenter;

public interface BrandPresenter {

    /** Loads the page's title, top image and categories, one tab and list page each. */
    void loadData();
}
