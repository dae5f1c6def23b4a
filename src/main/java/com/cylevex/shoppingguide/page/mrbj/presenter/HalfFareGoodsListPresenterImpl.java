/*
 * Drives one round's goods page. On its first call, loadGoodsList builds the adapter, click
 * tracking and float button, and every call then hands the load to ListLoader. loadHalfFareInfo
 * fetches the round's description into a text view beside the list. Both requests send the round
 * id taken from the view, and only page 1 is requested.
 */
package com.cylevex.shoppingguide.page.mrbj.presenter;

import android.view.View;
import android.widget.TextView;

import com.cylevex.shoppingguide.adapter.GoodsListAdapter;
import com.cylevex.shoppingguide.model.GoodsBean;
import com.cylevex.shoppingguide.model.PageList;
import com.cylevex.shoppingguide.net.ApiClient;
import com.cylevex.shoppingguide.page.list.ListLoader;
import com.cylevex.shoppingguide.page.mrbj.HalfFareGoodsListView;
import com.cylevex.shoppingguide.util.stat.track.core.StatUploader;
import com.cylevex.shoppingguide.widget.recycler.ListFloatBtnHelper;
import com.dataoke.shoppingguide.app1357510.R;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

public class HalfFareGoodsListPresenterImpl implements HalfFareGoodsListPresenter {

    private final HalfFareGoodsListView view;
    /**
     * Null until the first loadGoodsList call; it is created once, so the listeners and float
     * button are attached only once.
     */
    private GoodsListAdapter adapter;

    public HalfFareGoodsListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setFirstVisibleItem(int position) {
        // There is nothing to update when the view has no counter.
        if (view.getFloatBtnNumCurrent() != null) {
            view.getFloatBtnNumCurrent().setText(String.valueOf(position));
        }
    }

    @Override
    public void loadHalfFareInfo() {
        ApiClient.getInstance().<JsonObject>get("halffare/info", JsonObject.class, "round_id", view.getRoundBean().getId())
                .subscribe(info -> {
                    // The info text view is looked up in the parent of the swipe layout, so that
                    // parent must contain tv_round_info.
                    View page = (View) view.getSwipeToLoadLayout().getParent();
                    ((TextView) page.findViewById(R.id.tv_round_info)).setText(info.get("desc").getAsString());
                }, e -> { });
    }

    @Override
    public void loadGoodsList(int type) {
        if (adapter == null) {
            adapter = new GoodsListAdapter(null);
            adapter.setOnItemClickListener((a, v, position) -> {
                Properties properties = new Properties();
                properties.put("gid", adapter.getItem(position).getId());
                // Each tap logs a click event with the goods title as its name and the goods id as
                // gid.
                StatUploader.track(view.getHostActivity().getApplicationContext(), "click",
                        adapter.getItem(position).getTitle(), view.getFullStat(), "goods", properties);
            });
            view.getRecyclerView().setAdapter(adapter);
            ListFloatBtnHelper.attach(view.getRecyclerView(), view.getLayoutManager(), view.getFloatBtn(),
                    view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(),
                    view.getFloatBtnToTopLayout());
        }
        // The type decides, inside ListLoader, whether the loading view or only the refresh
        // indicator shows.
        ListLoader.load(type, view, view.getSwipeToLoadLayout(), adapter, ApiClient.getInstance().<PageList<GoodsBean>>get(
                "halffare/goods", new TypeToken<PageList<GoodsBean>>() {}.getType(), "round_id", view.getRoundBean().getId(), "page", "1"));
    }
}
