/*
 * Tree of content entries read from JSON: each Item has a name, a thumbnail path, child items and
 * grid and search flags, and fromJson builds an ImageItem for any object with "path". The same
 * tree crosses screens as a Parcelable, with the children written as a list so each keeps its own
 * class.
 */
package com.proj.minecraftskins.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An entry of the app's content: a category with nested items, opened as a grid or a list, or,
 * as an ImageItem, a skin.
 */
public class Item implements Parcelable {
    String name;
    String image;
    /**
     * in.readList fills this list in the parcel constructor, so it has to exist before that
     * constructor's body runs; for other items it starts empty.
     */
    ArrayList<Item> items = new ArrayList<>();
    boolean isGrid;
    boolean isSearch;

    Item() {
    }

    protected Item(Parcel in) {
        name = in.readString();
        image = in.readString();
        in.readList(items, Item.class.getClassLoader());
        // Booleans travel as ints, with 1 meaning true.
        isGrid = in.readInt() == 1;
        isSearch = in.readInt() == 1;
    }

    /**
     * Reads an object of the content file; one with a "path" is a skin.
     */
    public static Item fromJson(JSONObject object) throws JSONException {
        // A skin without "desc" gets an empty description, since optString returns "" for a
        // missing key.
        Item item = object.has("path") ? new ImageItem(object.getString("path"),
            object.optString("desc")) : new Item();
        // "name" is required: a missing one throws JSONException and fails the whole read up to
        // the caller.
        item.name = object.getString("name");
        item.image = object.optString("image");
        // Recursive: a missing "items" becomes an empty list, so no item has null children.
        item.items = fromJson(object.optJSONArray("items"));
        item.isGrid = object.optBoolean("grid");
        item.isSearch = object.optBoolean("search");
        return item;
    }

    public static ArrayList<Item> fromJson(JSONArray array) throws JSONException {
        ArrayList<Item> list = new ArrayList<>();
        // A null array, as optJSONArray gives for a missing key, yields an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(fromJson(array.getJSONObject(i)));
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public boolean isGrid() {
        return isGrid;
    }

    public boolean isSearch() {
        return isSearch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        // writeList stores each child with its class name, so nested ImageItems come back as
        // ImageItems.
        dest.writeList(items);
        dest.writeInt(isGrid ? 1 : 0);
        dest.writeInt(isSearch ? 1 : 0);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
