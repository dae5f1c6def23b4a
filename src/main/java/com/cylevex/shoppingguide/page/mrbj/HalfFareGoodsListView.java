/*
 * Adds to BaseListView the accessors a half-price goods list screen offers: its host activity,
 * recycler view and layout manager, refresh layout, round bean, round label and statistics source
 * string, plus floating button views. HalfFareNewGoodsListFragment implements it and passes itself
 * to HalfFareGoodsListPresenterImpl.
 */
package com.cylevex.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cylevex.shoppingguide.model.RushBuyRoundBean;
import com.cylevex.shoppingguide.page.list.view.BaseListView;
import com.cylevex.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * 每日半价-列表
 */
public interface HalfFareGoodsListView extends BaseListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getFullStat();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    /**
     * The five floating-button accessors return views that belong to the hosting page, not to the
     * list; the fragment's implementation fetches them from HalfFareNewActivity.
     */
    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

}
