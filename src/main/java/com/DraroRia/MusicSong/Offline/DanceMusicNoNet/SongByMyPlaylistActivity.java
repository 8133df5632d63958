/*
 * Shows the songs of a saved playlist, read through dbHelper at startup, under a collapsing header
 * that fades as it scrolls away. setupAdapter wraps the list in a playlist-mode adapter whose
 * change callback calls updateEmptyState, keeping the song count text and the empty layout in step
 * with the list. Tapping a song hands the whole list to the player service, and the search menu
 * filters the adapter and collapses the header.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MenuItemCompat;

import app.adapter.FavoritesAdapter;
import app.listener.AdapterActionListener;
import app.listener.OnItemClickListener;
import app.model.Playlist;
import app.model.Song;
import app.model.EqualizerChangeEvent;
import app.util.AppEventBus;
import app.util.AppState;
import app.util.ListClickHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongByMyPlaylistActivity extends BaseActivity {

    RecyclerView songList;
    CircularProgressBar loadingBar;
    TextView songCountText;
    FrameLayout emptyContainer;
    ArrayList<Song> songs;
    FavoritesAdapter songAdapter;
    ListClickHelper playbackController;
    ImageView collapseImage,collapseImage2;
    AppBarLayout appBar;
    Toolbar toolbar;
    Playlist playlist;
    SearchView searchView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_song_by_playlist, frameLayout);

        // The navigation drawer from BaseActivity stays closed and cannot be swiped open on this
        // screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The playlist must come in the item extra; its id selects the songs and its image list
        // supplies the header pictures.
        playlist = (Playlist) getIntent().getSerializableExtra("item");

        playbackController = new ListClickHelper(this, new OnItemClickListener() {
            @Override
            public void onClick(int position, String clickedItemType) {
                // The full list and the tapped index replace the shared play queue before the
                // service is told to play; isOnline is set true here as well.
                AppState.isOnline = true;
                AppState.playQueue.clear();
                AppState.playQueue.addAll(songs);
                AppState.playPosition = position;
                Intent intentReg = new Intent(SongByMyPlaylistActivity.this, PlayerService.class);
                intentReg.setAction("action.ACTION_PLAY");
                startService(intentReg);
            }
        });
        playbackController.setupWindow(getWindow());
        // The shared toolbar from BaseActivity is hidden, and this screen's own toolbar inside the
        // collapsing app bar becomes the action bar.
        mainToolbar.setVisibility(View.GONE);
        appBar = findViewById(R.id.mainappbar);
        // Setup Toolbar
        toolbar = findViewById(R.id.toolbar_playlist);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        songs = new ArrayList<>();
        emptyContainer = findViewById(R.id.fl_empty);
        loadingBar = findViewById(R.id.pb_song_by_playlist);
        loadingBar.setVisibility(View.GONE);
        songList = findViewById(R.id.rv_song_by_playlist);

        // Setup RecyclerView
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        songList.setLayoutManager(mLayoutManager);
        songList.setItemAnimator(new DefaultItemAnimator());
        songList.setHasFixedSize(true);

        // Replaces the empty list created above with the playlist's songs from dbHelper.
        songs = dbHelper.getPlaylistSongs(playlist.getId(), true);

        collapseImage = findViewById(R.id.iv_collapse_playlist);
        collapseImage2 = findViewById(R.id.iv_collapse_playlist2);
        songCountText = findViewById(R.id.tv_playlist_no_song);
        // Both header images load the entry at index 3, so the playlist's image list needs at
        // least four entries.
        Picasso.get().load(this.playlist.getImageList().get(3)).into(this.collapseImage);
        Picasso.get().load(this.playlist.getImageList().get(3)).into(this.collapseImage2);

        AppBarLayout appBarLayout = findViewById(R.id.mainappbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha falls linearly from 1 when expanded to 0 when fully collapsed; with a
                // scroll range of 300 and an offset of -150 it is 1 - 0.5 = 0.5.
                songCountText.setAlpha(1 - Math.abs(verticalOffset / (float) appBarLayout.getTotalScrollRange()));
                collapseImage.setAlpha(1 - Math.abs(verticalOffset / (float) appBarLayout.getTotalScrollRange()));
                collapseImage2.setAlpha(1 - Math.abs(verticalOffset / (float) appBarLayout.getTotalScrollRange()));
            }
        });
        // Runs after songCountText is found, because updateEmptyState writes the count into it.
        setupAdapter();

    }

    /**
     * Set up the RecyclerView
     */
    private void setupAdapter() {

        songAdapter = new FavoritesAdapter(this, songs, new AdapterActionListener() {
            @Override
            public void onDataChanged() {
                // Whenever the adapter reports a change, the count and the empty layout are
                // refreshed from songs.
                updateEmptyState();
            }

            @Override
            public void onItemClick(int position) {
                playbackController.handleClick(position, "");
            }
        }, "playlist");
        songList.setAdapter(songAdapter);
        updateEmptyState();
    }


    /**
     * Updates the song count and shows the song list or the empty layout
     */
    public void updateEmptyState() {
        // E.g. three songs give "3 " followed by the songs string resource.
        songCountText.setText(songs.size() + " " + getString(R.string.songs));
        if (this.songs.size() > 0) {
            this.songList.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
        } else {
            songList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyLayout = inflater.inflate(R.layout.layout_err_nodata, null);
            // The try-again button is hidden, so the empty layout offers no retry action.
            emptyLayout.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            emptyContainer.addView(emptyLayout);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(EqualizerChangeEvent event) {
        // Redraws the rows after an equalizer change; the sticky event is then removed so it is
        // not delivered again.
        songAdapter.notifyDataSetChanged();
        AppEventBus.getBus().removeStickyEvent(event);
    }


    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {

            if (songAdapter != null) {
                // Filtering runs only while the search field is expanded, and returning true marks
                // each change as handled.
                if (!searchView.isIconified()) {
                    songAdapter.getFilter().filter(query);
                    songAdapter.notifyDataSetChanged();
                }
            }
            return true;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening the search collapses the app bar, so the header no longer takes space
                // above the filtered list.
                appBar.setExpanded(false);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded player panel, then closes an open dialog, and only then
        // leaves the screen.
        if (this.slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The up arrow goes through onBackPressed, so it also collapses the panel or closes a
        // dialog first; super is still called afterwards.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
