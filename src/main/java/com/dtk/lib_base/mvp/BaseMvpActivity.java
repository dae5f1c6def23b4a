package com.dtk.lib_base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenter pages: sets the layout, binds the views, attaches the presenter to the
 * page, then runs initView. Subscriptions added with addDisposable end with the page.
 */
public abstract class BaseMvpActivity extends FragmentActivity {

    protected Context context;
    private BasePresenter presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        presenter.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        presenter.detachView();
    }

    protected abstract int getLayoutId();

    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected abstract BasePresenter newPresenter();

    public BasePresenter getPresenter() {
        return presenter;
    }

    protected abstract void initView();

    /** Whether a swipe from the edge closes the page; no page of this app offers it. */
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void onLoadError(Throwable e) {
        Log.w(getClass().getSimpleName(), "load failed", e);
    }
}
