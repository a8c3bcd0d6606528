package com.proj.minecraftskins.presenter;

/**
 * Skin page actions: share with a text, save to favorites, hand the skin to the game.
 */
public interface ImagePresenter extends Presenter {
    void shareText(String text);

    void onFavoriteClick();

    void onAddToGameClick();
}
