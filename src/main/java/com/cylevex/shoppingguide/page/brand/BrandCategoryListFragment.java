/*
 * Shows one page of the brand list, normally one tab inside BrandActivity's pager. newInstance
 * packs the page settings into arguments; initView reads them, loads the background image, marks
 * the fragment prepared and tries a lazy load. The first load runs only when the page is visible,
 * prepared and its list has no adapter yet. BrandListPresenterImpl then fills the lists through
 * the getters, while pull-to-refresh and retry each call loadData with their own code. A shimmer
 * skeleton covers the status view while a load is in progress.
 */
package com.cylevex.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1357510.R;
import com.cylevex.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.cylevex.shoppingguide.page.brand.presenter.BrandListPresenterImpl;
import com.cylevex.shoppingguide.util.stat.track.core.StatUploader;
import com.cylevex.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;

/**
 * 品牌列表
 */
public class BrandCategoryListFragment extends BaseFragment implements
        OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, BrandListView {
    @Bind(R.id.img_brand_bac) ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac) RecyclerView recycler_brand_bac;
    @Bind(R.id.load_status_view) LoadStatusView loadStatusView;

    /**
     * These fields are filled from the arguments in initView and are read by the presenter through
     * the getters.
     */
    private int pageId;
    private int pageIndex;
    private String param1;
    private String param2;
    private String pageName;
    private String pageFromStat;
    private String pageUrl;

    private int currentPage = 0;

    private BrandListPresenter listPresenter;

    /**
     * The two param strings and pageFromStat are stored with putSerializable; since they are
     * Strings, getString still returns them in initView.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, String param1,
                                                        String param2, int pageIndex, String pageUrl, String pageFromStat) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putSerializable("PAGE_STR_PARAM1", param1);
        bundle.putSerializable("PAGE_STR_PARAM2", param2);
        bundle.putInt("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", pageFromStat);
        bundle.putString("page_url", pageUrl);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initView() {
        setRetryListener();
        // If an argument is missing, pageId falls back to -1 and pageIndex to 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        param1 = getArguments().getString("PAGE_STR_PARAM1");
        param2 = getArguments().getString("PAGE_STR_PARAM2");
        // The stat source gets the one-based page position, e.g. pageIndex 0 becomes "1".
        pageFromStat = StatUploader
                .buildSource(false, getArguments().getString("page_from_stat"), (pageIndex + 1) + "");
        pageUrl = getArguments().getString("page_url");

        // The placeholder shows until the image at pageUrl loads, and it stays if pageUrl is null.
        Glide.with(getActivity()).load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1)
                .into(img_brand_bac);
        // isPrepared must be set before lazyLoad, or the guard there would skip the first load.
        isPrepared = true;
        lazyLoad();

        // The refresh listener is set after the first load has been tried, so a pull only works
        // after initView has finished.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads the page arguments only if pageName is still null; pageFromStat and pageUrl are
        // not touched here.
        if (isViewCreated) {
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                param1 = getArguments().getString("PAGE_STR_PARAM1");
                param2 = getArguments().getString("PAGE_STR_PARAM2");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is both visible and prepared, so a page that is created but not
        // shown does not fetch yet.
        if (isUserVisible && isPrepared) {
            try {
                // A null adapter means the first load has not filled the list yet; once it has,
                // becoming visible again does not reload.
                if (recyclerList.getAdapter() == null && mActivity != null) {
                    listPresenter.init();
                    listPresenter.loadData(70004);//请求数据
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initPresenter() {
        listPresenter = new BrandListPresenterImpl(this);
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses code 70001, the first load uses 70004, and retry uses 70002.
        listPresenter.loadData(70001);//请求数据(下拉刷新)
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getParam1() {
        return param1;
    }

    @Override
    public String getParam2() {
        return param2;
    }

    @Override
    public String getPageFromStat() {
        return pageFromStat;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target) BetterRecyclerView recyclerList;

    @Override
    public void showLoading(String loadingText) {
        // Hides any earlier skeleton first, so two skeleton screens never stack; the new one
        // replaces skeletonScreen.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    private com.ethanhua.skeleton.SkeletonScreen skeletonScreen;

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }

        // Null until showLoading has run once.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable error) {
        // Removes the skeleton before switching to the error state, so the error view is not
        // hidden under the shimmer.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        //加载重试监听
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry tap reloads with code 70002 through the same presenter as the first
                    // load.
                    listPresenter.loadData(70002);//请求数据
                }
            });
        }
    }

}
