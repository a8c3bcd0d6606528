/*
 * Presenter for the favorites screen that also owns the favorites store: a JSON array of ImageItem
 * objects under one key of a private SharedPreferences file. loadFavorites and saveFavorites are
 * static so that ImagePresenterImpl reads and writes the same store. onCreate loads the list,
 * hands that same ArrayList to the view and installs a swipe Delete menu. onDeleteItem relies on
 * the view removing the row from that shared list before the list is saved.
 */
package com.proj.minecraftskins.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.proj.minecraftskins.fragment.ImageFragment;
import com.proj.minecraftskins.model.ImageItem;
import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.presenter.FavoritesPresenter;
import com.proj.minecraftskins.view.FavoritesView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Lists the saved skins. The store of favorites, which the skin page writes, is kept here.
 */
public class FavoritesPresenterImpl implements FavoritesPresenter {
    static final String PREFERENCES = "favorites";
    static final String KEY_ITEMS = "items";
    Context context;
    FavoritesView view;
    ArrayList<Item> items = new ArrayList<>();

    public FavoritesPresenterImpl(Context context, FavoritesView view) {
        this.context = context;
        this.view = view;
    }

    public static ArrayList<Item> loadFavorites(Context context) {
        // A missing key yields "[]", so a first run reads an empty list.
        String json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(KEY_ITEMS, "[]");
        try {
            return Item.fromJson(new JSONArray(json));
        } catch (JSONException e) {
            // Unreadable JSON is logged and treated as no favorites; the stored value stays as it
            // is until the next save overwrites it.
            Log.e("FavoritesPresenter", "favorites not read", e);
            return new ArrayList<>();
        }
    }

    public static void saveFavorites(Context context, ArrayList<Item> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (Item item : favorites) {
                // Each item is cast, so the list may hold only ImageItem objects; a plain Item
                // throws ClassCastException.
                array.put(((ImageItem) item).toJson());
            }
        } catch (JSONException e) {
            Log.e("FavoritesPresenter", "favorites not written", e);
            // On a JSON error nothing is written, so the previous store stays whole.
            return;
        }
        // apply writes to disk in the background but updates SharedPreferences' in-memory copy at
        // once, so a loadFavorites right after sees the new list.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(KEY_ITEMS, array.toString()).apply();
    }

    @Override
    public void onCreate() {
        // items is replaced here and the same object goes to the view, so later removals through
        // the adapter show up in this field.
        items = loadFavorites(context);
        view.setItems(items);
        view.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setTitle("Delete");
                deleteItem.setBackground(new ColorDrawable(Color.rgb(229, 57, 53)));
                menu.addMenuItem(deleteItem);
            }
        });
    }

    @Override
    public void onDeleteItem(int position) {
        // The adapter holds items, so deleteItem removes the row from this list too.
        view.deleteItem(position);
        saveFavorites(context, items);
        view.refresh();
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same list the adapter shows.
        ImageItem item = (ImageItem) items.get(position);
        view.showFragment(ImageFragment.newInstance(item, item.getName()));
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }
}
