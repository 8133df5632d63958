/*
 * Shows the songs of the server playlist passed in the launching intent, fetches them page by
 * page, and hands the whole loaded list to the player service when a row is tapped. onCreate wires
 * the list, the scroll listener and the collapsing header, then calls loadSongs. Each load's
 * onStart drops the null loading row when paging, and onEnd appends results and calls
 * setupAdapter, which builds the adapter once and afterwards only notifies it. The shared fields
 * page, isLoading, isLoadMore and endReached decide whether scrolling may start another request,
 * and showEmptyState chooses an error layout from errorMessage whenever nothing is loaded.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import app.task.OnlineSongLoadTask;
import app.listener.AdapterActionListener;
import app.listener.SongsLoadCallback;
import app.model.EqualizerChangeEvent;
import app.model.PlaylistItem;
import app.model.Song;
import app.util.AppEventBus;
import app.util.AppState;
import app.util.EndlessScrollListener;
import app.util.ListClickHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongByServerPlaylistActivity extends BaseActivity {
    Toolbar toolbar;
    RecyclerView songList;
    ImageView collapseImage, collapseImage2;
    TextView noSongText;
    ListClickHelper playbackController;
    String type = "";
    ArrayList<Song> songs;
    FrameLayout emptyContainer;
    FavoritesAdapter adapter;
    PlaylistItem playlistItem;
    CircularProgressBar progressBar;
    /**
     * Next page number to request; it starts at 1 and grows only after a successful, non-empty
     * page.
     */
    int page = 1;
    /**
     * endReached is set only after an empty page, and isLoadMore stays true once the first
     * scroll-triggered load begins, so every later result only notifies the existing adapter.
     */
    Boolean endReached = false, isLoadMore = false, isLoading = false;
    String errorMessage;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout rootView = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_song_by_playlist, rootView);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        type = getIntent().getStringExtra("type");
        playlistItem = (PlaylistItem) getIntent().getSerializableExtra("item");

        // On a tap, playback is marked online, the global queue is replaced with the current songs
        // list, the tapped index becomes the play position, and PlayerService is started with the
        // play action.
        playbackController = new ListClickHelper(this, (position, clickedItemType) -> {
            AppState.isOnline = true;
            AppState.playQueue.clear();
            AppState.playQueue.addAll(songs);
            AppState.playPosition = position;
            Intent i = new Intent(SongByServerPlaylistActivity.this, PlayerService.class);
            i.setAction("action.ACTION_PLAY");
            startService(i);
        });

        playbackController.setupWindow(getWindow());
        // The base toolbar is hidden because this layout supplies its own collapsing toolbar,
        // which becomes the action bar.
        mainToolbar.setVisibility(View.GONE);

        toolbar = findViewById(R.id.toolbar_playlist);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        songs = new ArrayList<>();
        emptyContainer = findViewById(R.id.fl_empty);
        progressBar = findViewById(R.id.pb_song_by_playlist);
        songList = findViewById(R.id.rv_song_by_playlist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        songList.setLayoutManager(layoutManager);
        songList.setItemAnimator(new DefaultItemAnimator());
        songList.setHasFixedSize(true);

        songList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {

                // This guard keeps loads from overlapping; isLoading is set here and cleared in
                // onEnd or in the offline branch of loadSongs.
                if (!endReached && !isLoading) {
                    isLoading = true;
                    // null entry is the loading row shown while the next page loads
                    songs.add(null);
                    adapter.notifyItemInserted(songs.size() - 1);

                    // A zero delay still runs loadSongs on a later pass of the main loop instead
                    // of inside the scroll callback.
                    new Handler().postDelayed(() -> {
                        isLoadMore = true;
                        loadSongs();
                    }, 0);
                }
            }
        });

        loadSongs();

        collapseImage = findViewById(R.id.iv_collapse_playlist);
        collapseImage2 = findViewById(R.id.iv_collapse_playlist2);
        noSongText = findViewById(R.id.tv_playlist_no_song);

        Picasso.get().load(playlistItem.getImage()).into(collapseImage);
        Picasso.get().load(playlistItem.getImage()).into(collapseImage2);


        AppBarLayout appBarLayout = findViewById(R.id.mainappbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed; with a range of 400 and an offset of -100, alpha is 1 - 0.25 = 0.75,
                // and it reaches 0 when fully collapsed.
                noSongText.setAlpha(1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()));
                collapseImage.setAlpha(1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()));
                collapseImage2.setAlpha(1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()));
            }
        });
    }

    private void loadSongs() {
        if (playbackController.isNetworkAvailable()) {
            // The playlist id and page are appended to the base URL, so for id 7 on page 2 the
            // request ends in "7&page=2"; the base URL therefore has to end just where the id
            // belongs.
            String url = AppState.songsByPlaylistUrl + (playlistItem.getId()) + "&page=" + (page);
            new OnlineSongLoadTask(new SongsLoadCallback() {
                @Override
                public void onStart() {
                    // The removed entry is the null loading row added in onLoadMore; after removal
                    // the size equals its old index, which is why songs.size() is passed to
                    // notifyItemRemoved.
                    if (isLoadMore) {
                        songs.remove(songs.size() - 1);
                        adapter.notifyItemRemoved(songs.size());
                    }
                    // The full-screen spinner appears only when nothing is loaded yet, so paging
                    // shows only the loading row.
                    if (songs.size() == 0) {
                        songs.clear();
                        emptyContainer.setVisibility(View.GONE);
                        songList.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String success, ArrayList<Song> songResult) {
                    // A status string of "1" means success; any other value is reported as a
                    // server error.
                    if (success.equals("1")) {
                        if (songResult.size() != 0) {
                            page++;
                            songs.addAll(songResult);
                            // The first page builds the adapter over songs, later pages notify
                            // it; either way the count text is refreshed.
                            setupAdapter();
                        } else {
                            // An empty page stops further paging, and showEmptyState shows the
                            // error view only if no songs are loaded; otherwise it just refreshes
                            // the count.
                            errorMessage = getString(R.string.err_no_songs_found);
                            endReached = true;
                            showEmptyState();
                        }
                    } else {
                        errorMessage = getString(R.string.err_server);
                        showEmptyState();
                    }
                    // Both flags are reset whatever the outcome, so the next scroll can trigger
                    // another load unless endReached is set.
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                }
            }).execute(url);
        } else {
            if (isLoadMore) {
                // Drops the loading row added in onLoadMore; a later scroll may try again.
                songs.remove(songs.size() - 1);
                adapter.notifyItemRemoved(songs.size());
                isLoading = false;
            }
            // With songs already on screen, showEmptyState keeps the list and only updates the
            // count; the no-internet view appears only when the list is empty.
            errorMessage = getString(R.string.err_internet_not_conn);
            showEmptyState();
        }
    }

    private void setupAdapter() {
        // The adapter is bound to the same songs list, so songs appended later reach it through
        // notifyDataSetChanged.
        if (!isLoadMore) {
            adapter = new FavoritesAdapter(this, songs, new AdapterActionListener() {
                @Override
                public void onDataChanged() {

                }

                @Override
                public void onItemClick(int position) {
                    // Row taps are passed to playbackController with the position and an empty
                    // type.
                    playbackController.handleClick(position, "");
                }
            }, "online");
            songList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        showEmptyState();
    }

    public void showEmptyState() {
        // The header shows the current count, for example 25 songs gives "25 " followed by the
        // songs string.
        noSongText.setText(songs.size() + " " + getString(R.string.songs));
        if (songs.size() > 0) {
            songList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            songList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = null;
            // The error layout is chosen by comparing errorMessage with the three error strings;
            // the chosen view then gets the message text and a retry button.
            if (errorMessage.equals(getString(R.string.err_no_songs_found))) {
                v = inflater.inflate(R.layout.layout_err_nodata, null);
            } else if (errorMessage.equals(getString(R.string.err_internet_not_conn))) {
                v = inflater.inflate(R.layout.layout_err_internet, null);
            } else if (errorMessage.equals(getString(R.string.err_server))) {
                v = inflater.inflate(R.layout.layout_err_server, null);
            }

            ((TextView) v.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            v.findViewById(R.id.btn_empty_try).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry calls loadSongs again with the unchanged page, so it asks again for
                    // the page that failed.
                    loadSongs();
                }
            });
            emptyContainer.addView(v);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded player panel, then dismisses an open dialog, and only
        // then leaves the screen.
        if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // With the collapse-action-view flag, the search field opens out from its icon.
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
        return super.onCreateOptionsMenu(menu);
    }

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            // Filtering runs only after the adapter exists and while the search field is open, and
            // it is handled by the adapter's own Filter.
            if (adapter != null && !searchView.isIconified()) {
                adapter.getFilter().filter(newText);
                adapter.notifyDataSetChanged();
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView itself.
            return false;
        }
    };

    /**
     * As a sticky subscriber on the main thread, this method can receive an equalizer change that
     * was posted before it subscribed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(EqualizerChangeEvent event) {
        // Before the first load ends there is no adapter; the one built then shows the change.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // The sticky event is removed after handling, so it is not delivered again to subscribers
        // that register later.
        AppEventBus.getBus().removeStickyEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button goes through onBackPressed so it follows the same panel and dialog
        // order; with no break, control then reaches the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
