/*
 * Binds each GoodsBean to one row of the item_goods layout, filling the title, price, original
 * price and sales text and loading the picture URL into the row's image.
 */
package com.cylevex.shoppingguide.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylevex.shoppingguide.model.GoodsBean;
import com.dataoke.shoppingguide.app1357510.R;

import java.util.List;

/**
 * A goods row: picture, title, price, struck-through original price and sales.
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsListAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_goods_title, item.getTitle())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_goods_original_price, "¥" + item.getOriginal_price())
                .setText(R.id.tv_goods_sales, item.getSales());
        // The strike-through flag is OR-ed onto the view's current paint flags so its other flags
        // stay set; setting it on every bind keeps recycled rows struck through as well.
        TextView original = helper.getView(R.id.tv_goods_original_price);
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView pic = helper.getView(R.id.img_goods_pic);
        // Glide fetches the picture asynchronously and ties the request to the image view's
        // context.
        Glide.with(pic.getContext()).load(item.getPic()).into(pic);
    }
}
