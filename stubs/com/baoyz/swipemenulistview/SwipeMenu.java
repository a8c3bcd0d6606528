/*
 * Replacement for the SwipeMenuListView library, which no registry serves here: a small working
 * version with the members this app calls.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;

/**
 * The entries of a row's menu, in order.
 */
public class SwipeMenu {
    final ArrayList<SwipeMenuItem> items = new ArrayList<>();

    /**
     * The context is dropped. The library's SwipeMenu keeps it and returns it from getContext.
     */
    public SwipeMenu(Context context) {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
