/*
 * Hosts the daily half-price page: a title bar, a custom tab strip over a view pager, a
 * load-status view, a floating button and a share icon. HalfFarePresenterImpl is created in
 * initPresenter and started from initView with loadData. It is given this activity, whose
 * HalfFareView getters expose the intent, tab layout, tab background and pager, and whose state
 * methods switch the loading, content, error and empty states. The floating button views are
 * looked up here and handed to the list fragments through public getters. Sharing fetches content
 * from ShareManager, opens a channel dialog and, for four of its five handled channels, downloads
 * the image with Glide before calling the Umeng helper.
 */
package com.cylevex.shoppingguide.page.mrbj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app1357510.R;
import com.cylevex.shoppingguide.base.BaseFgActivity;
import com.cylevex.shoppingguide.share.ShareManager;
import com.cylevex.shoppingguide.page.mrbj.presenter.HalfFarePresenter;
import com.cylevex.shoppingguide.page.mrbj.presenter.HalfFarePresenterImpl;
import com.cylevex.shoppingguide.util.clipboard.ClipboardUtils;
import com.cylevex.shoppingguide.util.stat.page.PageStatUtils;
import com.cylevex.shoppingguide.widget.HackyViewPager;
import com.cylevex.shoppingguide.widget.toast.CopySuccessToast;
import com.cylevex.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.dtk.share.UmengShareHelper;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.utils.StatusBarUtils;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 每日半价页面
 */

public class HalfFareNewActivity extends BaseFgActivity implements HalfFareView {

