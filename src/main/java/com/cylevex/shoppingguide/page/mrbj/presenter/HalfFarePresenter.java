package com.cylevex.shoppingguide.page.mrbj.presenter;

public interface HalfFarePresenter {

    /** Loads the rounds, one tab and goods page each. */
    void loadData();
}
