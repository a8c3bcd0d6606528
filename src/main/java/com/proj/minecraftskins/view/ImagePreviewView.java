/*
 * Skin page contract: load the image, hide the favorite button, set the description.
 */
package com.proj.minecraftskins.view;

public interface ImagePreviewView {
    void loadImage(String path);

    void hideAddToFavorites();

    void setDescription(String desc);
}
