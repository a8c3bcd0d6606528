/*
 * Adapter that gives an AdapterView one cell per Item, inflating item_grid and filling its image
 * through ViewUtils and its text with the item's name. It keeps the caller's list itself rather
 * than a copy, so whoever changes that list must call notifyDataSetChanged to redraw.
 */
package com.proj.minecraftskins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.util.ViewUtils;

import java.util.ArrayList;

/**
 * A cell for each item: its image and its name.
 */
public class GridAdapter extends BaseAdapter {
    ArrayList<Item> items;
    Context context;

    public GridAdapter(ArrayList<Item> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when the AdapterView passes one; a fresh cell is inflated with
        // attachToRoot false because the AdapterView adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        }
        Item item = items.get(position);
        // The image is an asset path, which ViewUtils turns into a URL for Glide.
        ViewUtils.loadImage(context, item.getImage(), convertView.findViewById(
            R.id.ivItem));
        ((TextView) convertView.findViewById(R.id.tvItem)).setText(item.getName());
        return convertView;
    }
}
