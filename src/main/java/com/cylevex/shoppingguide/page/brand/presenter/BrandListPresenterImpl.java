/*
 * Sets up one brand category's list and loads it: init installs a linear layout manager, a
 * BrandListAdapter and the host activity's float buttons, and loadData fetches the category's
 * brands and hands that request to ListLoader with the view's swipe layout and the adapter.
 */
package com.cylevex.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.cylevex.shoppingguide.model.BrandBean;
import com.cylevex.shoppingguide.model.PageList;
import com.cylevex.shoppingguide.net.ApiClient;
import com.cylevex.shoppingguide.page.brand.BrandActivity;
import com.cylevex.shoppingguide.page.brand.BrandListView;
import com.cylevex.shoppingguide.page.brand.adapter.BrandListAdapter;
import com.cylevex.shoppingguide.page.list.ListLoader;
import com.cylevex.shoppingguide.widget.recycler.ListFloatBtnHelper;
import com.google.gson.reflect.TypeToken;

public class BrandListPresenterImpl implements BrandListPresenter {

    private final BrandListView view;
    private BrandListAdapter adapter;

    public BrandListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getHostActivity());
        view.getRecyclerList().setLayoutManager(layoutManager);
        // loadData must not run before init, since it passes the adapter built here.
        adapter = new BrandListAdapter(null);
        view.getRecyclerList().setAdapter(adapter);
        // The cast means the host must be a BrandActivity, whose float button views this list
        // drives.
        BrandActivity activity = (BrandActivity) view.getHostActivity();
        ListFloatBtnHelper.attach(view.getRecyclerList(), layoutManager, activity.getRelativeFloatBtn(),
                activity.getLinearFloatBtnNum(), activity.getFloatBtnNumCurrent(),
                activity.getFloatBtnNumTotal(), activity.getLinearFloatBtnToTop());
    }

    @Override
    public void loadData(int type) {
        // Always requests page 1 for the view's category id; the TypeToken keeps the generic
        // PageList<BrandBean> type for Gson.
        ListLoader.load(type, view, view.getSwipeLayout(), adapter, ApiClient.getInstance().<PageList<BrandBean>>get(
                "brand/list", new TypeToken<PageList<BrandBean>>() {}.getType(), "cid", String.valueOf(view.getPageId()), "page", "1"));
    }
}
