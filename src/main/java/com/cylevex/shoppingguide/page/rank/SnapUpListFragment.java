/*
 * Shows one snap-up category's goods in a list with loading, empty and error states. The arguments
 * set in newInstance carry the category id and an optional sub-column. initView wires up the list,
 * the host activity's float button, pull to refresh and retry, then marks the fragment prepared,
 * and lazyLoad makes the first load only once the fragment is visible. Every load goes through
 * ListLoader, which calls back into the BaseListView methods here, each of them mapped onto the
 * LoadStatusView.
 */
package com.cylevex.shoppingguide.page.rank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cylevex.shoppingguide.adapter.GoodsListAdapter;
import com.cylevex.shoppingguide.model.GoodsBean;
import com.cylevex.shoppingguide.model.PageList;
import com.cylevex.shoppingguide.net.ApiClient;
import com.cylevex.shoppingguide.page.list.ListLoader;
import com.cylevex.shoppingguide.page.list.view.BaseListView;
import com.cylevex.shoppingguide.widget.recycler.BetterRecyclerView;
import com.cylevex.shoppingguide.widget.recycler.ListFloatBtnHelper;
import com.dataoke.shoppingguide.app1357510.R;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.gson.reflect.TypeToken;

/**
 * One snap-up category's goods; the featured category (-2) also asks for its sub-column.
 */
public class SnapUpListFragment extends BaseFragment implements BaseListView {

    private LoadStatusView loadStatusView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private BetterRecyclerView recyclerList;
    private GoodsListAdapter adapter;

    /**
     * Stores the values as fragment arguments so they survive recreation. loadGoods reads back cid
     * and sub_column1, while page_name, page_index and page_from_stat are not read in this class.
     */
    public static SnapUpListFragment newInstance(int cid, String title, int pageIndex, String pageFromStat,
                                                 String subColumnAlt) {
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        args.putString("page_name", title);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        args.putString("sub_column1", subColumnAlt);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
    }

    @Override
    protected void initView() {
        loadStatusView = rootView.findViewById(R.id.load_status_view);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        recyclerList = rootView.findViewById(R.id.swipe_target);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerList.setLayoutManager(layoutManager);
        adapter = new GoodsListAdapter(null);
        recyclerList.setAdapter(adapter);
        // The host must be a SnapUpActivity, whose float button views serve this list; any other
        // host fails on this cast.
        SnapUpActivity activity = (SnapUpActivity) mActivity;
        ListFloatBtnHelper.attach(recyclerList, layoutManager, activity.getRelativeFloatBtn(), activity.getLinearFloatBtnNum(),
                activity.getTvFloatBtnNumCurrent(), activity.getTvFloatBtnNumTotal(), activity.getLinearFloatBtnToTop());
        // Pull to refresh sends 70001, so the list stays on screen while it reloads.
        swipeToLoadLayout.setOnRefreshListener((OnRefreshListener) () -> loadGoods(70001));
        setRetryListener();
        // Set last, so lazyLoad cannot load before the views above exist.
        isPrepared = true;
    }

    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared && isFirstLoad) {
            loadGoods(70004);
        }
    }

    private void loadGoods(int type) {
        // An empty or missing sub-column is sent as null instead of an empty string, and only page
        // 1 is requested.
        String subColumn = getArguments().getString("sub_column1");
        ListLoader.load(type, this, swipeToLoadLayout, adapter, ApiClient.getInstance().<PageList<GoodsBean>>get(
                "snapup/goods", new TypeToken<PageList<GoodsBean>>() {}.getType(),
                "cid", String.valueOf(getArguments().getInt("cid")), "page", "1",
                "sub_column1", TextUtils.isEmpty(subColumn) ? null : subColumn));
    }

    /**
     * The loading text is ignored.
     */
    @Override
    public void showLoading(String loadingText) {
        loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        loadStatusView.showContent();
    }

    @Override
    public void showError(Throwable error) {
        // The throwable is not shown; every error gets the same error view.
        loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        loadStatusView.showEmpty();
    }

    @Override
    public void setRetryListener() {
        // Retry sends 70002, which brings the loading view back before the new request.
        loadStatusView.setRetryClickListener(v -> loadGoods(70002));
    }
}
