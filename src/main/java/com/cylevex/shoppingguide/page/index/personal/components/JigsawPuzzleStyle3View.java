/*
 * Shows up to three banner images from a home-pick module, and each opens its banner's jump target
 * when tapped. bindData parses the module JSON into MTopBannerData and walks the items in order,
 * pairing item i with img1, img2 or img3. Each tap records a click through StatUploader and then
 * navigates through JumpRouter. ButterKnife binds the image fields during construction, so they
 * exist before bindData runs.
 */
package com.cylevex.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1357510.R;
import com.cylevex.shoppingguide.page.index.home.obj.HomePickData;
import com.cylevex.shoppingguide.page.index.home.obj.MTopBannerData;
import com.cylevex.shoppingguide.util.route.jump.JumpRouter;
import com.cylevex.shoppingguide.util.stat.track.core.StatEvent;
import com.cylevex.shoppingguide.util.stat.track.core.StatUploader;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.imageview.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 拼图样式3  展示3个banner ，无标题
 */
public class JigsawPuzzleStyle3View extends FrameLayout {

    private int position;
    private Activity activity;
    private Context context;

    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;

    private String moduleJson, moduleTitle;
    private MTopBannerData bannerData;
    private HomePickData pickData;

    @Bind(R.id.root)
    LinearLayout root;

    public JigsawPuzzleStyle3View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style3,
                        this, true);
        ButterKnife.bind(this);
        this.context = getContext().getApplicationContext();
        // Requires an Activity context: the cast throws otherwise, and JumpRouter navigates from
        // this Activity.
        this.activity = (Activity) getContext();
    }


    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;
        // A failure here, including a null pickData, is swallowed and leaves bannerData at its
        // earlier value.
        try {
            moduleTitle = this.pickData.getModuleTitle();
            moduleJson = this.pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {}.getType());
        } catch (Exception ignored) {}

        // Nothing is touched when there are no items, so images and listeners from a previous bind
        // stay.
        if (bannerData!=null&&bannerData.getBannerItemList()!=null&&!bannerData.getBannerItemList().isEmpty()) {
            List<SuperDraweeView> imgList = new ArrayList<>();
            imgList.add(img1);
            imgList.add(img2);
            imgList.add(img3);

            // 设置内容
            for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
                // Only the first three items are shown. With five items, the items at index 3 and
                // 4 are skipped. With two items, img3 is left alone and keeps any earlier image
                // and listener.
                if (i < imgList.size()) {

                    MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);
                    // Loaded through the ImageLoader obtained with the application context held
                    // since construction.
                    ImageLoader.getInstance(context).loadImage(item.getBannerImgUrl(), imgList.get(i), 0.0F);
                    // Copied into an effectively final local so the lambda can capture the slot
                    // index.
                    int index = i;
                    imgList.get(i).setOnClickListener(v -> {
                        JumpBean jumpBean = item.getJumpBean();
                        if (jumpBean != null) {
                            int jumpType = jumpBean.getJump_type();
                            StatEvent event = new StatEvent();
                            event.setAction("click");

                            // The element name is a fixed prefix plus the slot number counted from
                            // 1, so a tap on img2 ends in "2".
                            event.setElementName("\u9996\u9875\u8f6e\u64adbanner".concat(String.valueOf(index+1)));
                            event.setPagePath("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");
                            Properties properties = new Properties();
                            // Jump type 1 counts as a goods click carrying the jump value as
                            // "gid". All other types are "normal", with properties filled by
                            // StatUploader.appendJumpProperties.
                            if (jumpType == 1) {
                                event.setElementType("goods");
                                properties.put("gid", jumpBean.getJump_value());
                            } else {
                                event.setElementType("normal");
                                properties = StatUploader.appendJumpProperties(properties, jumpBean);
                            }
                            event.setProperties(properties);

                            StatUploader.track(context, event.getAction(), event.getElementName(), event.getPagePath(), event.getElementType(), event.getProperties());

                            // The source header reuses the page path and element name just
                            // tracked. Tracking and navigation only happen when the item has a
                            // jump bean.
                            String header = StatUploader.buildSource(false, event.getPagePath(), event.getElementName());
                            JumpRouter.jump(activity, jumpBean, header);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Paints the inflated root layout rather than this FrameLayout.
        root.setBackgroundColor(color);
    }
}
