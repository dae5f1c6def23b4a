/*
 * Shows up to four banner images from a home-pick module, and each one opens its banner's jump
 * target. bindData parses the module JSON into MTopBannerData and gives item i to the i-th of img1
 * to img4. A tap first reports the click through StatUploader, then navigates with JumpRouter,
 * passing a source header built from the same event. ButterKnife binds root and all four image
 * fields in the constructor.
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
 * 拼图样式4  展示4个banner ，无标题
 */
public class JigsawPuzzleStyle4View extends FrameLayout {

    private int position;
    private Activity activity;
    private Context context;

    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;
    @Bind(R.id.img4)
    SuperDraweeView img4;

    private String moduleJson, moduleTitle;
    private MTopBannerData bannerData;
    private HomePickData pickData;

    @Bind(R.id.root)
    LinearLayout root;

    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4,
                        this, true);
        ButterKnife.bind(this);
        this.context = getContext().getApplicationContext();
        // The view must be inflated with an Activity context; this cast throws otherwise, and
        // JumpRouter navigates from that Activity.
        this.activity = (Activity) getContext();
    }


    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;
        // Any exception, such as a null pickData or bad JSON, is dropped. bannerData then keeps
        // what an earlier call left, or null if there was none.
        try {
            moduleTitle = this.pickData.getModuleTitle();
            moduleJson = this.pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {}.getType());
        } catch (Exception ignored) {}

        // Without items nothing changes, so a previous bind's images and listeners remain.
        if (bannerData!=null&&bannerData.getBannerItemList()!=null&&!bannerData.getBannerItemList().isEmpty()) {
            List<SuperDraweeView> imgList = new ArrayList<>();
            imgList.add(img1);
            imgList.add(img2);
            imgList.add(img3);
            imgList.add(img4);

            // 设置内容
            for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
                // Items beyond the fourth are ignored. With three items, img4 keeps whatever image
                // and listener it had before.
                if (i < imgList.size()) {

                    MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);
                    // Each image loads through the ImageLoader obtained with the application
                    // context.
                    ImageLoader.getInstance(context).loadImage(item.getBannerImgUrl(), imgList.get(i), 0.0F);
                    // Effectively final copy of i for the click lambda.
                    int index = i;
                    imgList.get(i).setOnClickListener(v -> {
                        JumpBean jumpBean = item.getJumpBean();
                        if (jumpBean != null) {
                            int jumpType = jumpBean.getJump_type();
                            StatEvent event = new StatEvent();
                            event.setAction("click");

                            // A fixed prefix plus the 1-based slot number, so a tap on img4 gives
                            // suffix "4".
                            event.setElementName("\u9996\u9875\u8f6e\u64adbanner".concat(String.valueOf(index+1)));
                            event.setPagePath("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");
                            Properties properties = new Properties();
                            // Type 1 is tracked as "goods" with the jump value under "gid". Any
                            // other type is "normal" and gets its properties from
                            // StatUploader.appendJumpProperties.
                            if (jumpType == 1) {
                                event.setElementType("goods");
                                properties.put("gid", jumpBean.getJump_value());
                            } else {
                                event.setElementType("normal");
                                properties = StatUploader.appendJumpProperties(properties, jumpBean);
                            }
                            event.setProperties(properties);

                            // Tracking runs before navigation. The header for JumpRouter is built
                            // from the page path and element name just recorded.
                            StatUploader.track(context, event.getAction(), event.getElementName(), event.getPagePath(), event.getElementType(), event.getProperties());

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
        // Sends the colour to the root layout instead of this FrameLayout's own background.
        root.setBackgroundColor(color);
    }
}
