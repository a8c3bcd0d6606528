/*
 * Grid adapter for the saved skins that can also drop one row by position and redraw.
 */
package com.proj.minecraftskins.adapter;

import android.content.Context;

import com.proj.minecraftskins.model.Item;

import java.util.ArrayList;

/**
 * The rows of the saved skins, shown as the grid's cells.
 */
public class FavoritesAdapter extends GridAdapter {
    public FavoritesAdapter(ArrayList<Item> items, Context context) {
        super(items, context);
    }

    public void removeItem(int position) {
        // Removes from the very list the presenter passed in, so the presenter's list shrinks too;
        // an out-of-range position throws.
        items.remove(position);
        notifyDataSetChanged();
    }
}
