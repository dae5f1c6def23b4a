package com.cylevex.shoppingguide.page.mrbj.presenter;

public interface HalfFareGoodsListPresenter {

    /** The list's first visible item, which the page's float counter shows. */
    void setFirstVisibleItem(int position);

    /** Shows the round's details above its goods. */
    void loadHalfFareInfo();

    /** 70004 first load, 70001 pull to refresh, 70002 retry after an error. */
    void loadGoodsList(int type);
}
