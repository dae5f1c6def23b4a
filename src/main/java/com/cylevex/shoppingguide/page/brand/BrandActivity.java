/*
 * The screen that hosts the brand list: BrandActivityPresenter loads the data and fills the screen
 * through the BrandView getters (tab layout, view pager, title text, top bar image). The activity
 * maps the presenter's loading, content, error and empty states onto a LoadStatusView, and a retry
 * on that view runs loadData again. The share button fetches share content from ShareManager and
 * opens a dialog whose channel clicks either share a web link with a downloaded thumbnail or copy
 * the short link. onCreate widens the header for the status bar; initData reads the title extra,
 * builds the custom tab strip and starts the first load.
 */
package com.cylevex.shoppingguide.page.brand;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app1357510.R;
import com.cylevex.shoppingguide.base.BaseFgActivity;
import com.cylevex.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.cylevex.shoppingguide.page.brand.presenter.BrandPresenter;
import com.cylevex.shoppingguide.share.ShareManager;
import com.cylevex.shoppingguide.util.clipboard.ClipboardUtils;
import com.dtk.lib_base.utils.StatusBarUtils;
import com.cylevex.shoppingguide.util.stat.page.PageStatUtils;
import com.cylevex.shoppingguide.widget.HackyViewPager;
import com.cylevex.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.cylevex.shoppingguide.widget.toast.CopySuccessToast;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.share.UmengShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 品牌列表分类界面
 */
public class BrandActivity extends BaseFgActivity implements BrandView {

