/*
 * Loads the brand page from the server and builds it: the title and top image, then one tab and
 * one BrandCategoryListFragment per category in a view pager. The answer arrives on the main
 * thread, so showPage can touch the views directly, and a failed request goes to the view's
 * showError.
 */
package com.cylevex.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.cylevex.shoppingguide.adapter.BaseFragmentAdapter1;
import com.cylevex.shoppingguide.model.BrandPageBean;
import com.cylevex.shoppingguide.net.ApiClient;
import com.cylevex.shoppingguide.page.brand.BrandCategoryListFragment;
import com.cylevex.shoppingguide.page.brand.BrandView;
import com.cylevex.shoppingguide.util.stat.track.core.StatUploader;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_view.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class BrandActivityPresenter implements BrandPresenter {

    private final BrandView view;

    public BrandActivityPresenter(BrandView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading("");
        ApiClient.getInstance().<BrandPageBean>get("brand/page", BrandPageBean.class)
                .subscribe(this::showPage, view::showError);
    }

    private void showPage(BrandPageBean page) {
        // The answer may arrive after the user left; a finishing activity gets no updates.
        if (view.getBaseActivity().isFinishing()) {
            return;
        }
        view.hideLoading();
        view.getTitleView().setText(page.getTitle());
        Glide.with(view.getBaseActivity()).load(page.getTopImg()).into(view.getTopBarImage());
        List<BrandPageBean.Category> categories = page.getCategories();
        // Title and image are set first, so a page with no categories still shows them above the
        // empty state.
        if (categories == null || categories.isEmpty()) {
            view.showEmpty();
            return;
        }
        // One source tag, built from the PAGE_FROM extra the activity was opened with and the page
        // title, is shared by every category fragment.
        String from = StatUploader.buildSource(false,
                view.getBaseActivity().getIntent().getStringExtra(IntentKeys.PAGE_FROM), page.getTitle());
        List<String> titles = new ArrayList<>();
        List<TabEntity> tabs = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // titles, tabs and fragments are filled in the same order, so index i matches across all
        // three and is passed to the fragment as its position.
        for (int i = 0; i < categories.size(); i++) {
            BrandPageBean.Category category = categories.get(i);
            titles.add(category.getName());
            TabEntity tab = new TabEntity();
            tab.setTitle(category.getName());
            tabs.add(tab);
            fragments.add(BrandCategoryListFragment.newInstance(category.getId(), category.getName(),
                    category.getParam1(), category.getParam2(), i, category.getPageUrl(), from));
        }
        BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(view.getBaseActivity().getSupportFragmentManager(),
                view.getBaseActivity());
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setupWithViewPager(view.getViewPager(), tabs);
    }
}
