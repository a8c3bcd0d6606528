/*
 * Shows the saved favorites in a swipeable list backed by a FavoritesPresenter. setItems fills the
 * list and setMenuCreator installs the swipe menu. The first menu action asks the presenter to
 * delete the row, and deleteItem and refresh update the adapter and list when called back. A row
 * tap goes to the presenter, which can open another screen through showFragment.
 */
package com.proj.minecraftskins.fragment;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.adapter.FavoritesAdapter;
import com.proj.minecraftskins.impl.FavoritesPresenterImpl;
import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.presenter.FavoritesPresenter;
import com.proj.minecraftskins.presenter.Presenter;
import com.proj.minecraftskins.view.FavoritesView;

import java.util.ArrayList;

public class FavoritesFragment extends BaseFragment implements AdapterView.OnItemClickListener,
    SwipeMenuListView.OnMenuItemClickListener, FavoritesView {
    SwipeMenuListView listView;
    FavoritesPresenter presenter;
    FavoritesAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void createPresenter() {
        presenter = new FavoritesPresenterImpl(getActivity(), this);
    }

    /**
     * No arguments are set, and none of this class's overrides read any.
     */
    public static Fragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    public String getTitle() {
        return getString(R.string.favorites);
    }

    /**
     * With both flags false, BaseFragment hides the back icon and collapses the favorite icon on
     * this screen, so no back-key listener is installed.
     */
    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    public void bindViews(View view) {
        listView = view.findViewById(R.id.listViewFavorites);
    }

    @Override
    public void setupViews() {
        listView.setSwipeDirection(1);
    }

    @Override
    public void setupListeners() {
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setItems(ArrayList<Item> list) {
        // A new adapter is built on each call, so deleteItem always works on the adapter set most
        // recently.
        adapter = new FavoritesAdapter(list, getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        listView.setMenuCreator(menuCreator);
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Only menu action index 0 is handled, and the row is removed through the presenter, not
        // here.
        switch (index) {
            case 0:
                presenter.onDeleteItem(position);
                break;
        }
        // In this swipe-list library, returning false closes the open menu after the tap.
        return false;
    }

    @Override
    public void deleteItem(int position) {
        adapter.removeItem(position);
    }

    @Override
    public void refresh() {
        listView.a();
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        // Added to the back stack with animations, so back returns to the favorites list.
        getActivity()
            .getFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter,
                R.animator.pop_exit).replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null).commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.onItemClick(position);
    }
}
