/*
 * Template base for fragment activities: onCreate inflates the subclass's layout, binds its
 * annotated views, then calls a fixed series of empty hooks that subclasses override.
 */
package com.cylevex.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the fragment-hosting pages: sets the layout, binds the views, then runs the hooks in
 * order.
 */
public abstract class BaseFgActivity extends FragmentActivity implements View.OnClickListener {

    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        initPresenter();
        onLoadBegin();
        initView();
        // Both initView overloads run, the one without arguments first, so a subclass may override
        // either.
        initView(savedInstanceState);
        initData(savedInstanceState);
        initListener();
        onLoadEnd();
    }

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    protected void initView() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void onLoadBegin() {
    }

    protected void onLoadEnd() {
    }

    @Override
    public void onClick(View v) {
    }
}
