/*
 * Lets the user pick up to five of a product's pictures, turns the selection into a share poster,
 * then saves or shares a capture of it. The intent's bean feeds loadPosterPics, which fills the
 * horizontal picker. Every selection change runs refreshIndicator, which rebuilds picUrls, swaps
 * in the poster fragment matching the picture count and asks for a QR code through requestPoster.
 * posterType and the five fragment fields record which poster is current, and checkbox changes,
 * showQrCode and bindShareButton act only on that one. Saving asks for storage permission and
 * captures layoutGoodsContent off the main thread, then shares the capture when logged in or
 * writes it as a JPEG otherwise.
 */
package com.cylevex.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app1357510.R;
import com.cylevex.shoppingguide.GuideApplication;
import com.cylevex.shoppingguide.login.UserSession;
import com.cylevex.shoppingguide.model.SystemDt;
import com.cylevex.shoppingguide.page.detail.contract.PosterContract;
import com.cylevex.shoppingguide.page.detail.adapter.GoodsSharePosterMakeTopAdapter;
import com.cylevex.shoppingguide.page.detail.bean.GoodsSelectedBean;
import com.cylevex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.cylevex.shoppingguide.page.detail.presenter.SharePosterPresenter;
import com.cylevex.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.cylevex.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.cylevex.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.cylevex.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.cylevex.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.cylevex.shoppingguide.page.detail.util.ImageSaver;
import com.cylevex.shoppingguide.util.stat.track.core.StatEvent;
import com.cylevex.shoppingguide.util.stat.track.core.StatUploader;
import com.cylevex.shoppingguide.util.GradientUtil;
import com.cylevex.shoppingguide.util.channel.ChannelUtil;
import com.cylevex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.cylevex.shoppingguide.widget.toast.CopySuccessToast;
import com.cylevex.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.dtk.share.UmengShareHelper;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.utils.StatusBarUtils;
import com.dtk.lib_base.utinity.NumberUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

/**
 * A detail type of 0 sends poster requests to the presenter. Any other type takes the QR code
 * straight from the bean, and getGoodsDetailType, bindShareButton and showQrCode are this class's
 * side of PosterContract.View2.
 */
public class GoodsSharePosterMakeActivity extends BaseMvpActivity implements PosterContract.View2 {

    // 海报类型
    private static final int TYPE_ONE = 1; // 一张图生成海报
    private static final int TYPE_TWO = 2; // 两张图生成海报
    private static final int TYPE_THREE = 3; // 三张图生成海报
    private static final int TYPE_FOUR = 4; // 四张图生成海报
    private static final int TYPE_FIVE = 5; // 五张图生成海报

    /**
     * Only the fragment matching posterType is on screen. The others keep whatever instance was
     * created last and are not cleared when a different picture count is shown.
     */
    private PosterOneFragment posterOneFragment; // 一图海报
    private PosterTwoFragment posterTwoFragment; // 两图海报
    private PosterThreeFragment posterThreeFragment; // 三图海报
    private PosterFourFragment posterFourFragment; // 四图海报
    private PosterFiveFragment posterFiveFragment; // 五图海报

