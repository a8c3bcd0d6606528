package com.proj.minecraftskins.presenter;

import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.model.Usage;

/**
 * Calls from a grid screen: usage and search setup, filtering as the search text changes, and taps
 * on items or the usage card.
 */
public interface GridPresenter extends Presenter {
    void setUsage(Usage usage);

    void setSearchEnabled(boolean isSearch);

    void onSearchTextChanged(CharSequence text);

    void onItemClick(Item item);

    void onUsageClick();
}
