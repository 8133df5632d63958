/*
 * Shows the songs on the device that belong to one album or one artist, picked by the intent's
 * type, id and name extras. The songs are queried once in onCreate and handed to an
 * OfflineSongAdapter. The search box in the toolbar filters that adapter as the user types.
 * Tapping a row loads the whole list into the shared play state and sends the player service a
 * play action.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.OfflineSongAdapter;
import app.listener.AdapterActionListener;
import app.model.Song;
import app.util.AppState;

/** The device's songs of one album or one artist (extras type, id and name). */
public class SongByOfflineActivity extends BaseActivity {

    ArrayList<Song> songs;
    OfflineSongAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_song_by_cat, frameLayout);
        // The drawer is locked closed so this screen only offers the up arrow set below, not the
        // side menu.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back);
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));

        // Only a type extra equal to the albums string selects the album column; any other type,
        // including a missing one, selects the artist column.
        String column = getString(R.string.albums).equals(getIntent().getStringExtra("type"))
                ? MediaStore.Audio.Media.ALBUM_ID : MediaStore.Audio.Media.ARTIST_ID;
        // The id extra is bound to the placeholder, so the selection reads, for example, "album_id
        // = ?" with the album's id as its one argument.
        songs = contentHelper.getSongs(column + " = ?", new String[]{getIntent().getStringExtra("id")});

        RecyclerView songList = findViewById(R.id.rv_song_by_cat);
        songList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OfflineSongAdapter(this, songs, new AdapterActionListener() {
            @Override
            public void onDataChanged() {
            }

            @Override
            public void onItemClick(int position) {
                // The shared queue is cleared and refilled before the start request is sent, so
                // position indexes into this screen's songs. For example, tapping row 1 of album
                // First (Alpha, Beta) leaves Beta at playQueue[playPosition].
                AppState.isOnline = false;
                AppState.playQueue.clear();
                AppState.playQueue.addAll(songs);
                AppState.playPosition = position;
                startService(new Intent(SongByOfflineActivity.this, PlayerService.class).setAction(PlayerService.ACTION_PLAY));
            }
        }, "");
        songList.setAdapter(adapter);

        // An empty result swaps the list for the no-data layout. The retry button is hidden
        // because the songs are only queried in onCreate.
        if (songs.isEmpty()) {
            songList.setVisibility(View.GONE);
            FrameLayout emptyContainer = findViewById(R.id.fl_empty);
            emptyContainer.setVisibility(View.VISIBLE);
            View emptyLayout = getLayoutInflater().inflate(R.layout.layout_err_nodata, emptyContainer);
            ((TextView) emptyLayout.findViewById(R.id.tv_empty_msg)).setText(R.string.err_no_songs_found);
            emptyLayout.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke re-filters the adapter, and an empty query brings back every
                // song.
                adapter.getFilter().filter(query);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