    /**
     * These fields are filled by BrandActivity$$ViewBinder and must keep package visibility so it
     * can assign them.
     */
    @Bind(R.id.tv_title) TextView tv_title;
    @Bind(R.id.ll_title_bar) LinearLayout llTitleBar;
    @Bind(R.id.linear_left_back) LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base) LinearLayout linear_brand_top_base;
    @Bind(R.id.load_status_view) LoadStatusView loadStatusView;
    @Bind(R.id.tab) FrameLayout tab;
    @Bind(R.id.img_top_bar) ImageView img_top_bar;

    /**
     * Created in initPresenter and used by the first load in initData and by the retry listener.
     */
    private BrandPresenter presenter;
    /**
     * Looked up in onCreate and handed to the presenter through getViewPager.
     */
    public HackyViewPager viewPager;

    /**
     * These float-button getters return null until onCreate has looked the views up.
     */
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    //悬浮按钮相关
    private TextView floatBtnNumCurrent;//第多少个页面
    private TextView floatBtnNumTotal;//总的页面数
    private LinearLayout linearFloatBtnNum;
    private LinearLayout linearFloatBtnToTop;
    private RelativeLayout relativeFloatBtn;

    /**
     * Replaced in initData by the "intent_title" extra, which is null if the extra is missing.
     */
    private String title = "Title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the BrandView the presenter drives.
        presenter = new BrandActivityPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void goBack() {
        finish();
    }

    @OnClick(R.id.image_share)
    void share() {
        // The callback receives the share content bean and opens the channel dialog with it.
        ShareManager.getInstance().getShareContent(getApplicationContext(), ShareManager.SHARE_TYPE, ShareManager.SHARE_SOURCE, "4",
                "BrandColumn",bean -> showShareDialog(bean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it relies on the content view and the @Bind fields already
        // being set at that point.
        viewPager = findViewById(R.id.viewpager);
        floatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = findViewById(R.id.relative_float_btn);

        // Makes the title bar sit correctly under a translucent status bar.
        StatusBarUtils.adjustStatusBar(BrandActivity.this, llTitleBar, true);
        // On API 21 and above the header and its background image grow by the status bar height,
        // e.g. a 200 px layout with a 60 px status bar becomes 260 px, so content is not hidden
        // under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            int statusBarHeight = StatusBarUtils.getStatusBarHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();//头部有背景标识的layout
            layoutParams.height = layoutParams.height + statusBarHeight;
            linear_brand_top_base.setLayoutParams(layoutParams);

            //头部背景图片
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            topParams.height = topParams.height + statusBarHeight;
            img_top_bar.setLayoutParams(topParams);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // intent is inherited from BaseFgActivity.
        title = intent.getStringExtra("intent_title");
        // The click goes to this activity's onClick, which finishes the screen for this id.
        linear_left_back.setOnClickListener(this);
        setRetryListener();

        /** 自定义tab */
        View viewCustom = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_brand, tab, false);
        tab.addView(viewCustom);
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // The tab layout must exist before the presenter.loadData call that follows, because the
        // presenter reaches it through getTabLayout.
        tabLayout.setTabTextSize(15, 15);
        /** 自定义tab */

        presenter.loadData();

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view each time the screen returns to the foreground.
        PageStatUtils.recordPageView(this.getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.linear_left_back://返回
                goBack();
                break;
        }
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    private CustomTabLayout tabLayout;//自定义的tablayout

    @Override
    public CustomTabLayout getTabLayout() {
        return this.tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }

    @Override
    public void showLoading(String loadingText) {
        // The null checks guard calls that arrive after unbind has cleared loadStatusView.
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
    public void showError(Throwable error) {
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

    @Override
    public void setRetryListener() {
        //加载重试监听
        if (loadStatusView != null) {
            // A retry repeats the same presenter.loadData call that initData makes.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData();
                }
            });
        }
    }

    private void showShareDialog(ShareContentBean shareBean) {
        // The dialog is shown first and the channel listener is attached right after on the same
        // instance.
        CommonShareDialogFragment shareDialogFragment = CommonShareDialogFragment.newInstance();
        shareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        //分享弹出框设置渠道点击监听
        shareDialogFragment.setShareChannelListener(new CommonShareDialogFragment.ShareChannelListener() {
            @Override
            public void onChannelClick(int channel) {
                // Channels 1, 2 and 7 download the share image as a bitmap and share a web link; 3
                // shares text with an image URL; 4 copies the link. Any other value does nothing.
                switch (channel) {
                    case 1:
                        // Channel 1 shares to SHARE_MEDIA.QQ once Glide has the bitmap; the share
                        // runs only after a successful download.
                        Glide.with(BrandActivity.this).load(shareBean.getImg())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                //资源准备后的回调
                                UmengShareHelper.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.QQ, shareBean.getShortUrl(),
                                        shareBean.getTitle(), shareBean.getAbs(), resource, new UMShareListener() {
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
                                // On a failed download no share happens; only a short toast saying
                                // the image download failed is shown.
                                Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                        break;
                    case 2:
                        // Same flow as channel 1, but the target is SHARE_MEDIA.WEIXIN.
                        Glide.with(BrandActivity.this).load(shareBean.getImg())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                //资源准备后的回调
                                UmengShareHelper.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN, shareBean.getShortUrl(),
                                        shareBean.getTitle(), shareBean.getAbs(), resource, new UMShareListener() {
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
                    case 3:

                        // Channel 3 waits for the bitmap to load but then passes the title
                        // followed directly by the short URL as the text, and the image URL rather
                        // than the bitmap.
                        Glide.with(BrandActivity.this).load(shareBean.getImg())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                //资源准备后的回调
                                UmengShareHelper.getInstance().shareImageText(BrandActivity.this,
                                        shareBean.getTitle() + shareBean.getShortUrl(), shareBean.getImg());
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                        break;
                    case 7:
                        // Same flow as channels 1 and 2, but the target is
                        // SHARE_MEDIA.WEIXIN_CIRCLE.
                        Glide.with(BrandActivity.this).load(shareBean.getImg())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                //资源准备后的回调
                                UmengShareHelper.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean.getShortUrl(),
                                        shareBean.getTitle(), shareBean.getAbs(), resource, new UMShareListener() {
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
                    case 4:
                        // Channel 4 needs no image: it copies the short URL and shows the
                        // copy-success toast straight away.
                        ClipboardUtils.copyText(shareBean.getShortUrl());
                        CopySuccessToast.show("");
                        break;
                }

            }
        });
    }

}
