/*
 * Binds SnapUpActivity's annotated view fields to views in the inflated layout and attaches click
 * handlers to the back and share icons. bind finds each view by resource id, casts it to the
 * field's type and stores it on the target. unbind clears the same twelve fields. bind must run
 * after the layout exists, and unbind must run once the activity no longer uses its views.
 */
package com.cylevex.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1357510.R;

/**
 * The type parameter accepts SnapUpActivity or any subclass, because the binder only touches
 * fields declared on SnapUpActivity.
 */
public class SnapUpActivity$$ViewBinder<T extends SnapUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws with the description
        // string if an id is absent from the layout, so binding stops at the first missing view.
        View view;
        view = finder.findRequiredView(source, R.id.linear_snap_up_top, "field 'linearSnapUpTop'");
        target.linearSnapUpTop = finder.castView(view, R.id.linear_snap_up_top, "field 'linearSnapUpTop'");
        // This view is both stored and given a listener, which is why its description names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.image_left_back, "field 'imgLeftBack' and method 'exitPage'");
        target.imgLeftBack = finder.castView(view, R.id.image_left_back, "field 'imgLeftBack'");
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap calls exitPage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitPage();
            }
        });
        view = finder.findRequiredView(source, R.id.image_share, "field 'image_share' and method 'share'");
        target.image_share = finder.castView(view, R.id.image_share, "field 'image_share'");
        // The same debounce applies to share, so a double tap does not request share content
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = finder.findRequiredView(source, R.id.img_snap_up_title, "field 'imgSnapUpTitle'");
        target.imgSnapUpTitle = finder.castView(view, R.id.img_snap_up_title, "field 'imgSnapUpTitle'");
        view = finder.findRequiredView(source, R.id.tab_snap_up_category, "field 'tabSnapUpCategory'");
        target.tabSnapUpCategory = finder.castView(view, R.id.tab_snap_up_category, "field 'tabSnapUpCategory'");
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = finder.findRequiredView(source, R.id.viewpager_snap_up_category_content, "field 'viewpagerSnapUpCategoryContent'");
        target.viewpagerSnapUpCategoryContent = finder.castView(view, R.id.viewpager_snap_up_category_content, "field 'viewpagerSnapUpCategoryContent'");
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views. The click listeners
        // set in bind stay attached to the views themselves.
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
