/*
 * Splash presenter: onCreate posts a call to SplashView.onReady that runs on the main thread after
 * SPLASH_MILLIS, 1500 ms.
 */
package com.proj.minecraftskins.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.proj.minecraftskins.presenter.StartPresenter;
import com.proj.minecraftskins.view.SplashView;

/**
 * Keeps the splash on screen for a moment, then reports ready.
 */
public class StartPresenterImpl implements StartPresenter {
    static final long SPLASH_MILLIS = 1500;
    Context context;
    SplashView view;

    public StartPresenterImpl(Context context, SplashView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate() {
        // Posting to the main looper makes onReady run on the UI thread whatever thread calls
        // onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                view.onReady();
            }
        }, SPLASH_MILLIS);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }
}
