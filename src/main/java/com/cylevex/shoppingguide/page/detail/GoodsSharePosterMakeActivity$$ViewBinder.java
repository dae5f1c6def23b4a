/*
 * Connects the poster activity's fields to the views in its layout and releases them again. bind
 * looks up each of ten view IDs in source, casts each view to its field's declared type and stores
 * it on target. It also routes clicks on the bottom confirm layout to savePictures. unbind clears
 * the same ten fields, so it must mirror bind field for field.
 */
package com.cylevex.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1357510.R;

/**
 * T is bounded by the activity type, so the assignments below compile against that activity's
 * package-visible fields.
 */
public class GoodsSharePosterMakeActivity$$ViewBinder<T extends GoodsSharePosterMakeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the ID is missing from
        // source, so every ID here must exist in the layout. The description string only feeds
        // that message.
        view = finder.findRequiredView(source, R.id.tv_indicator, "field 'tvIndicator'");
        target.tvIndicator = finder.castView(view, R.id.tv_indicator, "field 'tvIndicator'");
        view = finder.findRequiredView(source, R.id.rv_goods_pics, "field 'rvGoodsPics'");
        target.rvGoodsPics = finder.castView(view, R.id.rv_goods_pics, "field 'rvGoodsPics'");
        view = finder.findRequiredView(source, R.id.layout_goods_content, "field 'layoutGoodsContent'");
        target.layoutGoodsContent = finder.castView(view, R.id.layout_goods_content, "field 'layoutGoodsContent'");
        view = finder.findRequiredView(source, R.id.layout_goods_list_title, "field 'layout_goods_list_title'");
        target.layout_goods_list_title = finder.castView(view, R.id.layout_goods_list_title, "field 'layout_goods_list_title'");
        view = finder.findRequiredView(source, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm' and method 'savePictures'");
        target.layoutBottomConfirm = finder.castView(view, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm'");
        // The debouncing listener drops taps that follow an earlier one before the next
        // main-thread frame, so a quick double tap calls savePictures once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.savePictures();
            }
        });
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.image_left_back, "field 'imageLeftBack'");
        target.imageLeftBack = finder.castView(view, R.id.image_left_back, "field 'imageLeftBack'");
        view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
        target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
        view = finder.findRequiredView(source, R.id.share_text, "field 'share_text'");
        target.share_text = finder.castView(view, R.id.share_text, "field 'share_text'");
    }

    /**
     * Nulling the fields drops the activity's references to its views. The click listener set in
     * bind stays on the view itself.
     */
    @Override
    public void unbind(T target) {
        target.tvIndicator = null;
        target.rvGoodsPics = null;
        target.layoutGoodsContent = null;
        target.layout_goods_list_title = null;
        target.layoutBottomConfirm = null;
        target.checkbox = null;
        target.imageLeftBack = null;
        target.tvGoodsListTitle = null;
        target.llTitleBar = null;
        target.share_text = null;
    }
}
