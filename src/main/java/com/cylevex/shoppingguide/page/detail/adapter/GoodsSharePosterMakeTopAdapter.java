/*
 * Shows the poster's candidate pictures as item_poster_pic thumbnails with a check mark; tapping
 * one flips its selected flag, redraws the list and tells the listener, and getSelectedPics
 * collects the ticked pictures for the poster.
 */
package com.cylevex.shoppingguide.page.detail.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylevex.shoppingguide.page.detail.bean.GoodsSelectedBean;
import com.dataoke.shoppingguide.app1357510.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods' pictures as thumbnails; a tap selects or deselects one.
 */
public class GoodsSharePosterMakeTopAdapter extends BaseQuickAdapter<GoodsSelectedBean, BaseViewHolder> {

    public interface OnSelectChangedListener {
        void onSelectChanged();
    }

    private OnSelectChangedListener onSelectChangedListener;

    public GoodsSharePosterMakeTopAdapter(List<GoodsSelectedBean> data, int detailType) {
        super(R.layout.item_poster_pic, data);
        // The handler toggles the bean in the data list itself, so the selection lives in the
        // beans and survives rebinding.
        setOnItemClickListener((adapter, view, position) -> {
            getItem(position).setSelected(!getItem(position).isSelected());
            // The list is redrawn so the tapped row's check mark shows the new flag before the
            // listener reads the selection.
            refresh();
            if (onSelectChangedListener != null) {
                onSelectChangedListener.onSelectChanged();
            }
        });
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.onSelectChangedListener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** The selected pictures in the order they are shown. */
    public ArrayList<GoodsSelectedBean> getSelectedPics() {
        // Keeps list order, not tap order: with pictures A, B, C and taps on C then A, the result
        // is A, C.
        ArrayList<GoodsSelectedBean> selected = new ArrayList<>();
        for (GoodsSelectedBean bean : getData()) {
            if (bean.isSelected()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSelectedBean item) {
        ImageView pic = helper.getView(R.id.img_poster_pic);
        Glide.with(pic.getContext()).load(item.getPicUrl()).into(pic);
        // The check view's selected state follows the bean's flag on every bind, so recycled rows
        // never keep a stale mark.
        helper.getView(R.id.img_poster_pic_check).setSelected(item.isSelected());
    }
}
