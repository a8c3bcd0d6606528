/*
 * Robolectric tests that drive MainActivity's fragments through their widgets: search filtering,
 * category and skin navigation, the skin page, and permission-gated share and add-to-game. They
 * also cover favorites with swipe-to-delete and the toolbar's share and back actions. The main
 * field is shared by the open, sharedFile and usageText helpers. open launches lazily on its first
 * call and then clicks items in the current grid. Shares are checked by reading the activity start
 * queue of the Robolectric shadow, so the order of clear, peek and get calls decides which start
 * each check sees.
 */
package com.proj.minecraftskins.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.activ.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static com.proj.minecraftskins.AppLaunch.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Set by the test itself or lazily by open. Like every field, it is new in each test because
     * JUnit makes a fresh instance per method.
     */
    MainActivity main;

    /**
     * The screen that the item at the position of the open grid opens.
     */
    @SuppressWarnings("unchecked")
    <T> T open(int position) throws Exception {
        // The first open in a test launches with permission granted, and later calls reuse that
        // activity.
        if (main == null) {
            main = launchGranted();
        }
        ((SearchGridFragment) screen(main)).gridView.performItemClick(null, position, position);
        // Because of erasure this cast checks nothing. A wrong type shows up as ClassCastException
        // where the caller assigns the result, for example ImageFragment page = open(2).
        return (T) screen(main);
    }

    File sharedFile() {
        // Consumes the next started activity, a chooser whose EXTRA_INTENT holds the real share
        // intent. Callers must first clear or peek past earlier starts.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(
            Intent.EXTRA_INTENT);
        // The stream Uri's path is read as a local file path, which holds only for file Uris.
        return new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void searchFiltersIgnoringCaseAndClearBringsAllBack() throws Exception {
        SearchGridFragment grid = (SearchGridFragment) screen(launchGranted());
        // Upper-case NINJA still leaves one of the four skins, so matching ignores case.
        grid.searchField.setText("NINJA");
        assertEquals(1, grid.adapter.getCount());
        grid.clearButton.performClick();
        // Clearing brings all four back and hides the clear button as INVISIBLE rather than GONE.
        assertEquals(4, grid.adapter.getCount());
        assertEquals(View.INVISIBLE, grid.clearButton.getVisibility());
    }

    @Test
    public void categoriesSkinsAndUsageOpenTheirScreens() throws Exception {
        main = launchGranted();
        // Item 0 of the top grid opens another grid with two skins.
        SearchGridFragment knights = open(0);
        assertEquals(2, knights.adapter.getCount());
        knights.usageCard.performClick();
        assertEquals(main.getString(R.string.usage), usageText());
        // The two back presses undo the usage screen and the category, so open(1) clicks the top
        // grid again.
        main.onBackPressed();
        main.onBackPressed();
        ListFragment archers = open(1);
        // This list screen shows one column and collapses its action bar to zero height.
        assertEquals(1, archers.gridView.getNumColumns());
        assertEquals(0, archers.actionBar.getLayoutParams().height);
        // Row 1 of that list opens the Desert Archer skin page.
        archers.gridView.performItemClick(null, 1, 1);
        assertEquals("Desert Archer", ((ImageFragment) screen(main)).getTitle());
        main.onBackPressed();
        main.onBackPressed();
        ((SearchGridFragment) screen(main)).usageCard.performClick();
        assertTrue(usageText().startsWith("Tap a skin to open it"));
    }

    String usageText() {
        // Throws NullPointerException if the current screen has no view or no tvUsage inside it.
        return ((TextView) screen(main).getView().findViewById(R.id.tvUsage)).getText().toString();
    }

    @Test
    public void skinPageShowsImageAndDescription() throws Exception {
        ImageFragment page = open(2);
        assertEquals("A fighter in green leather.", page.descView.getText().toString());
        // Polls up to 100 times at 50 ms each, about 5 s, idling the main looper after each sleep
        // so tasks posted to it run. It stops early once the bar is no longer VISIBLE.
        for (int i = 0; i < 100 && page.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.INVISIBLE, page.progressBar.getVisibility());
    }

    @Test
    public void shareAndAddToGameRunOnlyAfterGrant() throws Exception {
        ImageFragment page = open(2);
        page.shareButton.performClick();
        // Drops whatever the click itself started, so any later start must come from a grant
        // result.
        shadowOf(main).clearNextStartedActivities();
        // 355 is the page's permission request code. A result of -1 (denied) must start nothing,
        // and 0 (granted) runs the pending share.
        page.onRequestPermissionsResult(355, null, new int[] { -1 });
        assertNull(shadowOf(main).getNextStartedActivity());
        page.onRequestPermissionsResult(355, null, new int[] { 0 });
        // peek leaves the chooser queued. sharedFile then consumes it, which leaves the game
        // launch as the next start checked below.
        assertEquals("Green Warrior", shadowOf(main).peekNextStartedActivity()
            .<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sharedFile().length() > 0);

        // Registers a launcher activity for the game package so that a launch intent for it
        // resolves.
        ComponentName game = new ComponentName("com.mojang.minecraftpe", "Game");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(game, launcher);
        page.addToGameButton.performClick();
        page.onRequestPermissionsResult(355, null, new int[] { 0 });
        // The grant after the add click must launch the game and write a non-empty skin file under
        // external storage.
        assertEquals(game, shadowOf(main).getNextStartedActivity().getComponent());
        assertTrue(new File(Environment.getExternalStorageDirectory(),
            "games/com.mojang/minecraftpe/custom.png").length() > 0);
    }

    @Test
    public void favoriteIsListedOpensAndIsDeletedBySwipe() throws Exception {
        this.<ImageFragment>open(3).addToFavoritesButton.performClick();
        main.onBackPressed();
        // A skin already in favorites shows its add button as INVISIBLE.
        assertEquals(View.INVISIBLE, this.<ImageFragment>open(3).addToFavoritesButton.getVisibility());
        ViewGroup tabs = main.findViewById(R.id.linearLayoutTabHost);
        tabs.getChildAt(2).performClick();
        FavoritesFragment favorites = (FavoritesFragment) screen(main);
        // Row 0 is the only favorite, Shadow Ninja.
        favorites.listView.performItemClick(null, 0, 0);
        assertEquals("Shadow Ninja", ((ImageFragment) screen(main)).getTitle());
        main.onBackPressed();
        // Looked up again after back rather than reusing the earlier reference.
        favorites = (FavoritesFragment) screen(main);
        assertEquals(1, favorites.listView.getCount());

        // y is half the first row's bottom, so both touches land on row 0.
        int y = favorites.listView.getChildAt(0).getBottom() / 2;
        // Action 0 is ACTION_DOWN at x 300 and action 1 is ACTION_UP at x 20, a 280 px leftward
        // swipe. With direction 1 it opens the menu when 280 > width / 4, that is, for a list
        // narrower than 1120 px.
        favorites.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 300, y, 0));
        favorites.listView.dispatchTouchEvent(MotionEvent.obtain(0, 9, 1, 20, y, 0));
        screen(main);
        // The opened row holds the item view followed by the menu buttons, so child 1 is the first
        // button, Delete.
        TextView delete = (TextView) ((ViewGroup) favorites.listView.getChildAt(0)).getChildAt(1);
        assertEquals("Delete", delete.getText().toString());
        delete.performClick();
        assertEquals(0, favorites.listView.getCount());
        // Selecting the tab again still lists nothing, so the removed favorite does not come back.
        tabs.getChildAt(2).performClick();
        assertEquals(0, ((FavoritesFragment) screen(main)).listView.getCount());
    }

    @Test
    public void toolbarSharesScreenshotAndGoesBackAndBannerFallsBack() throws Exception {
        ImageFragment page = open(2);
        assertEquals(View.VISIBLE, page.banner.getVisibility());
        shadowOf(main).clearNextStartedActivities();
        // The toolbar share needs no permission result here and shares a non-empty file at once.
        page.imageShare.performClick();
        assertTrue(sharedFile().length() > 0);
        page.backButton.performClick();
        // After going back, the screen below shows its back button as INVISIBLE.
        assertEquals(View.INVISIBLE, ((BaseFragment) screen(main)).backButton.getVisibility());
        // A back key sent to the page's own view also returns to the grid.
        this.<ImageFragment>open(2).getView().dispatchKeyEvent(
            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen(main) instanceof SearchGridFragment);
    }
}
