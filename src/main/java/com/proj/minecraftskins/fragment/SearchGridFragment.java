/*
 * Shows a grid of items with a search field and a usage card, driven by a GridPresenter built from
 * the item list in the arguments. Text changes, item taps and usage-card taps go to the presenter.
 * setItems, setActionBarHeight and the show methods are for the presenter to call. Each show
 * method replaces the container with a list, grid, image or usage fragment, with animations, and
 * pushes the change onto the back stack. Touching the grid or tapping the toolbar back icon hides
 * the keyboard.
 */
package com.proj.minecraftskins.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.adapter.GridAdapter;
import com.proj.minecraftskins.impl.GridPresenterImpl;
import com.proj.minecraftskins.model.ImageItem;
import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.model.Usage;
import com.proj.minecraftskins.presenter.GridPresenter;
import com.proj.minecraftskins.presenter.Presenter;
import com.proj.minecraftskins.view.SearchGridView;

import java.util.ArrayList;

public class SearchGridFragment extends BaseFragment implements TextWatcher, View.OnTouchListener,
    AdapterView.OnItemClickListener, SearchGridView {
    GridView gridView;
    EditText searchField;
    ImageView clearButton;
    LinearLayout actionBar;
    CardView usageCard;
    GridPresenter presenter;
    GridAdapter adapter;

    /**
     * Stores all five parameters in the arguments; createPresenter, getTitle, showBackButton and
     * setupViews read them back by key.
     */
    public static SearchGridFragment newInstance(ArrayList<Item> tab, boolean isShowBack,
                                                 String name, boolean isSearch, Usage usage) {
        SearchGridFragment fragment = new SearchGridFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShowBack", isShowBack);
        args.putString("name", name);
        args.putParcelableArrayList("tab", tab);
        args.putBoolean("isSearch", isSearch);
        args.putSerializable("usage", usage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid;
    }

    @Override
    public void createPresenter() {
        Bundle arguments = getArguments();
        presenter = new GridPresenterImpl(getActivity(), this,
            arguments.getParcelableArrayList("tab"));
        // The usage travels through the arguments as a Serializable and reaches the presenter
        // before any view exists.
        presenter.setUsage((Usage) arguments.getSerializable("usage"));
    }

    @Override
    public String getTitle() {
        return getArguments().getString("name");
    }

    @Override
    public boolean showBackButton() {
        return getArguments().getBoolean("isShowBack");
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    public void bindViews(View view) {
        gridView = view.findViewById(R.id.gridViewItems);
        searchField = view.findViewById(R.id.etSearch);
        clearButton = view.findViewById(R.id.ivIconClear);
        actionBar = view.findViewById(R.id.llActionBar);
        usageCard = view.findViewById(R.id.cardViewUsage);
    }

    @Override
    public void setupViews() {
        // Runs in onViewCreated, after createPresenter, so the presenter already exists here.
        presenter.setSearchEnabled(getArguments().getBoolean("isSearch"));
    }

    @Override
    public void setupListeners() {
        searchField.addTextChangedListener(this);
        clearButton.setOnClickListener(this);
        gridView.setOnTouchListener(this);
        usageCard.setOnClickListener(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ivIconClear) {
            // Clearing the text fires onTextChanged with an empty string, which hides this button
            // and sends the empty query to the presenter.
            searchField.setText("");
        } else if (id == R.id.ivBack) {
            // BaseFragment.onClick has already popped the back stack for this id; the keyboard is
            // hidden afterwards.
            hideKeyboard(searchField);
        } else if (id == R.id.cardViewUsage) {
            presenter.onUsageClick();
        }
    }

    @Override
    public void setItems(ArrayList<Item> list) {
        adapter = new GridAdapter(list, getActivity());
        // The item click listener is attached here, so grid taps do nothing until the first
        // setItems call.
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the item up in the current adapter, so after a new setItems call a position refers
        // to the new list.
        presenter.onItemClick((Item) adapter.getItem(position));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        hideKeyboard(searchField);
        // false leaves the touch unconsumed, so the grid still scrolls and reports item clicks.
        return false;
    }

    @Override
    public void showListFragment(ArrayList<Item> list, String name, boolean isSearch) {
        getActivity()
            .getFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter,
                R.animator.pop_exit)
            .replace(R.id.fragmentContainer, ListFragment.newInstance(list, true, name, isSearch),
                "List").addToBackStack(null).commit();
    }

    @Override
    public void showGridFragment(ArrayList<Item> list, String name, boolean isSearch) {
        // A nested grid gets isShowBack true and a fresh Usage, so it shows the back icon and
        // handles the back key.
        getActivity()
            .getFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter,
                R.animator.pop_exit)
            .replace(R.id.fragmentContainer,
                newInstance(list, true, name, isSearch, new Usage()), "Grid").addToBackStack(null)
            .commit();
    }

    @Override
    public void showImageFragment(ImageItem obj, String name) {
        getActivity()
            .getFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter,
                R.animator.pop_exit)
            .replace(R.id.fragmentContainer, ImageFragment.newInstance(obj, name), "Image")
            .addToBackStack(null).commit();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing "a" shows the clear icon, and deleting back to "" hides it; every
        // change, including a clear, also goes to the presenter.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        presenter.onSearchTextChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void showUsageFragment(Usage usage) {
        // The usage screen is titled with the app name, not with this grid's title.
        getActivity()
            .getFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter,
                R.animator.pop_exit)
            .replace(R.id.fragmentContainer,
                UsageFragment.newInstance(usage, getString(R.string.app_name))).addToBackStack(null)
            .commit();
    }

    @Override
    public void setActionBarHeight(int height) {
        // The cast requires actionBar's parent to be a LinearLayout, since the parent decides the
        // type of the layout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionBar
            .getLayoutParams();
        layoutParams.height = height;
        actionBar.setLayoutParams(layoutParams);
    }
}
