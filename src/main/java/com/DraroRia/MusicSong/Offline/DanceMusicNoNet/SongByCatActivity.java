/*
 * Shows the songs of one category, album, artist or playlist fetched from a server page by page,
 * or a song list passed in the intent for banners, and starts playback when one is tapped.
 * loadSongs builds the URL, and its callback appends results and calls setupAdapter. setupAdapter
 * builds the adapter on first load and later only refreshes it, and updateEmptyState then shows
 * either the list or an error layout. The scroll listener and the load callback share the fields
 * page, noResults, isLoading and refreshing, which decide whether another page is requested.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MenuItemCompat;

import app.adapter.FavoritesAdapter;
import app.task.OnlineSongLoadTask;
import app.listener.AdapterActionListener;
import app.listener.OnItemClickListener;
import app.listener.SongsLoadCallback;
import app.model.EqualizerChangeEvent;
import app.model.Song;
import app.util.AppEventBus;
import app.util.AppState;
import app.util.EndlessScrollListener;
import app.util.ListClickHelper;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongByCatActivity extends BaseActivity {
    RecyclerView songList;
    CircularProgressBar loadingBar;
    FrameLayout emptyContainer;
    ArrayList<Song> songs;
    SearchView searchView;
    FavoritesAdapter songAdapter;
    String categoryId="",categoryName="",categoryType="";
    /**
     * Set from the isPush extra; when true, back opens MainActivity and finishes this screen
     * instead of the default back handling.
     */
    Boolean fromPush=false;
    ListClickHelper playbackController;
    /**
     * Next server page to request; starts at 1 and rises by one only after a page returns songs,
     * so a failed page is requested again on retry.
     */
    int page =1;
    /**
     * noResults stops paging once a page comes back empty; refreshing makes setupAdapter refresh
     * the existing adapter rather than build a new one; isLoading blocks overlapping page
     * requests.
     */
    Boolean noResults=false,refreshing=false,isLoading=false;
    /**
     * Holds one of three error strings; updateEmptyState compares it against them to choose which
     * layout to inflate.
     */
    String errorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_song_by_cat, frameLayout);

        // The navigation drawer from BaseActivity stays closed and cannot be swiped open on this
        // screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        fromPush = getIntent().getBooleanExtra("isPush",false);
        categoryType = getIntent().getStringExtra("type");
        categoryId = getIntent().getStringExtra("id");
        categoryName = getIntent().getStringExtra("name");

        playbackController = new ListClickHelper(this, new OnItemClickListener() {
            @Override
            public void onClick(int position, String clickedItemType) {
                // Replaces the shared play queue with this whole list and stores the tapped index,
                // so the service receives the full list plus the starting position.
                AppState.isOnline = true;
                AppState.playQueue.clear();
                AppState.playQueue.addAll(songs);
                AppState.playPosition = position;
                Intent intentReg = new Intent(SongByCatActivity.this, PlayerService.class);
                intentReg.setAction("action.ACTION_PLAY");
                startService(intentReg);
            }
        });
        playbackController.setupWindow(getWindow());

        // Setup Toolbar
        mainToolbar.setTitle(categoryName);
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back);

        // Setup views
        emptyContainer = findViewById(R.id.fl_empty);
        loadingBar = findViewById(R.id.pb_song_by_cat);
        songList = findViewById(R.id.rv_song_by_cat);

        // Setup RecyclerView
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        songList.setLayoutManager(mLayoutManager);
        songList.setItemAnimator(new DefaultItemAnimator());
        songList.setHasFixedSize(true);
        // Banner items arrive with their songs already in the intent, so the list is shown at once
        // without a network request.
        if (categoryType.equals(getString(R.string.banner))) {
            songs = (ArrayList<Song>) getIntent().getSerializableExtra("songs");
            setupAdapter();
            loadingBar.setVisibility(View.GONE);
        } else {
            songs = new ArrayList<>();
            loadSongs();
        }

        // The page argument supplied by the listener is not used; loadSongs reads the field page,
        // which only the load callback advances.
        songList.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {

            @Override

            public void onLoadMore(int page, int totalItemsCount) {
                if (!noResults) {
                    if (!isLoading) {
                        // Set before posting, so further onLoadMore calls during the same fetch
                        // are ignored until onEnd clears it.
                        isLoading = true;
                        // Posting with zero delay runs the load on a later turn of the main
                        // thread's message loop rather than inside the scroll callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Marks this as a follow-up page, so setupAdapter refreshes the
                                // current adapter instead of building a new one.
                                refreshing = true;
                                loadSongs();
                            }
                        }, 0);

                    }
                }
            }
        });
    }

    private void loadSongs() {
        // Without a connection no task starts; the error layout appears only if the list is still
        // empty, since updateEmptyState keeps a non-empty list visible.
        if (this.playbackController.isNetworkAvailable()) {
            OnlineSongLoadTask loadTask = new OnlineSongLoadTask(new SongsLoadCallback() {
                @Override
                public void onStart() {
                    // Only the first page hides the list and shows the spinner; later pages load
                    // while the current songs stay on screen.
                    if (songs.size() == 0) {
                        songs.clear();
                        emptyContainer.setVisibility(View.GONE);
                        songList.setVisibility(View.GONE);
                        loadingBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String result, ArrayList<Song> newSongs) {
                    // A result of "1" marks a successful response; any other value is treated as a
                    // server error.
                    if (result.equals("1")) {

                        if (newSongs.size() != 0) {
                            // Example: after page 1 returns songs, page becomes 2, so the next
                            // scroll requests &page=2.
                            page++;
                            songs.addAll(newSongs);
                            setupAdapter();
                        } else {
                            errorMessage = getString(R.string.err_no_songs_found);
                            // An empty page ends the list; with noResults set, every later
                            // onLoadMore returns without loading.
                            noResults = true;
                            updateEmptyState();
                        }
                    } else {
                        errorMessage = getString(R.string.err_server);
                        updateEmptyState();
                    }
                    // Runs for every outcome, so the spinner hides and the next scroll can load
                    // again even after an error.
                    loadingBar.setVisibility(View.GONE);
                    isLoading = false;
                }
            });

            String url = "";
            // The type string chooses the endpoint; each branch appends the id and current page to
            // a base URL from AppState, e.g. id 12 on page 2 gives the base followed by 12&page=2.
            if (this.categoryType.equals(getString(R.string.categories))) {
                url = AppState.songsByCategoryUrl + this.categoryId + "&page=" + this.page;
            } else if (this.categoryType.equals(getString(R.string.albums))) {
                url = AppState.songsByAlbumUrl +this.categoryId+"&page="+page;
            } else if (this.categoryType.equals(getString(R.string.artist))) {
                // Artists are looked up by name rather than id, URL-encoded; "Hip Hop" becomes
                // "Hip%20Hop".
                url = AppState.songsByArtistUrl +Uri.encode(this.categoryName)+"&page="+page;
            } else if(this.categoryType.equals(getString(R.string.playlist)))
            {
                url = AppState.songsByPlaylistUrl +this.categoryId+"&page="+page;
            }
            loadTask.execute(url);


        } else {
            errorMessage = getString(R.string.err_internet_not_conn);
            updateEmptyState();
            // A later scroll may try again.
            isLoading = false;
        }

    }

    /**
     * Set up the RecyclerView
     */
    private void setupAdapter() {
        // The first successful load, the banner list and a retry from the empty layout build a new
        // adapter in online mode; scroll-triggered pages only notify the existing adapter of the
        // appended songs.
        if (!this.refreshing) {
            songAdapter = new FavoritesAdapter(this, this.songs, new AdapterActionListener() {
                @Override
                public void onDataChanged() {
                }

                @Override
                public void onItemClick(int position) {
                    playbackController.handleClick(position, "");
                }
            }, "online");
            songList.setAdapter(songAdapter);
            updateEmptyState();
        } else {
            songAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the song list, or the empty/error layout that matches the error message
     */
    public void updateEmptyState() {
        // A non-empty list always wins over errorMessage, so a failed later page leaves the loaded
        // songs on screen.
        if (this.songs.size() > 0) {
            this.songList.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
        } else {
            songList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clears the previously added error layout, so repeated failures show only one.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyLayout = null;
            if (this.errorMessage.equals(getString(R.string.err_no_songs_found))) {
                emptyLayout = inflater.inflate(R.layout.layout_err_nodata, null);
            } else if (this.errorMessage.equals(getString(R.string.err_internet_not_conn))) {
                emptyLayout = inflater.inflate(R.layout.layout_err_internet, null);
            } else if (this.errorMessage.equals(getString(R.string.err_server))) {
                emptyLayout = inflater.inflate(R.layout.layout_err_server, null);
            }

            TextView emptyText = emptyLayout.findViewById(R.id.tv_empty_msg);
            emptyText.setText(this.errorMessage);
            // Try again repeats loadSongs with the unchanged page, so the same request is sent
            // again.
            emptyLayout.findViewById(R.id.btn_empty_try).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadSongs();
                }
            });
            emptyContainer.addView(emptyLayout);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(EqualizerChangeEvent event) {
        // Before the first load ends there is no adapter; the one built then shows the change.
        if (songAdapter != null)
            songAdapter.notifyDataSetChanged();
        // Removing the sticky event keeps it from being delivered again when a subscriber
        // registers later.
        AppEventBus.getBus().removeStickyEvent(event);
    }

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to SearchView's default handling; filtering already
            // happens as the text changes.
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
        // Collapse-action-view lets the search item expand into a text field and fold back into an
        // icon.
        MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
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
        }  else if (this.fromPush) {
            // For a push launch, back starts MainActivity and finishes this activity rather than
            // returning to the previous screen.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
