package com.proj.minecraftskins.presenter;

/**
 * Favorites screen calls: deleting or opening a row, both by its position in the shown list.
 */
public interface FavoritesPresenter extends Presenter {
    void onDeleteItem(int position);

    void onItemClick(int position);
}
