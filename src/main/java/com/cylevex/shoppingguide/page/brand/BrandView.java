/*
 * Gives the brand page presenter the hosting activity, its tab layout, pager, title view and top
 * image, plus goBack, on top of the shared list view states.
 */
package com.cylevex.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.cylevex.shoppingguide.base.BaseFgActivity;
import com.cylevex.shoppingguide.page.list.view.BaseListView;
import com.cylevex.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * The brand page as its presenter sees it.
 */
public interface BrandView extends BaseListView {

    void goBack();

    BaseFgActivity getBaseActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();
}
