/*
 * Adds to the list-state callbacks what HalfFarePresenterImpl uses: the activity's finishing state
 * and fragment manager, the launching intent, and the tab layout and pager it fills.
 */
package com.cylevex.shoppingguide.page.mrbj;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.cylevex.shoppingguide.base.BaseFgActivity;
import com.cylevex.shoppingguide.page.list.view.BaseListView;
import com.cylevex.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * The half-fare page as its presenter sees it.
 */
public interface HalfFareView extends BaseListView {

    void finishPage();

    BaseFgActivity getActivity();

    Intent getIntentData();

    RelativeLayout getTabBack();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();
}
