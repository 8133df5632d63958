/*
 * Lists songs as checkboxes from the source picked by the "type" extra and tracks the checked ones
 * in a set. save applies the choices to playlist "pid" and then finishes: when adding, each
 * checked song is added; when editing, each unchecked song is removed. Membership in the set
 * follows Song's equals and hashCode, so the rows and the set must refer to equal songs.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import app.model.Song;
import app.util.AppState;
import app.util.FavoritesStore;
import app.util.ListClickHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Chooses songs for offline playlist "pid" from the local library, the recent songs or offline
 * playlist "play_id" (extra type songs, recent or playlist). Type edit lists the playlist's own
 * songs ("array"), all chosen, and keeps just those left chosen.
 */
public class SelectSongActivity extends AppCompatActivity {

    /**
     * Replaced wholesale in three of the branches below; the adapter reads this field at bind
     * time.
     */
    ArrayList<Song> songs = new ArrayList<>();
    /**
     * Changed by the checkbox listeners and read by save.
     */
    final HashSet<Song> chosen = new HashSet<>();
    FavoritesStore store;
    String playlistId;
    boolean editing;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_song);
        // Only the status bar is coloured here; the navigation bar is left unchanged.
        new ListClickHelper(this).setupWindow(getWindow());
        store = new FavoritesStore(this);
        playlistId = getIntent().getStringExtra("pid");
        String type = getIntent().getStringExtra("type");
        // type is compared with localized string resources, so a caller must pass the text of the
        // same resource. A missing type is null, matches no branch and falls through to the
        // library.
        editing = getString(R.string.edit).equals(type);

        Toolbar toolbar = findViewById(R.id.toolbar_select_song);
        toolbar.setTitle(getString(R.string.add_songs));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (editing) {
            // An unchecked cast: the extra must be a serialized ArrayList of Song.
            songs = (ArrayList<Song>) getIntent().getSerializableExtra("array");
            // Every song starts checked, so unchecking one marks it for removal on save.
            chosen.addAll(songs);
        } else if (getString(R.string.recent).equals(type)) {
            songs = store.getRecent();
        } else if (getString(R.string.playlist).equals(type)) {
            songs = store.getPlaylistSongs(getIntent().getStringExtra("play_id"), false);
        } else {
            // Copied rather than aliased, so a later reload of AppState.songs leaves this list
            // unchanged.
            songs.addAll(AppState.songs);
        }

        RecyclerView songList = findViewById(R.id.rv_select_song);
        songList.setLayoutManager(new LinearLayoutManager(this));
        songList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.row_select_song, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Song song = songs.get(position);
                CheckBox box = (CheckBox) holder.itemView;
                // The old listener is detached first, or setChecked on a recycled row would add or
                // remove the song of the row it showed before.
                box.setOnCheckedChangeListener(null);
                box.setText(song.getTitle() + " - " + song.getArtist());
                // The checked state comes from the set, so choices survive scrolling and row
                // recycling.
                box.setChecked(chosen.contains(song));
                // The lambda captures this row's song, not the position.
                box.setOnCheckedChangeListener((view, checked) -> {
                    if (checked) {
                        chosen.add(song);
                    } else {
                        chosen.remove(song);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return songs.size();
            }
        });
        // An empty list swaps the RecyclerView for the empty-state layout with its retry button
        // hidden.
        if (songs.isEmpty()) {
            songList.setVisibility(View.GONE);
            ViewGroup emptyContainer = findViewById(R.id.fl_empty);
            emptyContainer.setVisibility(View.VISIBLE);
            // Inflating with a root returns that root, so the lookups below search emptyContainer.
            View emptyLayout = getLayoutInflater().inflate(R.layout.layout_err_nodata, emptyContainer);
            ((TextView) emptyLayout.findViewById(R.id.tv_empty_msg)).setText(R.string.err_no_songs_found);
            emptyLayout.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
        }

        findViewById(R.id.button_select_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Only the songs shown are considered, and chosen never holds any other.
        for (Song song : songs) {
            if (!chosen.contains(song)) {
                // Editing removes only unchecked songs; checked ones are left alone.
                if (editing) {
                    store.removeFromPlaylist(playlistId, song);
                }
            } else if (!editing) {
                // Adding stores each checked song; any duplicate handling rests with the store.
                store.addToPlaylist(playlistId, song);
            }
        }
        // The toast and finish happen even when nothing changed.
        Toast.makeText(this, R.string.playlist_updated, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
