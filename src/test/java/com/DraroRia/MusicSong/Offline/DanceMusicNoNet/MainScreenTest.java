/*
 * Drives MainActivity under Robolectric through launch, paging, empty and offline states, playback
 * controls, search, drawer ads, Back handling and the Downloads permission flow. Before each test,
 * TestSupport.setUp runs, AppState.songsUrl is pointed at the songs endpoint and two local media
 * rows are installed. Each test then builds the activity with start(). The helpers always read the
 * last fragment in the fragment manager and its rv_song_by_cat list, so assertions follow
 * whichever screen is on top. Connectivity is switched by swapping the shadow's active
 * NetworkInfo, and every wait goes through TestSupport.waitFor.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.TestMediaProvider;
import app.TestSupport;
import app.model.Song;
import app.util.AppState;

/** The main screen: All songs, search, the drawer with its ads, Back, Downloads and the player panel. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Granted before launch in the first test, and expected as the first requested permission when
     * Downloads is opened without it.
     */
    private static final String PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * One Robolectric application serves both the connectivity shadow and the permission grants,
     * so a change made through it is what the activity sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can drive the lifecycle (pause, stop, destroy) after the screen is up.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // The URL ends in "page=" so a page number can follow it. Some tests repoint it at a
        // missing or search endpoint, and this line restores the songs endpoint for every test.
        AppState.songsUrl = AppState.serverAddress + "api/songs?page=";
        // Two local songs; the first test expects AppState.songs to hold exactly these two, with
        // "Local One" first.
        TestMediaProvider.install(new String[]{"Local One", "Ann Band", "First"}, new String[]{"Local Two", "Bo", "Second"});
    }

    private void start() {
        // setup() runs the whole launch, so any permission grant must happen before start() for
        // the launch to see it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The list of the screen on top. */
    private RecyclerView list() {
        // The last fragment in the list is treated as the screen on top; null is returned while
        // there is no fragment or view yet.
        java.util.List<androidx.fragment.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        View top = shown.isEmpty() ? null : shown.get(shown.size() - 1).getView();
        return top == null ? null : top.findViewById(R.id.rv_song_by_cat);
    }

    private int rows() {
        RecyclerView list = list();
        // Returns 0 while the list or its adapter is missing, so conditions such as rows() == 10
        // can be polled from the moment the activity starts.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private View row(int position) {
        // A view holder exists only once the row has been laid out, so the wait comes before the
        // lookup to avoid a null itemView.
        TestSupport.waitFor(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowTitle(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_song_title)).getText().toString();
    }

    private View emptyView() {
        // The empty or error layout is the first child of fl_empty in the list's parent; tests
        // wait until this is non-null before reading its message or pressing retry.
        return ((ViewGroup) ((View) list().getParent()).findViewById(R.id.fl_empty)).getChildAt(0);
    }

    private CharSequence emptyMessage() {
        return ((TextView) emptyView().findViewById(R.id.tv_empty_msg)).getText();
    }

    private String title() {
        // String.valueOf keeps a null title comparable instead of throwing.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Drops the network; returns it for the way back. */
    private NetworkInfo goOffline() {
        // The previous NetworkInfo is returned so the test can restore the exact same object
        // later; setting null makes the active network read as absent.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        return network;
    }

    private void select(int id) {
        // Calls the selection handler directly with the menu item, so the drawer's own logic
        // (including the ad counter) runs without opening the drawer.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(id));
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void startShowsDrawerToolbarPanelAndAllSongsAndLoadsTheLibrary() {
        // Granted before start() so the launch can create the scan folder and read the two local
        // songs checked below.
        shadowOf(app).grantPermissions(PERMISSION);
        start();
        // 10 rows is the first server page; 2 is the number of local songs installed in setUp.
        TestSupport.waitFor(() -> rows() == 10 && AppState.songs.size() == 2);
        assertEquals("All Songs", title());
        assertEquals(7, activity.navigationView.getMenu().size());
        assertEquals("Morning Beat", rowTitle(0));
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, activity.slidingPanel.getPanelState());
        assertTrue(new File(AppState.scanPath).isDirectory());
        assertEquals("Local One", AppState.songs.get(0).getTitle());
    }

    @Test
    public void pagingStopsAtAnEmptyPageAndAnErrorRetriesTheSamePage() {
        start();
        TestSupport.waitFor(() -> rows() == 10);
        // offline at the end: no loading row stays, and paging goes on once back online
        NetworkInfo network = goOffline();
        list().scrollToPosition(9);
        TestSupport.waitFor(() -> true);
        assertEquals(10, rows());
        // Once back online, scrolling away and back to the end fetches page 2. 10 + 5 = 15, so
        // that page holds 5 songs.
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        list().scrollToPosition(0);
        TestSupport.waitFor(() -> true);
        list().scrollToPosition(9);
        TestSupport.waitFor(() -> rows() == 15);
        // Reaching the end of 15 rows again asks for page 3, which is empty, so the count stays 15
        // and paging stops.
        list().scrollToPosition(14);
        TestSupport.waitFor(() -> true);
        list().scrollToPosition(0);
        list().scrollToPosition(14);
        TestSupport.waitFor(() -> true);
        assertEquals(15, rows());

        // a failed first page shows the server error; retry asks for that same page 1
        AppState.songsUrl = AppState.serverAddress + "api/missing?page=";
        select(R.id.nav_allsongs);
        TestSupport.waitFor(() -> emptyView() != null);
        assertEquals(app.getString(R.string.err_server), emptyMessage());
        // The URL is restored before retry. Getting 10 rows with "Morning Beat" first shows that
        // retry asked for page 1, not page 2.
        AppState.songsUrl = AppState.serverAddress + "api/songs?page=";
        emptyView().findViewById(R.id.btn_empty_try).performClick();
        TestSupport.waitFor(() -> rows() == 10);
        assertEquals("Morning Beat", rowTitle(0));
    }

    @Test
    public void emptyAndOfflineLayoutsRetry() {
        // A search for "nothing" returns an empty first page, so the no-songs message is shown
        // instead of rows.
        AppState.songsUrl = AppState.serverAddress + "api/search?q=nothing&page=";
        start();
        TestSupport.waitFor(() -> emptyView() != null);
        assertEquals(app.getString(R.string.err_no_songs_found), emptyMessage());

        // A retry while offline shows the not-connected message at once, with no wait, before any
        // request is made.
        NetworkInfo network = goOffline();
        AppState.songsUrl = AppState.serverAddress + "api/songs?page=";
        emptyView().findViewById(R.id.btn_empty_try).performClick();
        assertEquals(app.getString(R.string.err_internet_not_conn), emptyMessage());

        // Back online, the same retry button loads page 1 and makes the list visible again.
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        emptyView().findViewById(R.id.btn_empty_try).performClick();
        TestSupport.waitFor(() -> rows() == 10);
        assertEquals(View.VISIBLE, list().getVisibility());
    }

    @Test
    public void tapPlaysTheListAndThePanelControlsIt() {
        start();
        TestSupport.waitFor(() -> rows() == 10);
        // Tapping row 2 queues the whole 10-row list, shows that row's title in the mini player
        // and collapses the panel into view.
        row(2).performClick();
        TestSupport.runServices();
        TestSupport.waitFor(() -> PlayerService.player != null && PlayerService.player.isPlaying());
        assertEquals(10, AppState.playQueue.size());
        assertEquals(rowTitle(2), ((TextView) activity.findViewById(R.id.tv_mini_title)).getText());
        TestSupport.waitFor(activity, () -> activity.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);

        // Mini play pauses; mini next moves playPosition from 2 to 3; the full player's previous
        // button brings it back to 2.
        activity.findViewById(R.id.iv_mini_play).performClick();
        TestSupport.runServices();
        assertFalse(PlayerService.player.isPlaying());
        activity.findViewById(R.id.iv_mini_next).performClick();
        TestSupport.runServices();
        TestSupport.waitFor(() -> PlayerService.player.isPlaying());
        assertEquals(3, AppState.playPosition);
        activity.findViewById(R.id.iv_player_previous).performClick();
        TestSupport.runServices();
        assertEquals(2, AppState.playPosition);

        // leaving while paused stops the player
        TestSupport.waitFor(() -> PlayerService.player.isPlaying());
        activity.findViewById(R.id.iv_player_play).performClick();
        TestSupport.runServices();
        controller.pause().stop().destroy();
        assertEquals("action.ACTION_STOP", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void playbackRedrawsTheOpenList() {
        start();
        TestSupport.waitFor(() -> rows() == 10);
        // The playing marker is hidden before the tap and must appear on the same row after
        // playback starts, without reopening the list.
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_song_playing).getVisibility());
        row(1).performClick();
        TestSupport.runServices();
        TestSupport.waitFor(() -> row(1).findViewById(R.id.iv_song_playing).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchListsMatchesAndANewSearchRestarts() {
        start();
        TestSupport.waitFor(() -> rows() == 10);
        MenuItem search = activity.mainToolbar.getMenu().findItem(R.id.menu_search);
        // The action view is expanded before setQuery, and submit=true runs the search: "nova"
        // gives 5 rows, and the query becomes the title.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("nova", true);
        TestSupport.waitFor(() -> rows() == 5);
        assertEquals("nova", title());
        ((SearchView) activity.mainToolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("blue hours", true);
        TestSupport.waitFor(() -> rows() == 1);
        assertEquals("Blue Hours", rowTitle(0));

        // after a search whose last page came, a new search pages on, also past an offline attempt
        ((SearchView) activity.mainToolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("zzz", true);
        TestSupport.waitFor(() -> emptyView() != null);
        assertEquals(app.getString(R.string.err_no_songs_found), emptyMessage());
        ((SearchView) activity.mainToolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("e", true);
        TestSupport.waitFor(() -> rows() == 10);
        // An end-of-list attempt while offline fails, and after the network returns, scrolling
        // back to the end still loads page 2 (10 + 5 = 15).
        NetworkInfo network = goOffline();
        list().scrollToPosition(9);
        TestSupport.waitFor(() -> true);
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        list().scrollToPosition(0);
        TestSupport.waitFor(() -> true);
        list().scrollToPosition(9);
        TestSupport.waitFor(() -> rows() == 15);
    }

    @Test
    public void everyThirdDrawerSelectionShowsTheInterstitialFirst() {
        start();
        // The ad branch is taken only with a loaded ad, so the test waits until one exists.
        TestSupport.waitFor(() -> activity.interstitialAd != null);
        select(R.id.nav_favourite);
        assertEquals("Favourite", title());
        select(R.id.nav_albums);
        assertEquals("Albums", title());
        // After two selections the counter reads 3, so the next selection is the one that shows
        // the ad.
        assertEquals(3, activity.adCounter);
        // Called directly rather than through select(), so the title can be checked before the ad
        // is dismissed.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_myplaylist));
        // the screen waits for the ad to be dismissed
        assertEquals("Albums", title());
        TestSupport.waitFor(() -> "My Playlist".equals(title()));
        assertTrue(activity.interstitialAd != null);
        // After the ad, another one is loaded and the counter is back at 1.
        assertEquals(1, activity.adCounter);

        // with no ad loaded the third selection opens at once
        select(R.id.nav_favourite);
        select(R.id.nav_albums);
        // Dropping the loaded ad makes the third selection open All Songs synchronously, and the
        // counter still returns to 1.
        activity.interstitialAd = null;
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_allsongs));
        assertEquals("All Songs", title());
        assertEquals(1, activity.adCounter);

        // an ad that fails to show lets the screen open and the cycle restart
        select(R.id.nav_favourite);
        select(R.id.nav_albums);
        // This ad reports a show failure. The failure is posted on the decor view, so it arrives
        // only after onNavigationItemSelected has returned.
        activity.interstitialAd = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                activity.getWindow().getDecorView().post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown")));
            }
        };
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_myplaylist));
        TestSupport.waitFor(() -> "My Playlist".equals(title()));
        assertEquals(1, activity.adCounter);
    }

    @Test
    public void backClosesDrawerDialogPanelAndScreenThenAsksToExit() {
        start();
        // Puts one song in the play queue before the panel is shown further down.
        AppState.playQueue.add(new Song("1", "", "", "Artist", "http://localhost/a.mp3", "", "", "Queued", "0:01", "", "0", "0", "0", "0"));
        select(R.id.nav_favourite);
        // Back closes things in a fixed order: first the open drawer.
        activity.drawerLayout.openDrawer(Gravity.START);
        TestSupport.waitFor(activity, () -> activity.drawerLayout.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        TestSupport.waitFor(activity, () -> !activity.drawerLayout.isDrawerOpen(Gravity.START));

        // Next, a dialog held in activity.dialog is dismissed.
        activity.dialog = new AlertDialog.Builder(activity).setMessage("chooser").show();
        activity.onBackPressed();
        assertFalse(activity.dialog.isShowing());

        activity.contentHelper.showLocalContent();
        TestSupport.waitFor(activity, () -> activity.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Next, an expanded panel collapses while the screen stays on Favourite.
        activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        TestSupport.waitFor(activity, () -> activity.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
        activity.onBackPressed();
        TestSupport.waitFor(activity, () -> activity.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
        assertEquals("Favourite", title());

        // Next, the back stack is popped to the root All Songs screen.
        activity.onBackPressed();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals("All Songs", title());

        // At the root, Back asks before exiting, offering Cancel, Rate app and a positive button
        // that finishes the activity.
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Cancel", exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Rate app", exit.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> activity.isFinishing());
    }

    @Test
    public void downloadsAsksForStorageAndListsTheMusicFolder() {
        start();
        // Without the permission, Downloads only requests it; the title stays at All Songs.
        select(R.id.nav_downloads);
        assertEquals(PERMISSION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("All Songs", title());

        // Request code 1 with a denial shows the cannot-use-features toast.
        activity.onRequestPermissionsResult(1, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.err_cannot_use_features), ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(PERMISSION);
        // Once granted, Downloads opens under the tag "Downloads" and lists the 2 local songs from
        // setUp.
        activity.onRequestPermissionsResult(1, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Downloads", title());
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Downloads") != null && rows() == 2);

        // the screen is left before its query runs: the query still runs without it
        List<Runnable> queries = new ArrayList<>();
        // The executor collects AsyncTask work instead of running it. The activity is destroyed
        // first, then the queued query runs, and it must complete without throwing.
        ShadowPausedAsyncTask.overrideExecutor(queries::add);
        activity.onRequestPermissionsResult(1, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.waitFor(() -> !queries.isEmpty());
        controller.pause().stop().destroy();
        queries.forEach(Runnable::run);
    }
}
