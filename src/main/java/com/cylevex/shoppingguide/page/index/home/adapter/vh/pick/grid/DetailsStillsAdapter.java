/*
 * Parses a home module's JSON text into banner items and shows each one as an image cell in a
 * RecyclerView. Callers first call setData, which swaps the whole list and redraws it. They may
 * set a click listener at any time, because each tap reads the listener when it happens.
 */
package com.cylevex.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylevex.shoppingguide.page.index.home.obj.HomePickData;
import com.cylevex.shoppingguide.page.index.home.obj.MTopBannerData;
import com.dataoke.shoppingguide.app1357510.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The banners of a grid module, one cell each; a tap reports the banner and its position.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.Holder> {

    public interface OnBannerClickListener {
        void onBannerClick(MTopBannerData.BannerItem bannerItem, int position);
    }

    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 before setData runs.
     */
    private List<MTopBannerData.BannerItem> banners = new ArrayList<>();
    private OnBannerClickListener onBannerClickListener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    public void setData(HomePickData pickData, int spanCount) {
        // Gson turns the module's data text into MTopBannerData, reading the banner list from its
        // banner_list key.
        MTopBannerData data = new Gson().fromJson(pickData.getModuleDataJsonStr(), MTopBannerData.class);
        banners = data.getBannerItemList();
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_stills, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageLoader.getInstance(context).loadImage(banners.get(position).getBannerImgUrl(), holder.image, 0.0F);
        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap, and a null listener ignores it.
        holder.itemView.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                // Uses the holder's adapter position at tap time rather than the bound position,
                // which can be stale after the list changes.
                onBannerClickListener.onBannerClick(banners.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final android.widget.ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = (android.widget.ImageView) itemView.findViewById(R.id.img_banner);
        }
    }
}
