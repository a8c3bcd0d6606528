/*
 * Replacement for the SwipeMenuListView library, which no registry serves here: a small working
 * version with the members this app calls.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One menu entry: a title on a background.
 */
public class SwipeMenuItem {
    String title;
    Drawable background;

    /**
     * The context is ignored, and only title and background exist here, not the library's width or
     * icon setters.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}
