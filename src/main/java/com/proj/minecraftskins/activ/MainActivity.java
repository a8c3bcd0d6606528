/*
 * Hosts the main screen: a tab bar and one fragment container, driven by a MainPresenter through
 * the MainView and TabView methods. On Android 6.0 and later, tabs are loaded only after the
 * storage-write permission is granted; on older releases they load at once. A tab click sends the
 * tab's stored position to the presenter, and showListFragment, showGridFragment and showFavorites
 * each swap the fragment in the container. Every touch also passes through a GestureDetector. Two
 * ad SDKs are set up in createPresenter, and their ads are loaded when onReady is called.
 */
package com.proj.minecraftskins.activ;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.Application;
import com.proj.minecraftskins.fragment.FavoritesFragment;
import com.proj.minecraftskins.fragment.ListFragment;
import com.proj.minecraftskins.fragment.SearchGridFragment;
import com.proj.minecraftskins.gesture.GestureListener;
import com.proj.minecraftskins.impl.MainPresenterImpl;
import com.proj.minecraftskins.model.Item;
import com.proj.minecraftskins.model.Usage;
import com.proj.minecraftskins.presenter.MainPresenter;
import com.proj.minecraftskins.presenter.Presenter;
import com.proj.minecraftskins.ui.MainView;
import com.proj.minecraftskins.util.ViewUtils;
import com.proj.minecraftskins.view.TabView;
import com.revmob.a_2;
import com.revmob.b_2;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener, MainView,
    TabView {
    ImageView backgroundImage;
    LinearLayout tabHost;
    MainPresenter presenter;
    StartAppAd startAppAd;
    GestureDetector gestureDetector;
    private a_2 revMobSession;
    private com.revmob.b.c.a_2 revMobAd;
    String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Must equal the literal case 2016 in onRequestPermissionsResult; if one is changed without
     * the other, the grant branch that calls loadTabs is never reached.
     */
    final int requestCode = 2016;

    /**
     * Creates the StartApp ad holder and builds revMobSession from the revmob_key string; loadAds
     * and loadRevMobAd use both, so this must run before onReady.
     */
    private void initAds() {
        startAppAd = new StartAppAd(this);
        revMobSession = a_2.a(this, new b_2() {
            @Override
            public void a() {
            }
        }, getString(R.string.revmob_key));
    }

    private void loadAds() {
        startAppAd.loadAd();
        loadRevMobAd();
    }

    @Override
    public void addTab(String name, int position) {
        View llContainer = getLayoutInflater().inflate(R.layout.item_tab, null);
        ImageView tab = llContainer.findViewById(R.id.imageViewTab);
        // Zero width with weight 1 shares the tab bar's width equally among all tabs.
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
            1.0f));
        // The tab position is read back in onClick
        tab.setTag(position);
        tab.setOnClickListener(this);
        ViewUtils.loadImage(this, name, tab);
        tabHost.addView(tab);
    }

    @Override
    public void setTabColor(String name, int position, int color) {
        // Relies on tabs being added in position order, so that the child index equals the
        // position given to addTab.
        ImageView tab = tabHost.getChildAt(position).findViewById(
            R.id.imageViewTab);
        tab.setBackgroundColor(color);
        ViewUtils.loadImage(this, name, tab);
    }

    @Override
    public void showListFragment(ArrayList<Item> list, String name, boolean isSearch) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = ListFragment.newInstance(list, false, name, isSearch);
        // The fragment replaces the current one without addToBackStack, so there is no back stack
        // entry to return to the previous tab's content.
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showGridFragment(ArrayList<Item> list, String name, boolean isSearch, Usage usage) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = SearchGridFragment.newInstance(list, false, name, isSearch, usage);
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The gesture detector sees each touch first and its result is ignored; normal dispatch
        // still runs, so child views keep receiving touches.
        gestureDetector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void createPresenter() {
        presenter = new MainPresenterImpl(this, this);
        StartAppAd.disableSplash();
        StartAppSDK.init(this, getString(R.string.start_app_application_id), false);
        // Android 6.0 and later grant permissions at run time, so tabs load from
        // onRequestPermissionsResult; older releases grant at install, so loading starts here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        } else {
            presenter.loadTabs();
        }
        initAds();
        gestureDetector = new GestureDetector(this, new GestureListener(this, this));
    }

    @Override
    public void findViews() {
        backgroundImage = findViewById(R.id.imageViewBackground);
        tabHost = findViewById(R.id.linearLayoutTabHost);
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void setUpViewData() {
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onReady() {
        loadAds();
    }

    @Override
    public void showFavorites() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = FavoritesFragment.newInstance();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back is handed wholly to the presenter; super is not called, so the activity does not
        // finish on its own.
        presenter.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageViewTab) {
            // The Integer tag set in addTab is unboxed here; for example, the tab added at
            // position 2 calls onTabClick(2).
            presenter.onTabClick((int) v.getTag());
        }
    }

    public void loadRevMobAd() {
        revMobAd = revMobSession.a(this, new b_2() {
            // Shows the StartApp ad instead of the RevMob one
            @Override
            public void a(String message) {
                startAppAd.showAd();
            }

            @Override
            public void b() {
                revMobAd.a();
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2016:
                // Only a grant of the single requested permission calls loadTabs; an empty array,
                // which Android returns for a cancelled request, or a denial does nothing.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    presenter.loadTabs();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // super.onStop runs first, so BaseActivity still forwards onStop to the presenter.
        super.onStop();
        // These fields live on the Application object, so the reset is visible to every activity
        // and fragment that reads them.
        if (ViewUtils.isAppInBackground(this)) {
            ((Application) getApplication()).adCounter = 0;
            ((Application) getApplication()).showAdOnResume = true;
        }
    }
}
