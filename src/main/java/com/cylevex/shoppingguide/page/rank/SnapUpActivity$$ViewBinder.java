package com.cylevex.shoppingguide.page.rank;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1357510.R;
import com.cylevex.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class SnapUpActivity$$ViewBinder<T extends SnapUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_snap_up_top, "field 'linearSnapUpTop'");
        target.linearSnapUpTop = (LinearLayout) finder.castView(view, R.id.linear_snap_up_top, "field 'linearSnapUpTop'");
        view = finder.findRequiredView(source, R.id.image_left_back, "field 'imgLeftBack' and method 'exitPage'");
        target.imgLeftBack = (AppCompatImageView) finder.castView(view, R.id.image_left_back, "field 'imgLeftBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitPage();
            }
        });
        view = finder.findRequiredView(source, R.id.image_share, "field 'image_share' and method 'share'");
        target.image_share = (AppCompatImageView) finder.castView(view, R.id.image_share, "field 'image_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = finder.findRequiredView(source, R.id.img_snap_up_title, "field 'imgSnapUpTitle'");
        target.imgSnapUpTitle = (AppCompatImageView) finder.castView(view, R.id.img_snap_up_title, "field 'imgSnapUpTitle'");
        view = finder.findRequiredView(source, R.id.tab_snap_up_category, "field 'tabSnapUpCategory'");
        target.tabSnapUpCategory = (CustomTabLayout) finder.castView(view, R.id.tab_snap_up_category, "field 'tabSnapUpCategory'");
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = (LoadStatusView) finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = finder.findRequiredView(source, R.id.viewpager_snap_up_category_content, "field 'viewpagerSnapUpCategoryContent'");
        target.viewpagerSnapUpCategoryContent = (HackyViewPager) finder.castView(view, R.id.viewpager_snap_up_category_content, "field 'viewpagerSnapUpCategoryContent'");
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = (RelativeLayout) finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = (LinearLayout) finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = (TextView) finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    }

    @Override
    public void unbind(T target) {
        target.linearSnapUpTop = null;
        target.imgLeftBack = null;
        target.image_share = null;
        target.imgSnapUpTitle = null;
        target.tabSnapUpCategory = null;
        target.loadStatusView = null;
        target.viewpagerSnapUpCategoryContent = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
    }
}
