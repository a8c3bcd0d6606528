/*
 * Replacement for the SwipeMenuListView library, which no registry serves here: a small working
 * version with the members this app calls.
 */
package com.baoyz.swipemenulistview;

/**
 * Fills the menu that a swiped row shows.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
