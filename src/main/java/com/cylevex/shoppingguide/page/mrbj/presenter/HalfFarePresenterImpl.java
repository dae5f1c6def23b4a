/*
 * Loads the half-fare rounds and turns them into tabs over a view pager, with one goods fragment
 * per round. loadData shows the loading view and requests the list. The answer goes to showRounds,
 * and a failure goes to the view's error view.
 */
package com.cylevex.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;

import com.cylevex.shoppingguide.adapter.BaseFragmentAdapter1;
import com.cylevex.shoppingguide.model.RushBuyRoundBean;
import com.cylevex.shoppingguide.net.ApiClient;
import com.cylevex.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.cylevex.shoppingguide.page.mrbj.HalfFareView;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_view.tablayout.TabEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HalfFarePresenterImpl implements HalfFarePresenter {

    private final HalfFareView view;

    public HalfFarePresenterImpl(HalfFareView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading("");
        ApiClient.getInstance().<List<RushBuyRoundBean>>get("halffare/rounds", new TypeToken<List<RushBuyRoundBean>>() {}.getType())
                .subscribe(this::showRounds, view::showError);
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        // A page that is finishing gets nothing, not even hideLoading, so no fragments are added
        // to a closing activity.
        if (view.getActivity().isFinishing()) {
            return;
        }
        view.hideLoading();
        if (rounds.isEmpty()) {
            view.showEmpty();
            return;
        }
        // The page source from the launching intent is passed on to every round's fragment.
        String from = view.getIntentData().getStringExtra(IntentKeys.PAGE_FROM);
        List<String> titles = new ArrayList<>();
        List<TabEntity> tabs = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles, tab entries and fragments are filled at the same index, so tab i shows fragment
        // i.
        for (int i = 0; i < rounds.size(); i++) {
            titles.add(rounds.get(i).getRound_show());
            TabEntity tab = new TabEntity();
            tab.setTitle(rounds.get(i).getRound_show());
            tabs.add(tab);
            fragments.add(HalfFareNewGoodsListFragment.newInstance(rounds.get(i), i, from));
        }
        BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(view.getActivity().getSupportFragmentManager(), view.getActivity());
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        // Runs after the pager has its adapter.
        view.getTabLayout().setupWithViewPager(view.getViewPager(), tabs);
    }
}
