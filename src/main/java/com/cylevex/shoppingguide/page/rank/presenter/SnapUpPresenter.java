/*
 * Requests the snap-up categories and passes either the list or the error's message to the view.
 */
package com.cylevex.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.cylevex.shoppingguide.net.ApiClient;
import com.cylevex.shoppingguide.page.rank.contract.SnapUpContract;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.mvp.BasePresenter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SnapUpPresenter extends BasePresenter<SnapUpContract.SnapUpView> {

    /** The snap-up categories from the server; a failure goes to the view's error view. */
    public void loadCategories(Context context) {
        // Called before the request, so the view must be attached when loadCategories starts.
        getView().showLoading();
        ApiClient.getInstance().<List<SnapUpCategoryEntityPhp>>get("snapup/categories",
                new TypeToken<List<SnapUpCategoryEntityPhp>>() {}.getType())
                .subscribe(categories -> {
                    // The answer can arrive after the view has detached, in which case it is
                    // dropped.
                    if (isViewAttached()) {
                        getView().onCategoriesLoaded(categories);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        // Only the message reaches the view, not the throwable.
                        getView().showError(e.getMessage());
                    }
                });
    }
}
