/*
 * Shows PersonalTkConfigBean entries in a grid of cells that do not scroll; each cell has a remote
 * image, or a local drawable when there is none, plus a label. setNewData and setNewDataLocked
 * both give the list to the nested adapter and then set one grid column per entry. The lock flag
 * decides whether later setNewData calls are ignored. Clicks and item lookups go to the same
 * adapter instance.
 */
package com.cylevex.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1357510.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtils;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotProxyAreaView extends RecyclerView {
    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Field initialisers run before the constructor body calls init, so setAdapter there receives
     * this instance.
     */
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    private ScrollerGridLayoutManager layoutManager;

    private void init() {
        setBackgroundResource(R.drawable.shape_personal_list_bac);

        addItemDecoration(new SpacesItemDecoration(5, false));
        // Starts with three columns; setSpanCount later replaces this with the item count.
        layoutManager = new ScrollerGridLayoutManager(getContext(),3,ScrollerGridLayoutManager.VERTICAL,false);
        // Scrolling is turned off on the layout manager and nested scrolling is disabled, so the
        // grid takes no part in a parent's nested scroll.
        layoutManager.setScrollEnabled(false);
        setNestedScrollingEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public PersonalTkConfigBean getProxyItem(int position) {
        return adapter.getItem(position);
    }

    // 锁定后，setNewData 不再替换数据
    private boolean dataLocked = false;
    /**
     * Does nothing while dataLocked is true; otherwise it replaces the adapter data and sets one
     * column per entry.
     */
    public void setNewData(List<PersonalTkConfigBean> newData) {
        if (!dataLocked) {
            adapter.setNewData(newData);
            // Span count equals the item count (at least one), so three entries give three equal
            // columns in one row.
            setSpanCount(newData.size());
        }
    }

    /**
     * Replaces the data whatever the current lock state and stores the new flag. Passing true pins
     * this list against later setNewData calls, and passing false releases it.
     */
    public void setNewDataLocked(List<PersonalTkConfigBean> newData,boolean dataLocked) {
        this.dataLocked=dataLocked;
        adapter.setNewData(newData);
        setSpanCount(newData.size());
    }

    public void setSpanCount(int count) {
        // Clamped to at least 1 because GridLayoutManager rejects a span count below one, so an
        // empty list still gives a single column.
        layoutManager.setSpanCount(Math.max(1, count));
    }

    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
            bindProxyItem(helper, item);
        }

        /**
         * Cells are recycled, so each branch undoes what the other set. A remote image clears any
         * background drawable before Glide loads it. The local case first cancels any pending
         * Glide request, so an earlier load cannot land on this view after the drawable is
         * applied.
         */
        protected void bindProxyItem(BaseViewHolder helper, PersonalTkConfigBean item) {
            final AppCompatImageView imageView = helper.getView(R.id.imageView);

            if (!StringUtils.isEmpty(item.getImg())) {
                imageView.setBackgroundResource(0);
                com.bumptech.glide.Glide.with(imageView.getContext()).load(item.getImg()).into(imageView);
            } else {
                com.bumptech.glide.Glide.clear(imageView);
                imageView.setBackgroundResource(item.getImgResourceId());
            }
            // The label uses text and falls back to name when text is empty.
            if (StringUtils.isEmpty(item.getText())) {
                helper.setText(R.id.tv_label, item.getName());
            } else {
                helper.setText(R.id.tv_label, item.getText());
            }
        }
    }
}
