/*
 * Main screen contract on top of the tab calls: open a list, open a grid with its usage text, open
 * the favorites, and show the interstitial that GestureListener and MainPresenterImpl trigger.
 */
package com.proj.minecraftskins.ui;

import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.model.Usage;
import com.proj.minecraftskins.view.TabView;

import java.util.ArrayList;

public interface MainView extends TabView {
    void showListFragment(ArrayList<Item> list, String name, boolean isSearch);

    void showGridFragment(ArrayList<Item> list, String name, boolean isSearch, Usage usage);

    void showFavorites();

    /**
     * Loads and shows the interstitial.
     */
    void onReady();
}
