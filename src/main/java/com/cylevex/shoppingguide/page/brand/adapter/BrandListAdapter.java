/*
 * Binds each BrandBean to an item_brand row, setting the name and description text and loading the
 * logo URL with Glide.
 */
package com.cylevex.shoppingguide.page.brand.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylevex.shoppingguide.model.BrandBean;
import com.dataoke.shoppingguide.app1357510.R;

import java.util.List;

/**
 * A brand row: logo, name and description.
 */
public class BrandListAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    public BrandListAdapter(List<BrandBean> data) {
        super(R.layout.item_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        helper.setText(R.id.tv_brand_name, item.getName());
        helper.setText(R.id.tv_brand_desc, item.getDesc());
        ImageView logo = helper.getView(R.id.img_brand_logo);
        // Glide loads asynchronously and, when a row is recycled, replaces any earlier request
        // into the same view.
        Glide.with(logo.getContext()).load(item.getLogo()).into(logo);
    }
}
