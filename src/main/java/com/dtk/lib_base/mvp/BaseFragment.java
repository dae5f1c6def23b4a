/*
 * Base for lazily loaded fragments. onCreateView runs the subclass hooks in a fixed order:
 * presenter, view creation, view binding, intent handling and view init, then it marks the view
 * created. setUserVisibleHint always records visibility but acts on it only once the view exists,
 * so onVisible runs either at the end of onCreateView or at a later hint change. onVisible calls
 * lazyLoad before clearing isFirstLoad, so lazyLoad sees true only on its first run.
 */
package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Lazy-loading page fragment: createView sets rootView, the views are bound to it, and the
 * visibility hooks run once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity mActivity;
    protected boolean isPrepared;
    protected boolean isViewCreated;
    protected boolean isUserVisible;
    protected boolean isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        initPresenter();
        createView(inflater, container, savedInstanceState);
        // createView must have assigned rootView by now, because binding targets it.
        ButterKnife.bind(this, rootView);
        handleIntent(mActivity.getIntent());
        initView();
        isViewCreated = true;
        if (isUserVisible) {
            onVisible();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared so that hints arriving after the view is gone are only stored until the next
        // onCreateView.
        isViewCreated = false;
        isPrepared = false;
    }

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected void onVisible() {
        lazyLoad();
        isFirstLoad = false;
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
    }

    public void initPresenter() {
    }

    public void handleIntent(Intent intent) {
    }
}
