/*
 * Shows one round of the daily half-price goods as a pull-to-refresh vertical list, created per
 * round through newInstance. createView reads the round bean, page index and source label from the
 * arguments and builds the statistics strings. initView sets up the recycler and calls lazyLoad,
 * which asks HalfFareGoodsListPresenterImpl for the round's info and list only when the fragment
 * is both visible and prepared. The presenter, given this fragment, can reach the recycler, layout
 * manager, refresh layout and round data through the HalfFareGoodsListView getters, and the
 * floating button views through the host HalfFareNewActivity. A skeleton covers the status view
 * while loading, and errors and retry go through that same status view.
 */
package com.cylevex.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1357510.R;
import com.cylevex.shoppingguide.model.RushBuyRoundBean;
import com.cylevex.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenter;
import com.cylevex.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenterImpl;
import com.cylevex.shoppingguide.util.stat.page.PageStatUtils;
import com.cylevex.shoppingguide.util.stat.track.core.StatUploader;
import com.cylevex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.cylevex.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 每日半价-列表
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, HalfFareGoodsListView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    private HalfFareGoodsListPresenter presenter;
    private SkeletonScreen skeletonScreen;
    /**
     * Starts as an empty bean but is replaced by the argument in createView; onVisible reads it
     * again while roundShow is null.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;
    private LinearLayoutManager layoutManager;
    private int pageIndex;
    private int pageNo = 0;
    String pageFromStat;
    String pageStat;
    /**
     * Combined source label: the source from the arguments, extended with this page's name and
     * then with the round label. It is exposed through getFullStat.
     */
    private String fullStat;

    /**
     * Packs the round, index and source label into the arguments so that createView and onVisible
     * can rebuild state from them. page_index is stored as a boxed Integer, which getInt reads
     * back.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex, String pageFromStat) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", pageIndex);
        args.putSerializable("page_from_stat", pageFromStat);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the arguments from newInstance: a missing page_obj leaves roundBean null, and
     * getRound_show then throws. pageStat is roundShow + "", so a null round label becomes the
     * text "null". A missing source label falls back to the default passed to getString.
     */
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        pageFromStat = StatUploader.buildSource(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
        pageStat = roundShow + "";
        fullStat = StatUploader.buildSource(false, pageFromStat, pageStat);
    }

    /**
     * The layout manager is created before lazyLoad because lazyLoad reads it once an adapter
     * exists. isPrepared is set just before lazyLoad so the load can go ahead if the page is
     * already visible. The refresh listener is attached last.
     */
    @Override
    protected void initView() {
        setRetryListener();
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.TYPE_VERTICAL_LIST, 5));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Runs when the fragment becomes visible. It rebuilds the round fields from the arguments
     * whenever roundShow is still null, then sends a click statistic and a page-view record for
     * the round. Exceptions from the tracker are swallowed so the page-view record still runs.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        /*字段为空时重新读取参数*/
        if (roundShow == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            pageFromStat = StatUploader.buildSource(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
            pageStat = roundShow + "";
            fullStat = StatUploader.buildSource(false, pageFromStat, pageStat);
        }
        /*流量统计*/
        try {
            StatUploader.track(mActivity.getApplicationContext(), "click", pageStat, pageFromStat, "normal", null);
        } catch (Exception e) {
        }
        PageStatUtils.recordPageView(mActivity.getApplicationContext(), roundShow + "");

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstLoad) {

        }
    }

    /**
     * Acts only when the inherited isUserVisible flag and isPrepared, set in initView, are both
     * true. A recycler without an adapter means the list has not been loaded yet, so the round
     * info is requested and the goods list is loaded with 70004. Otherwise the list is kept and
     * the presenter gets the current first visible position, replacing the default of 1 set above.
     */
    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared) {
            if (recyclerGoodsList != null) {
                /*初始化首个可见item*/
                presenter.setFirstVisibleItem(1);
                if (recyclerGoodsList.getAdapter() == null) {
                    if (getActivity() != null) {
                        /*获取每日半价信息*/
                        presenter.loadHalfFareInfo();
                        /*获取每日半价列表请求初始化*/
                        presenter.loadGoodsList(70004);
                    }
                } else {
                    presenter.setFirstVisibleItem(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareGoodsListPresenterImpl(this);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public String getFullStat() {
        return fullStat;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The five floating-button getters cast the host to HalfFareNewActivity, so this fragment must
     * be hosted there; under any other activity they throw ClassCastException.
     */
    @Override
    public RelativeLayout getFloatBtn() {
        return ((HalfFareNewActivity) mActivity).getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return ((HalfFareNewActivity) mActivity).getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return ((HalfFareNewActivity) mActivity).getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return ((HalfFareNewActivity) mActivity).getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return ((HalfFareNewActivity) mActivity).getFloatBtnToTopLayout();
    }

    /**
     * Pull-to-refresh reloads the goods list with 70001. This is one of three codes the class
     * passes: 70004 for the first load, 70001 for refresh and 70002 for retry.
     */
    @Override
    public void onRefresh() {
        presenter.loadGoodsList(70001);
    }

    /**
     * hideLoading runs first to clear any error or empty state and hide an earlier skeleton. A
     * fresh skeleton without shimmer is then bound over loadStatusView and kept in skeletonScreen
     * so hideLoading can remove it.
     */
    @Override
    public void showLoading(String loadMessage) {
        /*出错重试隐藏*/
        hideLoading();
        /*骨架屏*/
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_half_fare)
                .shimmer(false)
                .show();
    }

    /**
     * Both steps are null-checked, so a call before any skeleton exists only resets the status
     * view. showError and showEmpty call this first so that a skeleton never stays on top of their
     * state.
     */
    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        hideLoading();
        loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    /**
     * Retry from the error view reloads only the goods list, using 70002, and does not reload the
     * round info.
     */
    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(v -> {
                presenter.loadGoodsList(70002);
            });
        }
    }

}
