package com.proj.minecraftskins.presenter;

/**
 * Main screen calls: build the tabs, react to a tab tap, handle back.
 */
public interface MainPresenter extends Presenter {
    void loadTabs();

    void onTabClick(int position);

    void onBackPressed();
}
