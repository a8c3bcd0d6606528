package com.proj.minecraftskins.view;

public interface ImageView2 {
    void loadImage(String path);

    void hideAddToFavorites();

    void setDescription(String desc);
}
