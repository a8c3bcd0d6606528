/*
 * Grid screen contract: replace the shown items, open a nested list, grid, skin or usage screen,
 * and set the action bar height, which is 0 when search is off.
 */
package com.proj.minecraftskins.view;

import com.proj.minecraftskins.model.ImageItem;
import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.model.Usage;

import java.util.ArrayList;

public interface SearchGridView {
    void setItems(ArrayList<Item> list);

    void showListFragment(ArrayList<Item> list, String name, boolean isSearch);

    void showGridFragment(ArrayList<Item> list, String name, boolean isSearch);

    void showImageFragment(ImageItem obj, String name);

    void showUsageFragment(Usage usage);

    void setActionBarHeight(int height);
}
