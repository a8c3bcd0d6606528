/*
 * Presenter of a skin page. onCreate shows the skin and its description, and hides the favorite
 * button when the store already holds this skin's path. Sharing and adding to the game both go
 * through copySkin, which copies the asset PNG to a file. Only after a successful copy does it
 * open the share chooser or launch the game's package.
 */
package com.proj.minecraftskins.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.proj.minecraftskins.model.ImageItem;
import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.presenter.ImagePresenter;
import com.proj.minecraftskins.util.ShareUtils;
import com.proj.minecraftskins.view.ImagePreviewView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The skin page: shows the skin, saves it to the favorites, shares it and hands it to the game.
 */
public class ImagePresenterImpl implements ImagePresenter {
    static final String GAME_PACKAGE = "com.mojang.minecraftpe";
    /**
     * Where the game picks up a custom skin, under external storage.
     */
    static final String GAME_SKIN_FILE = "games/com.mojang/minecraftpe/custom.png";
    Context context;
    ImagePreviewView view;
    ImageItem item;

    public ImagePresenterImpl(Context context, ImagePreviewView view, ImageItem item) {
        this.context = context;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onCreate() {
        view.loadImage(item.getPath());
        view.setDescription(item.getDescription());
        // Favorites are matched by path, so two entries with the same PNG count as one skin.
        if (isSaved(FavoritesPresenterImpl.loadFavorites(context))) {
            view.hideAddToFavorites();
        }
    }

    boolean isSaved(ArrayList<Item> favorites) {
        for (Item favorite : favorites) {
            if (((ImageItem) favorite).getPath().equals(item.getPath())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFavoriteClick() {
        ArrayList<Item> favorites = FavoritesPresenterImpl.loadFavorites(context);
        // It checks again against a fresh read, so repeated taps never store a duplicate.
        if (!isSaved(favorites)) {
            favorites.add(item);
            FavoritesPresenterImpl.saveFavorites(context, favorites);
        }
    }

    @Override
    public void shareText(String text) {
        // The shared file keeps the asset's file name, for example skins/knight.png becomes
        // knight.png in Pictures.
        File file = ShareUtils.getShareFile(new File(item.getPath()).getName());
        if (copySkin(file)) {
            ShareUtils.shareImage(context, file, text);
        }
    }

    @Override
    public void onAddToGameClick() {
        // When the copy fails, the game is not launched.
        if (!copySkin(new File(Environment.getExternalStorageDirectory(), GAME_SKIN_FILE))) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(GAME_PACKAGE);
        // getLaunchIntentForPackage returns null when the game is not installed or has no launcher
        // entry; the skin file is still written but nothing opens.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Writes the skin's PNG from the assets to the file.
     */
    boolean copySkin(File file) {
        // Missing folders are created first because FileOutputStream does not create them; an
        // existing file is overwritten.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(item.getPath());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the n bytes read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("ImagePresenter", "skin not saved", e);
            // Any read or write failure is logged and reported as false, so callers skip their
            // next step.
            return false;
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }
}