    @Bind(R.id.tv_indicator)
    AppCompatTextView tvIndicator; // 选中图片指示器
    @Bind(R.id.rv_goods_pics)
    RecyclerView rvGoodsPics; // 商品图
    @Bind(R.id.layout_goods_content)
    FrameLayout layoutGoodsContent; // 生成的商品海报
    @Bind(R.id.layout_goods_list_title)
    LinearLayout layout_goods_list_title;
    @Bind(R.id.layout_bottom_confirm)
    RelativeLayout layoutBottomConfirm; // 底部确认布局
    /**
     * Its checked state is passed into every new poster fragment and into showQrCode, and it
     * decides whether savePictures has to wait for imageReady.
     */
    @Bind(R.id.checkbox)
    CheckBox checkbox; // 是否使用二维码
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.share_text)
    TextView share_text;

    private GoodsSharePosterMakeTopAdapter topAdapter;
    private GoodsShareBean goodsShareBean;
    /**
     * True when the bean's coupon price parses to more than zero; sent to the poster request as
     * "1" or "0".
     */
    private boolean hasQuanPrice = false;
    /**
     * URLs of the currently selected pictures in adapter order. refreshIndicator rebuilds the list
     * and requestPoster reads it.
     */
    private ArrayList<String> picUrls = new ArrayList<>();
    /**
     * Set by showPoster to match the number of selected pictures, 1 to 5. Every switch over the
     * poster fragments goes by this value.
     */
    private int posterType = TYPE_ONE; // 默认一图
    /**
     * Cleared when a poster request starts or bindShareButton runs, and set by showQrCode.
     * savePictures refuses to save while the QR checkbox is ticked and this is false.
     */
    private boolean imageReady = false;
    /**
     * Computed only for detail type 0 and otherwise left at its earlier value, 0 on first
     * creation. It is sent to the presenter as a string.
     */
    private int originType; // 商品来源
    /**
     * Stays empty unless the bean carries a non-empty route, and serves as the tracking page path.
     */
    private String eventRoute = "";
    private String goodsId = "";
    private String origin = "";
    private int pageIndex = 0;

    /**
     * The detail type is stored under goods_detail_type, the key getGoodsDetailType reads with a
     * default of 0.
     */
    public static Intent createIntent(Context context, GoodsShareBean goodsShareBean, int detailType) {
        Intent intent = new Intent(context, GoodsSharePosterMakeActivity.class);
        intent.putExtra(IntentKeys.BEAN, goodsShareBean);
        intent.putExtra("goods_detail_type", detailType);
        return intent;
    }

    @OnClick({R.id.layout_bottom_confirm})
    void savePictures() {
        // Tracking runs on every tap before any check, so blocked saves are counted too.
        trackShareClick("分享_制作拼图海报");
        /**
         * 勾选二维码时，需已获取到二维码才能保存
         */
        if (imageReady && this.checkbox.isChecked()) {
            // The three branches reduce to two outcomes. A ticked box with no QR code yet shows
            // the toast, and any other case, including an unticked box, asks for storage
            // permission.
            requestStoragePermission();
        } else if (checkbox.isChecked()) {
            CopySuccessToast.show("请先获取到二维码后再保存!");
        } else {
            requestStoragePermission();
        }
    }

    @Override
    public int getGoodsDetailType() {
        // Read from the current intent on each call, so after onNewIntent replaces the intent the
        // new value applies.
        return this.getIntent().getIntExtra("goods_detail_type", 0);
    }

    /**
     * 统计分享点击事件
     */
    private void trackShareClick(String label) {
        // Any exception while building or uploading the event is logged and swallowed, so tracking
        // cannot interrupt the save flow.
        try {
            StatEvent statEvent = new StatEvent();
            statEvent.setAction("click");
            statEvent.setElementName(label);
            statEvent.setElementType("goodsShare");
            statEvent.setPagePath(this.eventRoute);
            Properties properties = new Properties();
            properties.put("gid", this.goodsId);
            properties.put("original", this.origin);
            statEvent.setProperties(properties);
            StatUploader.track(this.context
                    , statEvent.getAction()
                    , statEvent.getElementName()
                    , statEvent.getPagePath()
                    , statEvent.getElementType()
                    , statEvent.getProperties());
        } catch (Exception e) {
            LogUtil.e("DtkStatUtil-Exception-->" + Log.getStackTraceString(e));
        }
    }

    private void handleIntent(Intent intent) {
        // Without the bean extra nothing changes: the fields keep their previous values and the
        // picker is not reloaded.
        if (null != intent && intent.hasExtra(IntentKeys.BEAN)) {
            this.goodsShareBean = (GoodsShareBean) intent.getSerializableExtra(IntentKeys.BEAN);
            if (this.goodsShareBean != null) {
                /**
                 * 是否有优惠券
                 */
                this.hasQuanPrice = NumberUtil.parseDouble(this.goodsShareBean.getQuan_price()) > 0;
                /**
                 * 商品来源
                 */
                if (getGoodsDetailType() == 0) {
                    // Only detail type 0 needs originType, since the other types never call the
                    // presenter.
                    this.originType = ChannelUtil.fromOrigin(this.goodsShareBean.getOrigin());
                }
                /**
                 * 默认使用商品中的图片
                 */
                loadPosterPics(goodsShareBean);

                /**
                 * 商品详情来源
                 */
                if (!TextUtils.isEmpty(this.goodsShareBean.getEventRoute())) {
                    this.eventRoute = this.goodsShareBean.getEventRoute();
                }

                // goodsId and origin become the gid and original properties in trackShareClick.
                this.goodsId = goodsShareBean.getId();
                this.origin = goodsShareBean.getOrigin();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The label says share for a logged-in user and save otherwise, matching what
        // savePosterBitmap does with the capture. share_text must already be bound once
        // super.onCreate returns.
        share_text.setText(UserSession.getInstance().isLogin() ? "分享图片" : "保存图片");

        // loadPosterPics inside handleIntent uses topAdapter, which initView creates, so initView
        // has to have run before this line.
        handleIntent(this.getIntent());

        applyCustomColor();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getGoodsDetailType, which reads getIntent, sees the new
        // detail type while handleIntent runs.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected SharePosterPresenter newPresenter() {
        return new SharePosterPresenter();
    }

    @Override
    protected void initView() {
        this.imageLeftBack.setImageResource(R.drawable.icon_norm_back_white);
        this.imageLeftBack.setOnClickListener(v-> GoodsSharePosterMakeActivity.this.finish());
        this.tvGoodsListTitle.setText("制作拼图海报");
        this.tvGoodsListTitle.setTextColor(Color.WHITE);

        StatusBarUtils.adjustStatusBar(this, llTitleBar, true);

        // Created with no data; loadPosterPics fills it later.
        topAdapter = new GoodsSharePosterMakeTopAdapter(null, getGoodsDetailType());
        rvGoodsPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoodsPics.setAdapter(topAdapter);
        // Every selection change rebuilds the poster, because refreshIndicator ends in showPoster.
        topAdapter.setOnSelectChangedListener(() -> refreshIndicator());

        SpaceItemDecoration decoration = new SpaceItemDecoration(
                context, SpaceItemDecoration.TYPE_HORIZONTAL_ROW, 7);
        // The count check keeps the spacing decoration from being applied more than once if
        // initView runs again.
        if (rvGoodsPics.getItemDecorationCount() == 0) {
            rvGoodsPics.addItemDecoration(decoration);
        }

        /**
         * 切换海报是否显示二维码
         */
        this.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the poster currently shown reacts to the checkbox. Fragments from earlier
                // picture counts are left untouched.
                switch (posterType) {
                    case TYPE_ONE:
                        if (posterOneFragment != null) {
                            posterOneFragment.setSelectAll(isChecked);
                        }
                        break;
                    case TYPE_TWO:
                        if (posterTwoFragment != null) {
                            posterTwoFragment.setSelectAll(isChecked);
                        }
                        break;
                    case TYPE_THREE:
                        if (posterThreeFragment != null) {
                            posterThreeFragment.setSelectAll(isChecked);
                        }
                        break;
                    case TYPE_FOUR:
                        if (posterFourFragment != null) {
                            posterFourFragment.setSelectAll(isChecked);
                        }
                        break;
                    case TYPE_FIVE:
                        if (posterFiveFragment != null) {
                            posterFiveFragment.setSelectAll(isChecked);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_goods_share_poster_make;
    }

    private void loadPosterPics(GoodsShareBean shareBean) {
        // A bean without pictures leaves the picker, the indicator and the poster unchanged.
        if (null != shareBean && null != shareBean.getPic_list() && shareBean.getPic_list().size() > 0) {
            ArrayList<GoodsSelectedBean> picList = new ArrayList<>();
            // At most five pictures are offered, one per poster layout. With 8 URLs only the first
            // 5 become items.
            int picMax = Math.min(shareBean.getPic_list().size(), 5);
            for (int i = 0; i < picMax; i++) {
                GoodsSelectedBean bean = new GoodsSelectedBean();
                bean.setPicUrl(shareBean.getPic_list().get(i));
                // Only the first picture starts selected, so a fresh load of five pictures shows
                // "1/5" and a one-picture poster.
                bean.setSelected(i == 0);
                picList.add(bean);
            }
            topAdapter.setNewData(picList);
            topAdapter.refresh();

            refreshIndicator();
        }
    }

    /**
     * 刷新选中图片指示器
     */
    private void refreshIndicator() {
        // picUrls is cleared and refilled rather than replaced, so showPoster and requestPoster
        // work on the same list instance.
        final ArrayList<GoodsSelectedBean> picList = topAdapter.getSelectedPics();
        picUrls.clear();
        if (picList != null && picList.size() > 0) {
            for (GoodsSelectedBean bean : picList) {
                picUrls.add(bean.getPicUrl());
            }
        }
        // Shows selected over total: 2 of 5 pictures selected gives "2/5".
        tvIndicator.setText(String.format(Locale.CHINESE, "%d/%d",
                picUrls.size(), topAdapter.getData().size()));

        showPoster(picUrls, goodsShareBean);
    }

    /**
     * 显示生成的海报
     */
    private void showPoster(ArrayList<String> picList, GoodsShareBean shareBean) {
        // With nothing selected the poster area is hidden, and no poster or QR request is made.
        if (null == picList || picList.size() < 1) {
            layoutGoodsContent.setVisibility(View.GONE);
        } else {
            layoutGoodsContent.setVisibility(View.VISIBLE);

            /**
             * 选中图片的张数
             */
            int picCount = picList.size();

            // Each call builds a new fragment for the count and replaces whatever was in
            // layoutGoodsContent, so the poster always reflects the latest selection and checkbox
            // state.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            switch (picCount) {
                case 1:
                    posterType = TYPE_ONE;
                    posterOneFragment = PosterOneFragment.newInstance(shareBean, picList, checkbox.isChecked(), getGoodsDetailType());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterOneFragment, "PosterOneFragment");
                    break;
                case 2:
                    posterType = TYPE_TWO;
                    posterTwoFragment = PosterTwoFragment.newInstance(shareBean, picList, checkbox.isChecked(), getGoodsDetailType());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterTwoFragment, "PosterTwoFragment");
                    break;
                case 3:
                    posterType = TYPE_THREE;
                    posterThreeFragment = PosterThreeFragment.newInstance(shareBean, picList, checkbox.isChecked(), getGoodsDetailType());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterThreeFragment, "PosterThreeFragment");
                    break;
                case 4:
                    posterType = TYPE_FOUR;
                    posterFourFragment = PosterFourFragment.newInstance(shareBean, picList, checkbox.isChecked(), getGoodsDetailType());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterFourFragment, "PosterFourFragment");
                    break;
                case 5:
                    posterType = TYPE_FIVE;
                    posterFiveFragment = PosterFiveFragment.newInstance(shareBean, picList, checkbox.isChecked(), getGoodsDetailType());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterFiveFragment, "PosterFiveFragment");
                    break;
                default:
                    break;
            }
            // commitAllowingStateLoss avoids the exception a plain commit throws once the
            // activity's state has been saved. The trade-off is that this change may be lost if
            // the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();

            /**
             * 主动访问海报生产接口
             */
            requestPoster();
        }
    }

    /**
     * 主动获取海报
     */
    private void requestPoster() {
        // Needs both the bean and at least one selected URL. Otherwise no request is made and
        // imageReady is left as it was.
        if (null == goodsShareBean || null == picUrls || picUrls.size() < 1) {
            return;
        }

        // Joins the selected URLs with commas and no trailing comma, so [a, b, c] becomes "a,b,c".
        final StringBuilder images = new StringBuilder();
        for (int i = 0; i < picUrls.size(); i++) {
            images.append(picUrls.get(i));
            if (i != picUrls.size() - 1) {
                images.append(",");
            }
        }

        // Reset before the delay so that savePictures blocks a QR save until this request's
        // showQrCode arrives.
        imageReady = false;
        // After 300 ms, detail type 0 asks the presenter, passing the coupon flag as "1"/"0" and
        // originType as text. Any other type calls showQrCode with the bean's own QR code, so
        // imageReady turns true without a network call. The Handler is bound to the calling
        // thread's looper.
        new Handler().postDelayed(() -> {
            if (getGoodsDetailType() == 0) {
                ((SharePosterPresenter) getPresenter()).requestPoster(getApplicationContext()
                        , goodsShareBean.getId(), goodsShareBean.getGoods_id()
                        ,  images.toString(), hasQuanPrice ? "1" : "0"
                        , originType + "");
            } else {
                showQrCode(goodsShareBean.getJdPddQRCode());
            }
        }, 300);

    }

    @Override
    public void bindShareButton() {
        // Marks the QR code as not ready and has the current poster prepare its share state. It
        // then points that poster's share button at requestPoster, so a tap asks for the poster
        // again.
        imageReady = false;
        switch (posterType) {
            case TYPE_ONE:
                if (posterOneFragment != null) {
                    posterOneFragment.prepareShare();
                    posterOneFragment.getShareButton().setOnClickListener(v -> requestPoster());
                }
                break;
            case TYPE_TWO:
                if (posterTwoFragment != null) {
                    posterTwoFragment.prepareShare();
                    posterTwoFragment.getShareButton().setOnClickListener(v -> requestPoster());
                }
                break;
            case TYPE_THREE:
                if (posterThreeFragment != null) {
                    posterThreeFragment.prepareShare();
                    posterThreeFragment.getShareButton().setOnClickListener(v -> requestPoster());
                }
                break;
            case TYPE_FOUR:
                if (posterFourFragment != null) {
                    posterFourFragment.prepareShare();
                    posterFourFragment.getShareButton().setOnClickListener(v -> requestPoster());
                }
                break;
            case TYPE_FIVE:
                if (posterFiveFragment != null) {
                    posterFiveFragment.prepareShare();
                    posterFiveFragment.getShareButton().setOnClickListener(v -> requestPoster());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showQrCode(String qrCodeUrl) {
        // imageReady turns true even for an empty URL, so a ticked-box save is allowed once any
        // answer arrives. Only a non-empty URL is handed to the current poster, together with the
        // checkbox state.
        imageReady = true;
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            switch (posterType) {
                case TYPE_ONE:
                    if (posterOneFragment != null) {
                        posterOneFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case TYPE_TWO:
                    if (posterTwoFragment != null) {
                        posterTwoFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case TYPE_THREE:
                    if (posterThreeFragment != null) {
                        posterThreeFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case TYPE_FOUR:
                    if (posterFourFragment != null) {
                        posterFourFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case TYPE_FIVE:
                    if (posterFiveFragment != null) {
                        posterFiveFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 申请权限
     */
    private void requestStoragePermission() {
        // RxPermissions emits true only when both storage permissions are granted. The
        // subscription is registered through addDisposable.
        RxPermissions rxPermissions = new RxPermissions(this);
        addDisposable(rxPermissions
                .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        savePosterBitmap();
                    } else {
                        CopySuccessToast.show("请授权存储权限");
                    }
                }));
    }

    /**
     * 保存海报
     */
    private void savePosterBitmap() {
        // captureView runs on the io scheduler and its result is handled on the main thread. An
        // exception from the capture reaches the error consumer, which shows the failure toast.
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(((SharePosterPresenter) getPresenter()).captureView(layoutGoodsContent));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // Logged-in users get the share dialog. Others get the capture written as a JPEG
                // at quality 100, named app_share_<current millis>.jpg.
                if (UserSession.getInstance().isLogin()) {
                    shareBitmap(bitmap);
                } else {
                    ImageSaver.save(GoodsSharePosterMakeActivity.this, bitmap, 100, "app_share_" + System.currentTimeMillis() + ".jpg");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                CopySuccessToast.show("海报生成失败");
            }
        }));
    }

    private void shareBitmap(final Bitmap bitmap) {
        // The copy option is switched off through the showcopy argument before the dialog is
        // shown.
        CommonShareDialogFragment fragment = CommonShareDialogFragment.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("showcopy", false);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        // Each channel tap shares the same captured bitmap, with the title text, on the channel
        // value returned by mapShareChannel.
        fragment.setShareChannelListener(new CommonShareDialogFragment.ShareChannelListener() {
            @Override
            public void onChannelClick(int channelId) {
                UmengShareHelper.getInstance().share(GoodsSharePosterMakeActivity.this,
                        mapShareChannel(channelId), bitmap, "分享图片", new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                            }
                        });
            }
        });
    }

    /**
     * Maps dialog channel IDs to the share helper's values: 1 becomes 3, 3 becomes 4, 7 becomes 2,
     * and any other ID becomes 1.
     */
    private int mapShareChannel(final int index) {
        int shareChannel;
        switch (index) {
            case 1:
                shareChannel = 3;
                break;
            case 3:
                shareChannel = 4;
                break;
            case 7:
                shareChannel = 2;
                break;
            default:
                shareChannel = 1;
                break;
        }
        return shareChannel;
    }

    /**
     * Applies the custom colours only when exactly three colour strings are present. The first one
     * colours the title bar and builds the share button's background.
     */
    private void applyCustomColor() {
        SystemDt.DataEntity.CustomColorEntity customColor = GuideApplication
                .getInstance().getCustomColor();
        if (null != customColor && null != customColor.getColor()
                && customColor.getColor().size() == 3) {
            int themeColor = Color.parseColor(customColor.getColor().get(0));
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // all three entries must be valid colour strings or onCreate fails here.
            Color.parseColor(customColor.getColor().get(1));
            Color.parseColor(customColor.getColor().get(2));
            this.layout_goods_list_title.setBackgroundColor(themeColor);
            // 分享按钮背景
            this.share_text.setBackground(GradientUtil.create(44, new int[]{themeColor}));
        }
    }
}
