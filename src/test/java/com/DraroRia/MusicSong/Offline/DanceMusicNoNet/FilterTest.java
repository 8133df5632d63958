/*
 * Checks that typing in the toolbar search narrows an open song list, and that every list adapter
 * filters by title or name. Filtering runs asynchronously, so each check waits on the adapter's
 * item count. The second test builds each adapter directly on a settings screen and filters it
 * without any server data.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import static app.TestSupport.count;
import static app.TestSupport.row;
import static app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Filterable;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.IntSupplier;

import app.TestSupport;
import app.adapter.AlbumAdapter;
import app.adapter.ArtistAdapter;
import app.adapter.FavoritesAdapter;
import app.adapter.OfflineSongAdapter;
import app.adapter.PlaylistAdapter;
import app.listener.AdapterActionListener;
import app.model.Album;
import app.model.Artist;
import app.model.Playlist;
import app.model.Song;

/** Typing filters a list; each adapter kind filters by title or name. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void setUp() throws Exception {
        // Resets the shared state and makes sure the music server that the category screen reads
        // from is running.
        TestSupport.setUp();
    }

    private static Song song(String title) {
        // The title is used both as the song's title and as the last part of its URL, so each
        // helper song has a distinct address.
        return new Song(title, "", "", "Someone", "http://localhost/" + title, "", "", title, "1:00", "", "0", "0", "0", "0");
    }

    @Test
    public void typingInTheSearchFiltersTheOpenList() {
        // The test expects five songs for category id 1, and exactly one of them whose title
        // contains "beat".
        SongByCatActivity category = Robolectric.buildActivity(SongByCatActivity.class,
                new Intent().putExtra("type", "Categories").putExtra("id", "1").putExtra("name", "Pop")).setup().get();
        RecyclerView songs = category.findViewById(R.id.rv_song_by_cat);
        waitFor(() -> count(songs) == 5);
        MenuItem search = category.mainToolbar.getMenu().findItem(R.id.menu_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("BEAT", false);
        waitFor(() -> count(songs) == 1);
        assertEquals("Morning Beat", TestSupport.text(row(songs, 0), R.id.tv_song_title));
        ((SearchView) search.getActionView()).setQuery("", false);
        waitFor(() -> count(songs) == 5);
    }

    @Test
    public void eachAdapterKindFiltersByTitleOrNameAndATapReportsThePlaceInTheWholeList() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A one-element array lets the anonymous listener record the tapped position.
        int[] tapped = {-1};
        AdapterActionListener listener = new AdapterActionListener() {
            @Override
            public void onDataChanged() {
            }

            @Override
            public void onItemClick(int position) {
                tapped[0] = position;
            }
        };
        // The null at index 2 stands for a loading row, which the next assertion checks gets its
        // own view type with a progress bar.
        ArrayList<Song> online = new ArrayList<>(Arrays.asList(song("Red Sky"), song("Blue Sea"), null));
        FavoritesAdapter favorites = new FavoritesAdapter(screen, online, listener, "online");
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        ((FrameLayout) screen.findViewById(android.R.id.content)).addView(list);
        // a null song is the loading row
        assertTrue(favorites.onCreateViewHolder(list, favorites.getItemViewType(2)).itemView.findViewById(R.id.pb_row_loading) != null);
        // "sea" leaves only Blue Sea. Tapping the only visible row then reports 1, its index in
        // the unfiltered list, not 0.
        filter(favorites, "sea", favorites::getItemCount, 1);
        list.setAdapter(favorites);
        row(list, 0).performClick();
        assertEquals(1, tapped[0]);

        OfflineSongAdapter local = new OfflineSongAdapter(screen, new ArrayList<>(Arrays.asList(song("Alpha"), song("Beta"))), listener, "");
        // "ALP" matches Alpha regardless of case, and getItem reads from the filtered list.
        filter(local, "ALP", local::getItemCount, 1);
        assertEquals("Alpha", local.getItem(0).getTitle());

        AlbumAdapter albums = new AlbumAdapter(screen, new ArrayList<>(Arrays.asList(
                new Album("1", "Open Road", "", "", "Sam"), null, new Album("2", "City", "", "", "Owls"))), true);
        assertTrue(albums.isHeader(1));
        assertFalse(albums.isHeader(0));
        // Only "Open Road" contains "road", so the count drops from three entries to one.
        filter(albums, "road", albums::getItemCount, 1);
        assertEquals("Open Road", albums.getItem(0).getName());

        ArtistAdapter artists = new ArtistAdapter(screen, new ArrayList<>(Arrays.asList(
                new Artist("1", "Ann Band", "null", "null"), new Artist("2", "Bo", "null", "null"))), false);
        // Artists match on their name, so "band" keeps only Ann Band.
        filter(artists, "band", artists::getItemCount, 1);

        PlaylistAdapter playlists = new PlaylistAdapter(screen, new ArrayList<>(Arrays.asList(
                new Playlist("1", "Party", null), new Playlist("2", "Sleep", null))), listener, false);
        filter(playlists, "sle", playlists::getItemCount, 1);
        assertEquals("Sleep", playlists.getItem(0).getName());
        // An empty filter restores both playlists.
        filter(playlists, "", playlists::getItemCount, 2);
    }

    private static void filter(Filterable adapter, String text, IntSupplier count, int expected) {
        // The filter publishes its result later, on the main looper, so the count is polled
        // instead of read right away.
        adapter.getFilter().filter(text);
        waitFor(() -> count.getAsInt() == expected);
    }
}
