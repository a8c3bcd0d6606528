/*
 * Item subclass for a skin that adds the asset path of its PNG and a description, carried through
 * both the parcel and the JSON form. The parcel holds the parent's fields first, then path and
 * description, and the reading constructor follows that same order.
 */
package com.proj.minecraftskins.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A skin: the Item's image is its thumbnail, path the skin PNG in the assets.
 */
public class ImageItem extends Item {
    String path;
    String description;

    /**
     * Package-private: Item.fromJson builds a skin when an object has "path".
     */
    ImageItem(String path, String description) {
        this.path = path;
        this.description = description;
    }

    protected ImageItem(Parcel in) {
        super(in);
        path = in.readString();
        description = in.readString();
    }

    public String getPath() {
        return path;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The form Item.fromJson reads back.
     */
    public JSONObject toJson() throws JSONException {
        // Writes "desc", not "description", matching Item.fromJson; nested items and the grid and
        // search flags are not written.
        return new JSONObject().put("name", name).put("image", image).put("path", path)
            .put("desc", description);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(path);
        dest.writeString(description);
    }

    /**
     * Its own CREATOR lets a parcel rebuild an ImageItem rather than a plain Item.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
