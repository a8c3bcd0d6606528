/*
 * Base for the content fragments: it runs a fixed setup order, wires the shared toolbar (title,
 * back, share and favorite icons) and places a banner ad. The presenter is created in onCreate,
 * before any view exists. onViewCreated then finds the toolbar views, lets the subclass bind its
 * own views, styles the toolbar, adds back-key handling, runs the subclass setup hooks, calls the
 * presenter's onCreate and starts the ads. onResume and onStop are forwarded to the presenter, and
 * the subclasses here that override onClick call super so share and back keep working.
 */
package com.proj.minecraftskins.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.presenter.Presenter;
import com.proj.minecraftskins.util.ShareUtils;
import com.proj.minecraftskins.util.ViewUtils;
import com.revmob.a_2;
import com.revmob.b_2;
import com.startapp.android.publish.banner.Banner;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    ImageView backButton, favoriteButton;
    /**
     * Set in setupToolbar, so it is zero until onViewCreated has run.
     */
    public int displayWidth;
    ImageView imageShare;
    LayoutInflater layoutInflater;
    public Typeface typeface;
    TextView titleView;
    Banner banner;
    a_2 revMobSession;
    com.revmob.b.b.a_2 revMobAd;

    public abstract void bindViews(View view);

    public abstract int getLayoutId();

    public abstract void createPresenter();

    public abstract String getTitle();

    public abstract boolean showBackButton();

    public abstract boolean isSearchable();

    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract Presenter getPresenter();

    private void findCommonViews(View view) {
        imageShare = view.findViewById(R.id.ivShare);
        titleView = view.findViewById(R.id.tvTitle);
        backButton = view.findViewById(R.id.ivBack);
        favoriteButton = view.findViewById(R.id.ivAddFavorites);
    }

    private void initAds(final View view) {
        banner = view.findViewById(R.id.startBanner);
        banner.hideBanner();
        revMobSession = a_2.a(getActivity(), new b_2() {
            @Override
            public void a() {
            }

            @Override
            public void b(String psID) {
            }
        }, getString(R.string.revmob_key));
        // This listener captures the root view, so b() can add revMobAd to this fragment's
        // bannerLayout.
        revMobAd = revMobSession.b(getActivity(), new b_2() {
            // Shows the StartApp banner instead of the RevMob one
            @Override
            public void a(String message) {
                showBanner();
            }

            @Override
            public void b() {
                showRevMobAd(view);
            }

            @Override
            public void e() {
            }
        });
    }

    private void setupBackKey(View view) {
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is consumed; the matching key-up returns false, so one press pops
                // at most one entry.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popBackStack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void popBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        // With an empty back stack nothing is popped, yet setupBackKey still reports the key as
        // handled, so the activity's onBackPressed is not called.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivShare) {
            // ShareUtils gets the activity's fragmentContainer view, not this fragment's root.
            ShareUtils.shareScreenshot(getActivity(),
                getActivity().findViewById(R.id.fragmentContainer));
        } else if (id == R.id.ivBack) {
            popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onStop();
    }

    private void setupToolbar() {
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "pe_fonts/mine_web.ttf");
        layoutInflater = getActivity().getLayoutInflater();
        displayWidth = ViewUtils.getDisplayWidth(getActivity());
        titleView.setText(getTitle());
        titleView.setTypeface(typeface);
        // INVISIBLE keeps the icon's space in the toolbar; onViewCreated later checks this
        // visibility to decide on back-key handling.
        backButton.setVisibility(showBackButton() ? View.VISIBLE : View.INVISIBLE);
        if (!isSearchable()) {
            hideFavoriteButton();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupToolbar uses the views found here, and setupViews and setupListeners
        // rely on the views that bindViews sets.
        findCommonViews(view);
        bindViews(view);
        setupToolbar();
        // A fragment with no visible back icon gets no key listener, so the back key falls through
        // to the activity.
        if (backButton.getVisibility() == View.VISIBLE) {
            setupBackKey(view);
        }
        setupViews();
        setupListeners();
        imageShare = view.findViewById(R.id.ivShare);
        imageShare.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Called after views are bound and listeners set, so the presenter can push data such as
        // setItems straight into the views.
        getPresenter().onCreate();
        initAds(view);
    }

    public void showBanner() {
        // The ad callback can arrive after the fragment has been detached, when getActivity is
        // null, and the work is then dropped; runOnUiThread moves the view change onto the main
        // thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.showBanner();
                }
            });
        }
    }

    public void showRevMobAd(final View view) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ViewGroup) view.findViewById(R.id.bannerLayout)).addView(revMobAd);
                    revMobAd.e();
                }
            });
        }
    }

    public void hideKeyboard(EditText editText) {
        // Does nothing when no view in the activity has focus; otherwise the given field loses
        // focus and the soft keyboard is closed using the focused view's window token.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            editText.clearFocus();
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                0);
        }
    }

    public void hideFavoriteButton() {
        // Shrinks the icon to zero width and height instead of changing its visibility.
        favoriteButton.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    }
}
