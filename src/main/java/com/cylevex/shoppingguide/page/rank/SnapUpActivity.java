/*
 * Shows "snap up" deals as a tab strip over a pager, with one list fragment per category. initView
 * reads the IntentDataBean built by newIntent and installs the retry and page listeners. It then
 * asks the presenter for categories. The presenter answers through showLoading,
 * onCategoriesLoaded, showError or onLoadError, and onCategoriesLoaded builds the fragments, tabs
 * and adapter before selecting the tab whose cid matches the requested sub column. The share icon
 * fetches share content through ShareManager, then opens a dialog whose chosen channel decides how
 * the link is shared or copied.
 */
package com.cylevex.shoppingguide.page.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app1357510.R;
import com.cylevex.shoppingguide.adapter.BaseFragmentAdapter1;
import com.cylevex.shoppingguide.base.AppActivityManager;
import com.cylevex.shoppingguide.share.ShareManager;
import com.cylevex.shoppingguide.page.rank.contract.SnapUpContract.SnapUpView;
import com.cylevex.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.cylevex.shoppingguide.util.clipboard.ClipboardUtils;
import com.cylevex.shoppingguide.widget.HackyViewPager;
import com.cylevex.shoppingguide.widget.toast.CopySuccessToast;
import com.cylevex.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.dtk.share.UmengShareHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.utils.StatusBarUtils;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.lib_view.tablayout.TabEntity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 描述：限时抢 Activity
 */
public class SnapUpActivity extends BaseMvpActivity implements SnapUpView {

    @Bind(R.id.linear_snap_up_top)
    LinearLayout linearSnapUpTop;
    @Bind(R.id.image_left_back)
    AppCompatImageView imgLeftBack;
    @Bind(R.id.image_share)
    AppCompatImageView image_share;
    @Bind(R.id.img_snap_up_title)
    AppCompatImageView imgSnapUpTitle; // 限时抢标题
    @Bind(R.id.tab_snap_up_category)
    CustomTabLayout tabSnapUpCategory; // 分类标题栏
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView; // 加载状态页
    @Bind(R.id.viewpager_snap_up_category_content)
    HackyViewPager viewpagerSnapUpCategoryContent; // 分类内容

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum; // 限时抢 内文悬浮按钮数字
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent; // 限时抢 内文悬浮按钮数字
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal; // 限时抢 内文悬浮按钮数字
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop; // 限时抢 内文悬浮按钮回到顶部

    /**
     * Refilled on each successful load and searched by findSubColumnIndex to locate the requested
     * sub column.
     */
    private List<SnapUpCategoryEntityPhp> categories; // 分类
    // 其他参数
    private FragmentManager fragmentManager;
    /**
     * One fragment per category, kept in the same order as categoryTitles and tabItems so that
     * page index equals tab index.
     */
    private List<Fragment> fragments;
    private BaseFragmentAdapter1 pagerAdapter;
    // 设置 Tab 标题选项
    private List<TabEntity> tabItems;
    /**
     * Passed to the adapter together with fragments; the two lists must stay the same length.
     */
    private List<String> categoryTitles;
    // 接收显示某子分类信息
    private IntentDataBean intentBean;
    /**
     * Category id as text, compared against each category's cid. The "0" default is overwritten in
     * initView from the intent.
     */
    private String subColumn = "0";
    /**
     * Handed only to the fragment whose category cid is -2; every other fragment receives an empty
     * string.
     */
    private String subColumnAlt = "";
    private Intent intent;

    /**
     * 0 until the first non-empty category load finishes, then 1. findSubColumnIndex only searches
     * while it is 0, so the intent's sub column positions the pager once and later loads start at
     * tab 0.
     */
    private int categoryLoaded = 0; // 是否已加载过分类定位

