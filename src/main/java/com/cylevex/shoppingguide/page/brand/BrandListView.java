/*
 * Lets the list presenter reach the host activity, the list widgets, the swipe layout and the
 * category's id, name, params, source tag and page URL, on top of the shared list view contract.
 */
package com.cylevex.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cylevex.shoppingguide.page.list.view.BaseListView;
import com.cylevex.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * One brand category's list as its presenter sees it.
 */
public interface BrandListView extends BaseListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerList();

    int getPageId();

    String getPageName();

    String getParam1();

    String getParam2();

    String getPageFromStat();

    ImageView getBackgroundImage();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    String getPageUrl();
}