    /**
     * Set by initPresenter. initView and the retry click both call it, so initPresenter must run
     * before initView.
     */
    private HalfFarePresenter presenter;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Placeholder until initView overwrites it with the intent_title extra; getStringExtra returns
     * null when that extra is absent, and the title text then ends up empty.
     */
    private String title = "Title";
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_top_bac)
    LinearLayout linear_top_bac;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    /**
     * Asks ShareManager for this page's share content using the arguments shown here. The content
     * arrives in the callback and goes to shareContent, which opens the channel dialog. The
     * generated binder wires this to the share icon with debouncing.
     */
    @OnClick(R.id.image_share)
    void share() {
        ShareManager.getInstance().getShareContent(getApplicationContext(), ShareManager.SHARE_TYPE, ShareManager.SHARE_SOURCE, "4", "HalfPrice",
                bean->shareContent(bean));
    }

    /**
     * These floating button views are found by id in initView rather than bound by ButterKnife, so
     * they stay null until then. HalfFareNewGoodsListFragment reads them through the getters below
     * by casting its host activity.
     */
    private TextView floatBtnNumCurrent;
    private TextView floatBtnNumTotal;
    private LinearLayout floatBtnNumLayout;
    private LinearLayout floatBtnToTopLayout;
    private RelativeLayout floatBtn;
    public RelativeLayout getFloatBtn() {
        return floatBtn;
    }
    public LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }
    public TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }
    public TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }
    public LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    protected void onLoadBegin() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    /**
     * Order matters here. The float button views and title are read first, and the tab layout is
     * inflated into the tab frame before tabLayout is looked up inside it. presenter.loadData runs
     * only after the title, back listener and retry listener are set. It relies on the inherited
     * intent and on the ButterKnife fields already being bound.
     */
    @Override
    public void initView(Bundle saveInstanceState) {
        floatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtn = findViewById(R.id.relative_float_btn);
        title = intent.getStringExtra("intent_title");
        // Inflates with indicatorBase as the parent but attachToRoot false, so the layout params
        // come from the frame; the result is then added explicitly.
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        // The search is made inside indicatorBase, not the whole window, so it finds the tab
        // layout just inflated. getTabLayout returns null until this line has run.
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTabTextSize(17F, 20F);
        tabLayout.setScrollOffset(35);
        tvTitle.setText(title);
        // Routes the back arrow to this activity's onClick, which finishes the page.
        linearLeftBack.setOnClickListener(this);
        setRetryListener();
        // Starts the page's data load. The retry listener set just before calls the same method
        // again after a failure.
        presenter.loadData();
        setStatusBar();
    }

    private void setStatusBar(){
        StatusBarUtils.adjustStatusBar(this, linear_top_bac, true);
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFarePresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Records a page view on every resume, so both the first display and each return to this page
     * are counted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PageStatUtils.recordPageView(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onLoadEnd() {

    }

    /**
     * Only the back arrow is registered with this listener, in initView. Any other id falls
     * through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finishPage();
                break;
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public BaseFgActivity getActivity() {
        return HalfFareNewActivity.this;
    }

    /**
     * Returns the inherited intent field, the same one initView reads the title from.
     */
    @Override
    public Intent getIntentData() {
        return intent;
    }

    @Override
    public RelativeLayout getTabBack() {
        return relativeTabBac;
    }

    private CustomTabLayout tabLayout;

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    /**
     * Each state method forwards to loadStatusView and does nothing while it is null. The message
     * argument is ignored; the status view shows its own loading layout.
     */
    @Override
    public void showLoading(String message) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    /**
     * Retry reruns presenter.loadData, the same call initView makes for the first load, so a
     * failed load can be repeated from the error view.
     */
    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(v -> {
                presenter.loadData();
            });
        }
    }

    /**
     * Shows the dialog first and only then sets the channel listener on the returned instance.
     * Clicks are handled for channel types 1, 2, 3, 4 and 7; any other type is ignored. bean is
     * final because every anonymous target below captures it.
     */
    private void shareContent(final ShareContentBean bean) {
        CommonShareDialogFragment fragment = CommonShareDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        fragment.setShareChannelListener(new CommonShareDialogFragment.ShareChannelListener() {
            @Override
            public void onChannelClick(int type) {
                switch (type) {
                    case 1:
                        // Channel 1 loads the bean's image as a bitmap through Glide, tied to this
                        // activity's lifecycle. Once the image is ready, the short URL is shared
                        // as a web page to QQ with the title, abstract and downloaded bitmap.
                        Glide.with(HalfFareNewActivity.this)
                                .load(bean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        UmengShareHelper.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.QQ,
                                                bean.getShortUrl(), bean.getTitle(), bean.getAbs(), bitmap, new UMShareListener() {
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

                                    // A failed image load stops the share: no Umeng call is made,
                                    // and only a short toast says the image download failed. Each
                                    // image-based channel repeats this same handler.
                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        // Channel 2 follows the same image-then-share path, sending the web link
                        // to WeChat through SHARE_MEDIA.WEIXIN.
                        Glide.with(HalfFareNewActivity.this)
                                .load(bean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        UmengShareHelper.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.WEIXIN,
                                                bean.getShortUrl(), bean.getTitle(), bean.getAbs(), bitmap, new UMShareListener() {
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
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    // Channel 3 waits for the same image download but does not pass the bitmap on.
                    // It shares the title joined directly to the short URL as one text, plus the
                    // image URL. For example, title "A" and short URL "u" give the text "Au".
                    case 3:
                        Glide.with(HalfFareNewActivity.this)
                                .load(bean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        UmengShareHelper.getInstance().shareImageText(HalfFareNewActivity.this,
                                                bean.getTitle() + bean.getShortUrl(),
                                                bean.getImg());
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    // Channel 4 needs no image: the short URL is copied to the clipboard and a
                    // copy-success toast is shown.
                    case 4:
                        ClipboardUtils.copyText(bean.getShortUrl());
                        CopySuccessToast.show("");
                        break;
                    // Channel 7 repeats the image path of channels 1 and 2, with
                    // SHARE_MEDIA.WEIXIN_CIRCLE as the target.
                    case 7:
                        Glide.with(HalfFareNewActivity.this)
                                .load(bean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        UmengShareHelper.getInstance().shareWeb(HalfFareNewActivity.this,
                                                SHARE_MEDIA.WEIXIN_CIRCLE, bean.getShortUrl(), bean.getTitle(), bean.getAbs(), bitmap, new UMShareListener() {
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
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
            }
        });
    }
}
