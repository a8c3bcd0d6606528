/*
 * Three lifecycle hooks that every presenter implements, even as empty methods.
 */
package com.proj.minecraftskins.presenter;

/**
 * Lifecycle calls forwarded by BaseActivity and BaseFragment.
 */
public interface Presenter {
    void onCreate();

    void onResume();

    void onStop();
}
