/*
 * Presenter behind a grid or list screen. onCreate shows the full item list, and
 * onSearchTextChanged shows a filtered copy while leaving items untouched. onItemClick routes a
 * tap to a skin page, a nested grid or a nested list by the item's class and grid flag. The Usage
 * stored by setUsage is only passed on when the usage card is tapped.
 */
package com.proj.minecraftskins.impl;

import android.content.Context;

import com.proj.minecraftskins.model.ImageItem;
import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.model.Usage;
import com.proj.minecraftskins.presenter.GridPresenter;
import com.proj.minecraftskins.view.SearchGridView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows a grid's items, filters them by name and opens what is tapped.
 */
public class GridPresenterImpl implements GridPresenter {
    Context context;
    SearchGridView view;
    ArrayList<Item> items;
    Usage usage;

    public GridPresenterImpl(Context context, SearchGridView view, ArrayList<Item> items) {
        this.context = context;
        this.view = view;
        this.items = items;
    }

    @Override
    public void onCreate() {
        view.setItems(items);
    }

    @Override
    public void setUsage(Usage usage) {
        this.usage = usage;
    }

    @Override
    public void setSearchEnabled(boolean isSearch) {
        if (!isSearch) {
            // Without search the action bar is collapsed to height 0; with search the current
            // height is left as it is.
            view.setActionBarHeight(0);
        }
    }

    @Override
    public void onSearchTextChanged(CharSequence text) {
        // Both sides are lower-cased with Locale.ROOT so the match ignores the device language;
        // for example "Zo" matches "Zombie Skin". An empty query matches every name.
        String query = text.toString().toLowerCase(Locale.ROOT);
        ArrayList<Item> found = new ArrayList<>();
        for (Item item : items) {
            if (item.getName().toLowerCase(Locale.ROOT).contains(query)) {
                found.add(item);
            }
        }
        view.setItems(found);
    }

    @Override
    public void onItemClick(Item item) {
        // The ImageItem test comes first, so a skin opens its page even if its JSON set "grid"; a
        // category without the grid flag opens as a list.
        if (item instanceof ImageItem) {
            view.showImageFragment((ImageItem) item, item.getName());
        } else if (item.isGrid()) {
            view.showGridFragment(item.getItems(), item.getName(), item.isSearch());
        } else {
            view.showListFragment(item.getItems(), item.getName(), item.isSearch());
        }
    }

    @Override
    public void onUsageClick() {
        view.showUsageFragment(usage);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }
}
