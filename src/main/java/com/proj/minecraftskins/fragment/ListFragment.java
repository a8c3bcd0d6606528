/*
 * Reuses SearchGridFragment's arguments and setup, then switches the grid to a single column and
 * hides the usage card.
 */
package com.proj.minecraftskins.fragment;

import android.view.View;

import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.model.Usage;

import java.util.ArrayList;

/**
 * The same browsing as SearchGridFragment, in one column and without the usage card.
 */
public class ListFragment extends SearchGridFragment {
    public static ListFragment newInstance(ArrayList<Item> list, boolean isShowBack, String name,
                                           boolean isSearch) {
        ListFragment fragment = new ListFragment();
        // Borrows the bundle SearchGridFragment builds, with an empty Usage because the card is
        // hidden here anyway.
        fragment.setArguments(SearchGridFragment.newInstance(list, isShowBack, name, isSearch,
            new Usage()).getArguments());
        return fragment;
    }

    @Override
    public void setupViews() {
        // The parent's setup runs first, so the single column and the hidden card are the last
        // values set.
        super.setupViews();
        gridView.setNumColumns(1);
        usageCard.setVisibility(View.GONE);
    }
}
