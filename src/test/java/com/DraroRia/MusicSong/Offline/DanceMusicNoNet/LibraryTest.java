/*
 * Exercises the offline library against TestMediaProvider, which holds three songs in two albums
 * by two artists. It covers the library's tabs and opening an album's or artist's songs, and
 * checks that tab loads finish or survive view changes. It also covers building and editing
 * playlists stored through FavoritesStore, and adding a playlist to the play queue. Screens are
 * chained by taking the intent each one started and building the next activity from it, so the
 * extras pass along as in the app.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import static app.TestSupport.count;
import static app.TestSupport.row;
import static app.TestSupport.text;
import static app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import java.util.ArrayList;
import java.util.List;

import app.TestMediaProvider;
import app.TestSupport;
import app.model.Playlist;
import app.model.Song;
import app.util.AppState;
import app.util.FavoritesStore;

/** The device's music: the library's tabs, songs of an album or artist, and offline playlists. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private FavoritesStore store;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Alpha and Beta share album First and artist Ann Band, while Gamma is alone in Second by
        // Bo. So the tabs should show 3 songs, 2 albums and 2 artists.
        TestMediaProvider.install(new String[]{"Alpha", "Ann Band", "First"}, new String[]{"Beta", "Ann Band", "First"},
                new String[]{"Gamma", "Bo", "Second"});
        // The store is opened on the application, so playlists made here are the same ones the
        // screens read.
        store = new FavoritesStore(RuntimeEnvironment.getApplication());
    }

    /** The tab's list, found by its page rather than by view order. */
    private static RecyclerView tabList(OfflineMusicActivity screen, int tab, int id) {
        ViewPager pager = screen.findViewById(R.id.vp_offline);
        // Selecting the page and running the looper once lets the pager create that tab's fragment
        // before its view is read.
        pager.setCurrentItem(tab);
        waitFor(() -> true);
        return screen.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(id);
    }

    private <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the last screen started was some other activity, before building the expected
        // one from the same intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Song song(String title) {
        // Reads the songs the library loaded into the shared state, so it only works after that
        // load has finished.
        for (Song song : AppState.songs) {
            if (song.getTitle().equals(title)) {
                return song;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void tabsListTheLibraryAndAnAlbumOrArtistOpensItsSongsAndArrowsGoBack() {
        OfflineMusicActivity library = Robolectric.buildActivity(OfflineMusicActivity.class).setup().get();
        RecyclerView songs = tabList(library, 0, R.id.rv_song_by_cat);
        // All three songs appear, and Alpha is first.
        waitFor(() -> count(songs) == 3);
        assertEquals("Alpha", text(row(songs, 0), R.id.tv_song_title));

        RecyclerView albums = tabList(library, 1, R.id.rv_albums);
        waitFor(() -> count(albums) == 2);
        // The album is tapped by name so the test does not depend on the order of the albums.
        TestSupport.tap(albums, indexOf(albums, "First"));
        SongByOfflineActivity album = next(library, SongByOfflineActivity.class);
        RecyclerView albumSongs = album.findViewById(R.id.rv_song_by_cat);
        // Album First holds Alpha and Beta, and the screen's title is the album's name.
        assertEquals(2, count(albumSongs));
        assertEquals("First", String.valueOf(album.getSupportActionBar().getTitle()));
        // Tapping row 1 sends a play action, marks playback offline and puts Beta at the play
        // position.
        row(albumSongs, 1).performClick();
        Intent play = shadowOf(album).getNextStartedService();
        assertEquals("action.ACTION_PLAY", play.getAction());
        assertFalse(AppState.isOnline);
        assertEquals("Beta", AppState.playQueue.get(AppState.playPosition).getTitle());
        TestSupport.tapNavigation(album.mainToolbar);
        assertTrue(album.isFinishing());

        RecyclerView artists = tabList(library, 2, R.id.rv_cat);
        waitFor(() -> count(artists) == 2);
        TestSupport.tap(artists, 0);
        SongByOfflineActivity artist = next(library, SongByOfflineActivity.class);
        RecyclerView artistSongs = artist.findViewById(R.id.rv_song_by_cat);
        // The artist screen's title matches the artist shown on its first song, whichever artist
        // came first.
        assertEquals(text(row(artistSongs, 0), R.id.tv_song_artist), String.valueOf(artist.getSupportActionBar().getTitle()));

        // a tab whose view is made again still shows what it loaded
        List<Fragment> tabs = new ArrayList<>(library.getSupportFragmentManager().getFragments());
        // Detaching and reattaching a tab rebuilds its view, and a count of 2 shows the loaded
        // albums or artists are still shown.
        for (int tab : new int[]{1, 2}) {
            Fragment page = tabs.get(tab);
            library.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            library.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            assertEquals(2, count(page.getView().findViewById(tab == 1 ? R.id.rv_albums : R.id.rv_cat)));
        }
        TestSupport.tapNavigation(library.mainToolbar);
        assertTrue(library.isFinishing());
    }

    @Test
    public void albumAndArtistQueriesLeftWaitingWhenTheLibraryClosesStillFillTheLibrary() {
        List<Runnable> queries = new ArrayList<>();
        // Queued AsyncTask work is held in the list instead of running, so the album and artist
        // queries are still waiting when the activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(queries::add);
        ActivityController<OfflineMusicActivity> library = Robolectric.buildActivity(OfflineMusicActivity.class).setup();
        ViewPager pager = library.get().findViewById(R.id.vp_offline);
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        library.pause().stop().destroy();
        // Running the held queries after destroy must still fill both shared lists, two albums and
        // two artists.
        queries.forEach(Runnable::run);
        assertEquals(2, AppState.albumList.size());
        assertEquals(2, AppState.artistList.size());
    }

    private static int indexOf(RecyclerView albums, String name) {
        // Each row is laid out in turn through row before its name is read.
        for (int i = 0; i < count(albums); i++) {
            if (text(row(albums, i), R.id.tv_album_name).equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void offlinePlaylistTakesSongsFromLibraryRecentAndAnotherPlaylistAndIsEdited() {
        OfflineMusicActivity library = Robolectric.buildActivity(OfflineMusicActivity.class).setup().get();
        // The library load must finish first, because song reads from the shared list it fills.
        waitFor(() -> AppState.songs.size() == 3);
        store.addRecent(song("Gamma"));
        // addPlaylist returns a list whose first entry the test uses as the new playlist, and
        // Other gets Beta as a source.
        String other = store.addPlaylist("Other", false).get(0).getId();
        store.addToPlaylist(other, song("Beta"));

        RecyclerView playlists = tabList(library, 3, R.id.rv_myplaylist);
        // Only Other exists before Mix is added through the dialog, which takes the count to 2.
        assertEquals(1, count(playlists));
        library.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.button_add_myplaylist).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_dialog_addplay)).setText("Mix");
        add.findViewById(R.id.button_addplay_add).performClick();
        waitFor(() -> count(playlists) == 2);
        row(playlists, 1).performClick();
        ActivityController<SongByOFFPlaylistActivity> screen = Robolectric.buildActivity(SongByOFFPlaylistActivity.class,
                shadowOf(library).getNextStartedActivity()).setup();
        SongByOFFPlaylistActivity mix = screen.get();
        // The playlist's id comes from the intent extra, so store checks look at the playlist this
        // screen shows.
        String mixId = ((Playlist) mix.getIntent().getSerializableExtra("item")).getId();

        // from the library: the first song
        mix.findViewById(R.id.ll_add_2_offplay).performClick();
        Add2OfflinePlaylistActivity sources = next(mix, Add2OfflinePlaylistActivity.class);
        sources.findViewById(R.id.ll_local).performClick();
        // Each source screen picks its first song, from the library, the recent songs (Gamma) and
        // Other (Beta), so Mix ends with 3 songs.
        chooseFirstAndSave(next(sources, SelectSongActivity.class));
        // from the recent songs and from the other playlist
        sources.findViewById(R.id.ll_recent).performClick();
        chooseFirstAndSave(next(sources, SelectSongActivity.class));
        RecyclerView others = sources.findViewById(R.id.rv_add_2_offplay);
        row(others, 0).performClick();
        chooseFirstAndSave(next(sources, SelectSongActivity.class));
        assertEquals(3, store.getPlaylistSongs(mixId, false).size());

        // Pausing and resuming makes the screen reload its songs and update the "3 Songs" label.
        screen.pause().resume();
        waitFor(() -> mix.songs.size() == 3);
        assertEquals("3 Songs", text(mix.findViewById(android.R.id.content), R.id.tv_playlist_no_song));

        // edit: the songs come chosen; leaving one unchosen drops it
        mix.findViewById(R.id.ll_edit).performClick();
        SelectSongActivity edit = next(mix, SelectSongActivity.class);
        RecyclerView chosen = edit.findViewById(R.id.rv_select_song);
        // Songs already in the playlist open checked, and tapping the first unchecks it, so saving
        // leaves 2.
        assertTrue(((CheckBox) row(chosen, 0)).isChecked());
        row(chosen, 0).performClick();
        edit.findViewById(R.id.button_select_save).performClick();
        assertEquals(2, store.getPlaylistSongs(mixId, false).size());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aPlaylistScrolledWhileItReloadsOnReturnKeepsItsRows() {
        String id = store.addPlaylist("Long", false).get(0).getId();
        // Twelve rows make the list long enough to scroll 300 pixels.
        for (int i = 0; i < 12; i++) {
            store.addToPlaylist(id, new Song(String.valueOf(i), "", "", "Ann Band", AppState.scanPath + "/" + i + ".mp3", "5", "5", "Song " + i, "3:05", "", "0", "0", "0", "0"));
        }
        ActivityController<SongByOFFPlaylistActivity> screen = Robolectric.buildActivity(SongByOFFPlaylistActivity.class,
                new Intent().putExtra("item", store.getPlaylists(false).get(0))).setup();
        RecyclerView songs = screen.get().findViewById(R.id.rv_song_by_playlist);
        waitFor(() -> count(songs) == 12);
        // Waits until row 2 is laid out, so the list has been drawn before the reload is held.
        row(songs, 2);
        List<Runnable> queries = new ArrayList<>();
        // The reload started by resume is held while the list scrolls, then run, and all 12 rows
        // must remain.
        ShadowPausedAsyncTask.overrideExecutor(queries::add);
        screen.pause().resume();
        songs.scrollBy(0, 300);
        queries.forEach(Runnable::run);
        waitFor(() -> count(songs) == 12);
    }

    private static void chooseFirstAndSave(SelectSongActivity select) {
        // Tapping a row toggles its check, and save writes the chosen songs.
        row(select.findViewById(R.id.rv_select_song), 0).performClick();
        select.findViewById(R.id.button_select_save).performClick();
    }

    @Test
    public void addToQueueAppendsToAnUnlockedQueueAsksBeforeReplacingALockedOneAndDeleteCloses() {
        String id = store.addPlaylist("Mix", false).get(0).getId();
        Song local = new Song("1", "", "", "Ann Band", AppState.scanPath + "/Alpha.mp3", "5", "5", "Alpha", "3:05", "", "0", "0", "0", "0");
        store.addToPlaylist(id, local);
        Song queued = new Song("9", "", "", "Other", "http://localhost/9.wav", "", "", "Queued", "1:00", "", "0", "0", "0", "0");
        AppState.playQueue.add(queued);
        SongByOFFPlaylistActivity mix = Robolectric.buildActivity(SongByOFFPlaylistActivity.class,
                new Intent().putExtra("item", store.getPlaylists(false).get(0))).setup().get();
        waitFor(() -> mix.songs.size() == 1);

        // The queue is unlocked, so the playlist's one song is appended: 1 queued + 1 = 2, with
        // the queue-updated toast.
        mix.findViewById(R.id.ll_addQueue).performClick();
        assertEquals(2, AppState.playQueue.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.queue_updated), ShadowToast.getTextOfLatestToast());

        AppState.queueLocked = true;
        mix.findViewById(R.id.ll_addQueue).performClick();
        // With the queue locked, a dialog asks first, and the queue stays at 2 until it is
        // confirmed.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, AppState.playQueue.size());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // Confirming replaces the queue with the playlist's one song, clears the lock and starts
        // playback.
        assertEquals(1, AppState.playQueue.size());
        assertEquals("Alpha", AppState.playQueue.get(0).getTitle());
        assertFalse(AppState.queueLocked);
        assertEquals("action.ACTION_PLAY", shadowOf(mix).getNextStartedService().getAction());

        mix.findViewById(R.id.ll_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals(0, store.getPlaylists(false).size());
        assertTrue(mix.isFinishing());
    }
}
