/*
 * Callbacks that SnapUpPresenter drives: showLoading before the request, then either the category
 * list or an error message.
 */
package com.cylevex.shoppingguide.page.rank.contract;

import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;

import java.util.List;

public interface SnapUpContract {

    interface SnapUpView {

        void showLoading();

        void showError(String errorMsg);

        void onCategoriesLoaded(List<SnapUpCategoryEntityPhp> categories);
    }
}
