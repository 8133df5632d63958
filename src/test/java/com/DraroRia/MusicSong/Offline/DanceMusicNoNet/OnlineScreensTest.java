/*
 * Covers the server-backed screens: the album grid in MainActivity leading to SongByCatActivity,
 * song lists by category, artist, playlist and banner, a server playlist's screen, and the
 * favourites and user playlists held by FavoritesStore. Screens are opened in two ways. openMain
 * selects a drawer item in MainActivity. open() builds an activity from an Intent whose extras
 * choose what it loads. Intents a screen starts are read back from its shadow and passed to
 * open(). A FavoritesStore on the same application lets each test check stored favourites and
 * playlists against what the screens show.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import static app.TestSupport.count;
import static app.TestSupport.option;
import static app.TestSupport.row;
import static app.TestSupport.text;
import static app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.TestSupport;
import app.model.PlaylistItem;
import app.model.Song;
import app.util.AppState;
import app.util.FavoritesStore;

/** The server's screens: albums, songs by category, artist, playlist and banner, favourites, my playlists. */
@RunWith(RobolectricTestRunner.class)
public class OnlineScreensTest {

    /**
     * Kept so mainList can read the top fragment and tests can take the activity MainActivity
     * starts.
     */
    private MainActivity main;
    private FavoritesStore store;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Created fresh for each test on the Robolectric application; its counts are compared with
        // what the screens wrote.
        store = new FavoritesStore(RuntimeEnvironment.getApplication());
    }

    private MainActivity openMain(int drawerItem) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer handler is called directly with the menu item, as a user's selection would
        // trigger it.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(drawerItem));
        waitFor(() -> true);
        return main;
    }

    /** The list of the main screen's top screen. */
    private RecyclerView mainList(int id) {
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        // Unlike MainScreenTest's helper, there is no null check, so this is only called after
        // openMain has shown a screen.
        return shown.get(shown.size() - 1).getView().findViewById(id);
    }

    private <T extends BaseActivity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent songsOf(String type, String id, String name) {
        // SongByCatActivity reads these three extras; "type" selects Categories, Artist, Playlist
        // or Banner.
        return new Intent().putExtra("type", type).putExtra("id", id).putExtra("name", name);
    }

    private static RecyclerView songList(BaseActivity activity) {
        return activity.findViewById(R.id.rv_song_by_cat);
    }

    @Test
    public void albumOpensItsSongsAndItsArrowGoesBack() {
        openMain(R.id.nav_albums);
        RecyclerView albums = mainList(R.id.rv_albums);
        // 4 albums; tapping the third starts an Intent named "Blue Hours", which opens a list of 3
        // songs with that name as the toolbar title.
        waitFor(() -> count(albums) == 4);
        TestSupport.tap(albums, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Blue Hours", intent.getStringExtra("name"));

        SongByCatActivity songs = open(SongByCatActivity.class, intent);
        waitFor(() -> count(songList(songs)) == 3);
        assertEquals("Blue Hours", String.valueOf(songs.mainToolbar.getTitle()));
        // The toolbar's navigation arrow finishes the screen.
        TestSupport.tapNavigation(songs.mainToolbar);
        assertTrue(songs.isFinishing());
    }

    @Test
    public void categoryArtistPlaylistAndBannerListTheirSongsAndAPushGoesBackToMain() {
        // Expected counts per source: category 1 has 5 songs, artist 12 has 4 and playlist 2 has
        // 6.
        SongByCatActivity category = open(SongByCatActivity.class, songsOf("Categories", "1", "Pop"));
        waitFor(() -> count(songList(category)) == 5);

        SongByCatActivity artist = open(SongByCatActivity.class, songsOf("Artist", "12", "Sam Carter"));
        waitFor(() -> count(songList(artist)) == 4);
        assertEquals("Sam Carter", text(row(songList(artist), 0), R.id.tv_song_artist));

        SongByCatActivity playlist = open(SongByCatActivity.class, songsOf("Playlist", "2", "Road Trip"));
        waitFor(() -> count(songList(playlist)) == 6);

        ArrayList<Song> given = new ArrayList<>();
        given.add(new Song("7", "1", "Pop", "Banner Artist", "http://localhost/7.wav", "", "", "Banner Song", "1:00", "", "0", "0", "0", "0"));
        // A banner passes its songs in the "songs" extra, so the row is there without a wait.
        // isPush makes Back start MainActivity and finish.
        SongByCatActivity banner = open(SongByCatActivity.class, songsOf("Banner", "", "Top").putExtra("songs", given).putExtra("isPush", true));
        assertEquals("Banner Song", text(row(songList(banner), 0), R.id.tv_song_title));
        banner.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(banner).getNextStartedActivity().getComponent().getClassName());
        assertTrue(banner.isFinishing());
    }

    @Test
    public void serverPlaylistListsItsSongsAndCount() {
        Intent intent = new Intent().putExtra("item", new PlaylistItem("2", "Road Trip", AppState.imagePathUrl + "p.png"));
        SongByServerPlaylistActivity playlist = open(SongByServerPlaylistActivity.class, intent);
        RecyclerView songs = playlist.findViewById(R.id.rv_song_by_playlist);
        waitFor(() -> count(songs) == 6);
        // The header shows the song count followed by " Songs".
        assertEquals("6 Songs", text(playlist.findViewById(android.R.id.content), R.id.tv_playlist_no_song));
    }

    @Test
    public void aSongMadeFavouriteShowsInFavouritesUntilRemoved() {
        SongByCatActivity category = open(SongByCatActivity.class, songsOf("Categories", "3", "Jazz"));
        waitFor(() -> count(songList(category)) == 4);
        String title = text(row(songList(category), 1), R.id.tv_song_title);
        // The row's popup option is chosen by its label; the store then holds one favourite.
        option(row(songList(category), 1), "Add to Favourite");
        assertEquals(1, store.getFavorites().size());

        openMain(R.id.nav_favourite);
        RecyclerView favourites = mainList(R.id.rv_song_by_cat);
        waitFor(() -> count(favourites) == 1);
        assertEquals(title, text(row(favourites, 0), R.id.tv_song_title));
        // Removal updates both the open list and the store at once, with no wait.
        option(row(favourites, 0), "Remove from Favourite");
        assertEquals(0, count(favourites));
        assertEquals(0, store.getFavorites().size());
    }

    @Test
    public void myPlaylistIsCreatedFilledOpenedEmptiedAndDeleted() {
        openMain(R.id.nav_myplaylist);
        RecyclerView playlists = mainList(R.id.rv_myplaylist);
        main.findViewById(R.id.button_add_myplaylist).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // a blank name is ignored and the dialog stays
        ((EditText) add.findViewById(R.id.et_dialog_addplay)).setText("   ");
        add.findViewById(R.id.button_addplay_add).performClick();
        assertTrue(add.isShowing());
        assertEquals(0, store.getPlaylists(true).size());
        ((EditText) add.findViewById(R.id.et_dialog_addplay)).setText("Party");
        add.findViewById(R.id.button_addplay_add).performClick();
        waitFor(() -> count(playlists) == 1);

        SongByCatActivity category = open(SongByCatActivity.class, songsOf("Categories", "1", "Pop"));
        waitFor(() -> count(songList(category)) == 5);
        option(row(songList(category), 0), "Add to Playlist");
        // The chooser is held in the activity's dialog field; item 0 is the single playlist
        // "Party".
        AlertDialog chooser = (AlertDialog) category.dialog;
        chooser.getListView().performItemClick(null, 0, 0);
        assertEquals(1, store.getPlaylistSongs(store.getPlaylists(true).get(0).getId(), true).size());

        row(playlists, 0).performClick();
        // Tapping the playlist row starts SongByMyPlaylistActivity; that Intent is read from
        // MainActivity's shadow and opened.
        SongByMyPlaylistActivity opened = open(SongByMyPlaylistActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView songs = opened.findViewById(R.id.rv_song_by_playlist);
        assertEquals(1, count(songs));
        assertEquals("1 Songs", text(opened.findViewById(android.R.id.content), R.id.tv_playlist_no_song));
        // Removing the only song changes the header from "1 Songs" to "0 Songs".
        option(row(songs, 0), "Remove from Playlist");
        assertEquals("0 Songs", text(opened.findViewById(android.R.id.content), R.id.tv_playlist_no_song));

        // Deleting the last playlist empties the store and hides the playlist list.
        row(playlists, 0).findViewById(R.id.iv_playlist_delete).performClick();
        assertEquals(0, store.getPlaylists(true).size());
        assertEquals(View.GONE, playlists.getVisibility());
    }
}
