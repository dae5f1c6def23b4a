/*
 * Shows a home-pick module's banners as a vertical staggered grid. bindData parses the module JSON
 * into MTopBannerData. Only when at least one banner item exists does it install a fresh layout
 * manager and DetailsStillsAdapter. A banner click is reported through StatUploader, then
 * JumpRouter navigates with a source header built from the same page path and element name.
 * ButterKnife binds root and recyclerView in the constructor, so both exist before bindData or
 * setBackgroundColor runs.
 */
package com.cylevex.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1357510.R;
import com.cylevex.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.cylevex.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.cylevex.shoppingguide.page.index.home.obj.HomePickData;
import com.cylevex.shoppingguide.page.index.home.obj.MTopBannerData;
import com.cylevex.shoppingguide.util.route.jump.JumpRouter;
import com.cylevex.shoppingguide.util.stat.track.core.StatEvent;
import com.cylevex.shoppingguide.util.stat.track.core.StatUploader;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

/**
 * 拼图样式 2 ：以网格列表展示 banner 的拼图
 */
public class JigsawPuzzleStyle2View extends FrameLayout {

    private int position;
    private Activity activity;
    private Context context;
    /**
     * Null until the first bind that has banners; its span count stays the one from that call.
     */
    private GridSpacingItemDecoration spacingDecoration;
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

    /**
     * Column count from the caller, used by both the staggered grid and the adapter.
     */
    private int spanCount;

    private String moduleJson, moduleTitle;
    private MTopBannerData bannerData;
    private HomePickData pickData;

    @Bind(R.id.root)
    LinearLayout root;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview,
                        this, true);
        ButterKnife.bind(this);
        // The application context goes to the adapter and tracking. The Activity cast below is
        // what JumpRouter navigates from, so this view must be inflated with an Activity context
        // or construction throws ClassCastException.
        this.context = getContext().getApplicationContext();
        this.activity = (Activity) getContext();
    }

    public void bindData(HomePickData pickData, int spanCount) {
        this.spanCount = spanCount;
        this.pickData = pickData;
        // Any exception here, such as a null pickData or malformed JSON, is swallowed. bannerData
        // then keeps its value from an earlier call, or null on the first call.
        try {
            moduleTitle = this.pickData.getModuleTitle();
            moduleJson = this.pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {}.getType());
        } catch (Exception ignored) {}

        // With no banner items, the recycler stays as any previous bind left it.
        if (bannerData!=null&&bannerData.getBannerItemList()!=null&&!bannerData.getBannerItemList().isEmpty()) {
            // A new layout manager and adapter are installed on every call that has items, so
            // rebinding fully replaces the previous grid.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount,
                    StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            DetailsStillsAdapter adapter = new DetailsStillsAdapter(context);
            recyclerView.setAdapter(adapter);
            // 间距装饰只添加一次
            if (spacingDecoration==null) {
                spacingDecoration = new GridSpacingItemDecoration(spanCount, 0, true);
                recyclerView.addItemDecoration(spacingDecoration);
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            // The adapter gets the whole pickData rather than the parsed bannerData, together with
            // the column count.
            adapter.setData(pickData,spanCount);

            adapter.setOnBannerClickListener(new DetailsStillsAdapter.OnBannerClickListener() {
                @Override
                public void onBannerClick(MTopBannerData.BannerItem bannerItem, int position) {
                    JumpBean jumpBean = bannerItem.getJumpBean();
                    if (jumpBean != null) {
                        int jumpType = jumpBean.getJump_type();
                        StatEvent event = new StatEvent();
                        event.setAction("click");

                        // The element name is a fixed prefix plus the 1-based position, so the
                        // third banner gives suffix "3". The page path is a fixed string.
                        event.setElementName("\u9996\u9875\u8f6e\u64adbanner".concat(String.valueOf(position+1)));
                        event.setPagePath("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");
                        Properties properties = new Properties();
                        // Jump type 1 is reported as a goods click with the jump value under
                        // "gid". Every other type is "normal" and takes its properties from
                        // StatUploader.appendJumpProperties.
                        if (jumpType == 1) {
                            event.setElementType("goods");
                            properties.put("gid", jumpBean.getJump_value());
                        } else {
                            event.setElementType("normal");
                            properties = StatUploader.appendJumpProperties(properties, jumpBean);
                        }
                        event.setProperties(properties);

                        // Tracking runs before navigation. The header passed to JumpRouter is
                        // built from the same page path and element name.
                        StatUploader.track(context, event.getAction(), event.getElementName(), event.getPagePath(), event.getElementType(), event.getProperties());
                        String header = StatUploader.buildSource(false, event.getPagePath(), event.getElementName());
                        JumpRouter.jump(activity, jumpBean, header);
                    }
                }
            });
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour goes to the inflated root layout, not to this FrameLayout, so the view's own
        // background stays unchanged.
        root.setBackgroundColor(color);
    }
}
