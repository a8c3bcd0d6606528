/*
 * Sets the order in which the activities build themselves and passes lifecycle events to their
 * presenter. onCreate sets the layout, creates the presenter, looks up views, attaches listeners
 * and fills view data. Only after all of that does it call the presenter's onCreate, so the
 * presenter sees finished views.
 */
package com.proj.minecraftskins.activ;

import android.os.Bundle;
import android.app.Activity;

import com.proj.minecraftskins.presenter.Presenter;

public abstract class BaseActivity extends Activity {
    public abstract int getLayoutId();

    public abstract void createPresenter();

    public abstract void findViews();

    public abstract void setListeners();

    public abstract void setUpViewData();

    public abstract Presenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        createPresenter();
        findViews();
        setListeners();
        setUpViewData();
        getPresenter().onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().onStop();
    }
}
