/*
 * Splash screen that builds a StartPresenter with itself as both context and SplashView, and
 * leaves every view step empty. When onReady is called it opens MainActivity and finishes, so back
 * from the main screen does not return to the splash.
 */
package com.proj.minecraftskins.activ;

import android.content.Intent;

import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.impl.StartPresenterImpl;
import com.proj.minecraftskins.presenter.Presenter;
import com.proj.minecraftskins.presenter.StartPresenter;
import com.proj.minecraftskins.view.SplashView;

public class StartActivity extends BaseActivity implements SplashView {
    StartPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void createPresenter() {
        presenter = new StartPresenterImpl(this, this);
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void setUpViewData() {
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onReady() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