    /**
     * Builds the intent this activity expects: a fixed type 20002, empty title and tag, and the
     * bean stored under "intentBean", which is the key initView reads back. initView dereferences
     * the bean, so callers must pass a non-null one.
     */
    public static Intent newIntent(Context context, IntentDataBean intentBean) {
        Intent intent = new Intent(context, SnapUpActivity.class);
        intent.putExtra("intent_type", 20002);
        intent.putExtra("intent_title", "");
        intent.putExtra("intent_tag", "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentBean);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Delegates to newPresenter. initView and the retry listener cast getPresenter() to
     * SnapUpPresenter, so any override of newPresenter must still return that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    protected SnapUpPresenter newPresenter() {
        return new SnapUpPresenter();
    }

    /*适配沉浸状态栏，处理分隔占位 View*/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // linearSnapUpTop is used below, so the status bar adjustment has to come after the views
        // have been set up in super.onCreate.
        super.onCreate(savedInstanceState);
        // 加入 Activity 管理
        AppActivityManager.getInstance().addActivity(this);

        // 沉浸式状态栏
        StatusBarUtils.adjustStatusBar(this, linearSnapUpTop, true);
    }

    /**
     * Runs the setup that needs intent data and bound views, and ends by requesting the first
     * category load.
     */
    @Override
    protected void initView() {
        // 接收 intent 数据
        intent = getIntent(); //获取 intent 对象
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean"); //获取数据
        // No null check here: starting the activity without a serialized intentBean fails at this
        // line.
        subColumn = intentBean.getSub_column();
        subColumnAlt = intentBean.getSub_column1();
        // Reset so the first successful load positions the pager on subColumn.
        categoryLoaded = 0;

        // 加载失败重试
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SnapUpPresenter) getPresenter()).loadCategories(getApplicationContext());
            }
        });

        // 设置字体大小
        tabSnapUpCategory.setTabTextSize(15.0F, 16.0F);

        // 分类选项卡和列表联动
        viewpagerSnapUpCategoryContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                // tabItems stays null until the first load, so page events before then change
                // nothing.
                if (tabItems != null && tabItems.size() > 0) {
                    // Every tab is reset first, then only the selected one is enlarged. For
                    // example, moving to page 2 of 4 sets tabs 0 through 3 to 15 and then tab 2 to
                    // 16.
                    for (int j = 0; j < tabItems.size(); j++) {
                        View mView = tabSnapUpCategory.getTabView(j);
                        if (mView != null) {
                            // 恢复文字默认大小
                            TextView mTextView = mView.findViewById(R.id.custom_text);
                            mTextView.setTextSize(15);
                        }
                    }
                    View mView = tabSnapUpCategory.getTabView(i);
                    if (mView != null) {
                        // 加大文字
                        TextView mTextView = mView.findViewById(R.id.custom_text);
                        mTextView.setTextSize(16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // 获取分类，展示分类内容
        ((SnapUpPresenter) getPresenter()).loadCategories(getApplicationContext());

        // 获取 Fragment 管理器对象
        fragmentManager = getSupportFragmentManager();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snap_up;
    }

    // 退出页面
    @OnClick(R.id.image_left_back)
    void exitPage() {
        finish();
    }

    // 分享
    @OnClick(R.id.image_share)
    void share() {
        // Requests share content with fixed type, source and list identifiers. shareContent runs
        // only when that content is delivered, so the dialog never opens without content.
        ShareManager.getInstance().getShareContent(
                getApplicationContext(),
                ShareManager.SHARE_TYPE,
                ShareManager.SHARE_SOURCE,
                "4",
                "SnapUpList",
                this::shareContent
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开 Activity 释放销毁管理
        AppActivityManager.getInstance().removeActivity(this);
    }

    /**
     * Called by the presenter with the category list. Each call rebuilds every list, so a retry
     * replaces earlier tabs rather than appending to them.
     */
    @Override
    public void onCategoriesLoaded(List<SnapUpCategoryEntityPhp> categoryEntitiesList) {
        // Content is shown before the emptiness check. A null or empty list therefore shows
        // content with no tabs, and any adapter from an earlier load is left in place.
        loadStatusView.showContent();
        categories = new ArrayList<>();
        tabItems = new ArrayList<>();
        fragments = new ArrayList<>();
        categoryTitles = new ArrayList<>();

        if (categoryEntitiesList != null && categoryEntitiesList.size() > 0) {
            // Stores a reference to the presenter's list, not a copy.
            categories = categoryEntitiesList;

            for (int i = 0; i < categories.size(); i++) {
                SnapUpCategoryEntityPhp mCategoryEntity = categories.get(i);
                categoryTitles.add(mCategoryEntity.getTitle());

                TabEntity tabItem = new TabEntity();
                tabItem.setTitle(mCategoryEntity.getTitle());
                tabItems.add(tabItem);

                String mSubColumnAlt = "";
                // Category -2 is the only one that receives the intent's alternate sub column.
                if (mCategoryEntity.getCid() == -2) {
                    mSubColumnAlt = subColumnAlt;
                }
                // Arguments are the cid, the title, the page index i, an empty string and the
                // alternate sub column computed above.
                fragments.add(SnapUpListFragment.newInstance(
                        mCategoryEntity.getCid(),
                        mCategoryEntity.getTitle(),
                        i,
                        "",
                        mSubColumnAlt));
            }

            // Uses the fragmentManager assigned at the end of initView, so this callback must
            // arrive after initView has returned.
            pagerAdapter = new BaseFragmentAdapter1(fragmentManager, this);
            pagerAdapter.setData(categoryTitles, fragments);
            viewpagerSnapUpCategoryContent.setAdapter(pagerAdapter);
            tabSnapUpCategory.setupWithViewPager(viewpagerSnapUpCategoryContent, tabItems);

            // Keeps every page alive by never going below 10 or below the tab count. For example,
            // 4 tabs give a limit of 10 and 14 tabs give 14, so switching tabs never recreates a
            // list.
            viewpagerSnapUpCategoryContent.setOffscreenPageLimit(Math.max(tabItems.size(), 10));
            // Passes 0 as the fallback position. categoryLoaded is still 0 at this point, so the
            // intent's sub column is searched for.
            viewpagerSnapUpCategoryContent.setCurrentItem(findSubColumnIndex(0));
            // Set only after positioning, so later loads skip the sub column search.
            categoryLoaded = 1;
        }
    }

    /*接收 subcolum ，查找所在 Fragment index */
    private int findSubColumnIndex(int mCurrentPosition) {
        // 确保已初始化 intentBean（不为 null ）
        if (intentBean != null && categoryLoaded == 0) {
            // With no categories, or an empty subColumn, the fallback position is returned
            // unchanged.
            if (categories != null && categories.size() > 0) {
                if (!TextUtils.isEmpty(subColumn)) {
                    for (int i = 0; i < categories.size(); i++) {
                        // 定位所在 Fragment 位置
                        int mCid = categories.get(i).getCid();
                        // The cid is turned into decimal text before comparing. With subColumn
                        // "12" and cids -2, 5, 12 the result is 2. There is no break, so if cids
                        // repeat the last match wins.
                        if ((mCid + "").equals(subColumn)) {
                            mCurrentPosition = i;
                        }
                    }
                }
            }
        }
        // Either the index of the matching category or the caller's fallback when nothing matched.
        return mCurrentPosition;
    }

    /**
     * The message text is not shown; the status view switches to its error state with the retry
     * action.
     */
    @Override
    public void showError(String errorMsg) {
        // 加载失败处理
        loadStatusView.showError();
    }

    @Override
    public void showLoading() {
        // 显示分类加载中... 状态
        loadStatusView.showLoading();
    }

    /**
     * Runs the base handling first, then shows the same error state as showError.
     */
    @Override
    public void onLoadError(Throwable e) {
        super.onLoadError(e);
        // 加载失败处理
        loadStatusView.showError();
    }

    /**
     * Public accessors for the floating button views, which this class binds but never changes
     * itself.
     */
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    // 分享通用
    private void shareContent(ShareContentBean content) {

        // Opens the channel dialog first and sets its listener afterwards. Every branch below
        // reads from the content captured here.
        CommonShareDialogFragment dialogFragment = CommonShareDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");

        dialogFragment.setShareChannelListener(channel -> {
            // Channels 2, 7 and 1 share a web link, 4 copies the link and 3 shares text with an
            // image URL. Any other channel value does nothing.
            switch (channel) {
                case 2: // 微信
                    // The share image is downloaded as a bitmap before sharing, because shareWeb
                    // takes the bitmap as its thumbnail.
                    Glide.with(SnapUpActivity.this)
                            .load(content.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                // Runs on a successful download and shares the short URL, title
                                // and abstract to WeChat with the bitmap attached.
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // 分享
                                    UmengShareHelper.getInstance().shareWeb(SnapUpActivity.this,
                                            SHARE_MEDIA.WEIXIN,
                                            content.getShortUrl(),
                                            content.getTitle(),
                                            content.getAbs(),
                                            resource,
                                            new UMShareListener() {
                                                // Every share callback is empty, so the user gets no
                                                // feedback on success, error or cancel.
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });

                                }

                                // A failed image download stops the share entirely and shows a
                                // short "image download failed" toast.
                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(
                                            getApplicationContext(),
                                            "图片下载失败",
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            });
                    break;
                // Same flow as channel 2, but the link goes to the WeChat Moments timeline.
                case 7: // 微信朋友圈
                    Glide.with(SnapUpActivity.this)
                            .load(content.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // 分享
                                    UmengShareHelper.getInstance().shareWeb(SnapUpActivity.this,
                                            SHARE_MEDIA.WEIXIN_CIRCLE,
                                            content.getShortUrl(),
                                            content.getTitle(),
                                            content.getAbs(),
                                            resource,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(
                                            getApplicationContext(),
                                            "图片下载失败",
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            });
                    break;
                case 4: // 复制链接
                    // Copies the short URL without downloading anything, then shows the
                    // copy-success toast.
                    ClipboardUtils.copyText(content.getShortUrl());
                    CopySuccessToast.show("");
                    break;
                // Same flow as channel 2, sharing the link to QQ.
                case 1: // QQ
                    Glide.with(SnapUpActivity.this)
                            .load(content.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // 分享
                                    UmengShareHelper.getInstance().shareWeb(SnapUpActivity.this,
                                            SHARE_MEDIA.QQ,
                                            content.getShortUrl(),
                                            content.getTitle(),
                                            content.getAbs(),
                                            resource,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(),
                                            "图片下载失败",
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            });
                    break;
                // Here the downloaded bitmap is not passed on. The download only decides whether
                // the share call or the failure toast happens.
                case 3:
                    Glide.with(SnapUpActivity.this)
                            .load(content.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Shares the title followed directly by the short URL as one
                                    // string, plus the image URL.
                                    UmengShareHelper.getInstance().shareImageText(
                                            SnapUpActivity.this,
                                            content.getTitle() + content.getShortUrl(),
                                            content.getImg());
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(
                                            getApplicationContext(),
                                            "图片下载失败",
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            });
                    break;
            }
        });

    }
}
