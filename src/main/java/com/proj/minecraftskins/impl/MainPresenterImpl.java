/*
 * Presenter of the main screen. loadTabs reads content.json from the assets, adds one tab per
 * entry of its "tabs" array and selects the first. onTabClick recolours every tab, then opens
 * favorites, a grid or a list by the tab's "kind". The parsed array is kept in tabs between calls,
 * so until a load succeeds onTabClick finds no tab and logs the error. onResume shows a pending
 * interstitial once, and onBackPressed pops one screen or closes the activity.
 */
package com.proj.minecraftskins.impl;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.proj.minecraftskins.Application;
import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.model.Usage;
import com.proj.minecraftskins.presenter.MainPresenter;
import com.proj.minecraftskins.ui.MainView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Builds the tabs from the content file and shows the screen of the tab tapped.
 */
public class MainPresenterImpl implements MainPresenter {
    static final String CONTENT_FILE = "content.json";
    static final int UNSELECTED_COLOR = Color.DKGRAY;
    Context context;
    MainView view;
    JSONArray tabs = new JSONArray();

    public MainPresenterImpl(Context context, MainView view) {
        this.context = context;
        this.view = view;
    }

    private static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            // The \A delimiter matches only the start of input, so next returns the whole file as
            // one token; an empty file throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Override
    public void loadTabs() {
        try {
            // A read or parse error is logged with no tabs added; an error partway through the
            // loop keeps the tabs already added.
            tabs = new JSONObject(readAsset(context, CONTENT_FILE)).getJSONArray("tabs");
            for (int i = 0; i < tabs.length(); i++) {
                view.addTab(tabs.getJSONObject(i).getString("icon"), i);
            }
            if (tabs.length() > 0) {
                // The first tab opens at once, so a good load never leaves the container empty.
                onTabClick(0);
            }
        } catch (IOException | JSONException e) {
            Log.e("MainPresenter", "content not read", e);
        }
    }

    @Override
    public void onTabClick(int position) {
        try {
            for (int i = 0; i < tabs.length(); i++) {
                JSONObject tab = tabs.getJSONObject(i);
                // Only the tapped tab gets its own "color"; all others turn dark grey. For
                // example, tapping tab 2 of 4 colours tab 2 and greys tabs 0, 1 and 3.
                view.setTabColor(tab.getString("icon"), i, i == position
                    ? Color.parseColor(tab.getString("color")) : UNSELECTED_COLOR);
            }
            JSONObject tab = tabs.getJSONObject(position);
            String kind = tab.getString("kind");
            if (kind.equals("favorites")) {
                view.showFavorites();
                return;
            }
            String name = tab.getString("name");
            // optBoolean gives false when "search" is missing.
            boolean isSearch = tab.optBoolean("search");
            // Any kind other than "favorites" and "grid" opens a list, and only grids carry a
            // Usage; a missing "usage" gives null text, which the usage screen replaces with the
            // default text.
            if (kind.equals("grid")) {
                // A missing "items" gives null from optJSONArray, which Item.fromJson turns into
                // an empty list.
                view.showGridFragment(Item.fromJson(tab.optJSONArray("items")), name, isSearch,
                    new Usage(tab.optString("usage", null)));
            } else {
                view.showListFragment(Item.fromJson(tab.optJSONArray("items")), name, isSearch);
            }
        } catch (JSONException e) {
            Log.e("MainPresenter", "tab not read", e);
        }
    }

    @Override
    public void onBackPressed() {
        // The cast holds only when the presenter was built with an Activity as its context.
        Activity activity = (Activity) context;
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Pops one screen per press; with an empty back stack the activity closes.
            fragmentManager.popBackStack();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
        Application application = (Application) context.getApplicationContext();
        if (application.showAdOnResume) {
            // The flag is cleared before the ad is shown, so each time it is set yields one
            // interstitial.
            application.showAdOnResume = false;
            view.onReady();
        }
    }

    @Override
    public void onStop() {
    }
}
