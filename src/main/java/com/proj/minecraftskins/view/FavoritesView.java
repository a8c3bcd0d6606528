/*
 * Favorites screen contract: show the list, set the swipe menu, remove a row by position, redraw,
 * and push another screen.
 */
package com.proj.minecraftskins.view;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.proj.minecraftskins.fragment.BaseFragment;
import com.proj.minecraftskins.model.Item;

import java.util.ArrayList;

public interface FavoritesView {
    void setItems(ArrayList<Item> list);

    void setMenuCreator(SwipeMenuCreator menuCreator);

    void deleteItem(int position);

    void refresh();

    void showFragment(BaseFragment fragment);
}
