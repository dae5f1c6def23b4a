package com.cylevex.shoppingguide.page.brand.presenter;

public interface BrandListPresenter {

    /** Sets up the list, its adapter and its float button. */
    void init();

    /** 70004 first load, 70001 pull to refresh, 70002 retry after an error. */
    void loadData(int type);
}
