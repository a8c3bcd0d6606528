/*
 * Screen that shows a Usage's text, taken from the bundle built by newInstance, under the "name"
 * argument as title, with a back button and no search. It does no presenter work: createPresenter
 * is empty and getPresenter returns a presenter with empty methods, so lifecycle calls have
 * something to reach.
 */
package com.proj.minecraftskins.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.model.Usage;
import com.proj.minecraftskins.presenter.Presenter;

/**
 * The how-to text under the shared toolbar, with back.
 */
public class UsageFragment extends BaseFragment {
    TextView usageView;
    /**
     * The screen only shows a text, so its presenter has nothing to do.
     */
    Presenter presenter = new Presenter() {
        @Override
        public void onCreate() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onStop() {
        }
    };

    public static UsageFragment newInstance(Usage usage, String name) {
        UsageFragment fragment = new UsageFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        // Usage is Serializable, so it travels in the bundle and comes back when the fragment is
        // recreated.
        args.putSerializable("usage", usage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usage;
    }

    @Override
    public void createPresenter() {
    }

    @Override
    public String getTitle() {
        return getArguments().getString("name");
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    public void bindViews(View view) {
        // setupViews dereferences usageView, so this lookup must have run before it.
        usageView = view.findViewById(R.id.tvUsage);
    }

    @Override
    public void setupViews() {
        String text = ((Usage) getArguments().getSerializable("usage")).getText();
        // A Usage without text, such as one built with the no-argument constructor, falls back to
        // the R.string.usage text.
        usageView.setText(text == null ? getString(R.string.usage) : text);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }
}
