/*
 * Fetches songs online page by page from AppState.songsUrl with a page number appended, loads the
 * next page when the list scrolls near its end, and plays a tapped song through PlayerService.
 * loadSongs drives each request. Its callback either appends the results and calls showList, or
 * sets errorMessage and calls showEmptyState, which picks an error layout by matching that message
 * against string resources. The flags noResults, loading and isLoadingMore are shared by the
 * scroll listener and the load callback to keep requests from overlapping and to manage a null
 * placeholder row. Submitting a search stores the encoded query in AppState and stacks an
 * OnlineSongFragment over this one.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.PlayerService;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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

public class SongByCategoryFragment extends Fragment{
    RecyclerView recyclerView;
    CircularProgressBar progressBar;
    FrameLayout emptyContainer;
    ArrayList<Song> songs;
    /**
     * noResults blocks further scroll loads after an empty page. loading is true while a request
     * is in flight. isLoadingMore marks that a null placeholder sits at the end of songs and that
     * results go to the existing adapter.
     */
    Boolean noResults=false,isLoadingMore=false,loading=false;
    FavoritesAdapter adapter;
      /**
       * Next page to request, starting at 1. It rises only after a non-empty successful page, so a
       * failed or empty response asks for the same page again.
       */
      int page=1;
    ListClickHelper songPlayback;
    String errorMessage;
    SearchView searchView;



    @Override
    public void onStop() {
        // Pairs with the registration in onStart, so equalizer events arrive only between onStart
        // and onStop.
        AppEventBus.getBus().unregister(this);
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops any items already in the menu, so only the search item remains.
        menu.clear();
        menuInflater.inflate(R.menu.menu_search,menu);

        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search),MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        searchView =(SearchView)menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
    }
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {

            // Typing alone does nothing, and returning true reports the change as handled.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit( String search_query) {
            // The text is URL-encoded. For example, "hip hop" becomes "hip%20hop", and "&" becomes
            // "%26".
            AppState.searchQuery =Uri.encode(search_query);
            // The new fragment is added only after AppState.searchQuery has been set above.
            Fragment fragment = new OnlineSongFragment();

           FragmentTransaction transaction = getFragmentManager().beginTransaction();
           // Hides the fragment whose index equals the back stack count; with an empty back stack,
           // index 0 is hidden. Pressing back pops the search entry and shows the hidden fragment
           // again.
           transaction.hide(getFragmentManager().getFragments().get(getFragmentManager().getBackStackEntryCount()));

          transaction.add(R.id.fragment, fragment, getString(R.string.search));
          transaction.addToBackStack(getString(R.string.search));
          transaction.commit();
            // Returning false leaves the SearchView's own submit handling in place as well.
            return false;
        }

    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_song_by_cat, container, false);


        songPlayback = new ListClickHelper(getActivity(), new OnItemClickListener() {
            @Override
            public void onClick(int position, String from) {
                // Replaces the whole play queue with the current list and starts PlayerService at
                // the tapped position.
                AppState.isOnline = true;
                AppState.playQueue.clear();
                AppState.playQueue.addAll(songs);
                AppState.playPosition = position;

                Intent intent = new Intent(getActivity(), PlayerService.class);
                intent.setAction("action.ACTION_PLAY");
                getActivity().startService(intent);
            }
        });

        // The adapter built in showList receives this same list, so the adds and removes made here
        // reach it through the notify calls.
        songs = new ArrayList<>();
        emptyContainer = (FrameLayout)rootView.findViewById(R.id.fl_empty);
        progressBar = (CircularProgressBar)rootView.findViewById(R.id.pb_song_by_cat);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_song_by_cat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skips the request while one is in flight or after an empty page. Otherwise a
                // null entry is appended as a placeholder row, which onStart or the offline branch
                // of loadSongs removes.
                if (!noResults && !loading) {
                    loading = true;
                    songs.add(null);
                      adapter.notifyItemInserted(songs.size() - 1);
                    // Posting with zero delay runs loadSongs on a later pass of the main message
                    // loop instead of inside the scroll callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoadingMore = true;
                            loadSongs();
                        }
                    }, 0);
                }
            }
        });

        // The first page is requested as soon as the views exist.
        loadSongs();

        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);

        return rootView;
    }
    private void loadSongs() {
        if (songPlayback.isNetworkAvailable()) {
            OnlineSongLoadTask loadSongs = new OnlineSongLoadTask(new SongsLoadCallback() {

                @Override
                public void onStart() {
                    if (isLoadingMore) {
                        // Removes the placeholder before the request. Notifying with the new size
                        // targets the old last index: with 21 rows including the placeholder,
                        // index 20 is removed and the size becomes 20.
                        songs.remove(songs.size() - 1);
                        adapter.notifyItemRemoved(songs.size());
                    }
                    // The spinner replaces the list only when nothing is shown yet. While
                    // appending, the existing rows stay visible.
                    if (songs.size() == 0) {
                        songs.clear();
                        emptyContainer.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String status, final ArrayList<Song> newSongs) {
                    // Results are ignored when getActivity() returns null.
                    if (getActivity() != null) {
                        // A status of "1" counts as success, and any other value is reported as a
                        // server error.
                        if (status.equals("1")) {
                            if (newSongs.size() != 0) {
                                page++;
                                songs.addAll(newSongs);
                                showList();
                            } else {
                                errorMessage = getString(R.string.err_no_songs_found);
                                noResults = true;
                                showEmptyState();
                            }
                        } else {
                            errorMessage = getString(R.string.err_server);
                            showEmptyState();
                        }
                        // The spinner is hidden and loading is cleared in every branch, which lets
                        // the next scroll request proceed.
                        progressBar.setVisibility(View.GONE);
                        loading = false;
                    }
                }
            });
            // For example, page 3 requests songsUrl followed by "3".
            loadSongs.execute(AppState.songsUrl + page);
        } else {
            if (isLoadingMore) {
                // Drops the placeholder row added in onLoadMore; a later scroll may try again.
                songs.remove(songs.size() - 1);
                adapter.notifyItemRemoved(songs.size());
                loading = false;
            }
            // The no-connection message is set even when rows are still shown, and showEmptyState
            // then just keeps the list visible.
            errorMessage = getString(R.string.err_internet_not_conn);
            showEmptyState();
        }
    }

    private void showList() {
        // The first successful load builds the adapter, and later appends only refresh it.
        if (!isLoadingMore) {
           adapter = new FavoritesAdapter(getActivity()  , songs, new AdapterActionListener() {
                @Override
                public void onDataChanged() {

                }

                @Override
                public void onItemClick(int position) {
                    songPlayback.handleClick(position, "");
                }
            },"online");

            recyclerView.setAdapter(adapter);
            // songs is non-empty here, so this shows the list and hides the empty container.
            showEmptyState();

        } else {

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppEventBus.getBus().register(this);
    }

    public void showEmptyState() {
        // The list is shown whenever songs has rows, whatever errorMessage holds.
        if (songs.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Removing the old views keeps repeated calls from stacking error layouts.
            emptyContainer.removeAllViews();
            View emptyView = null;
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // The layout is chosen by comparing the message text with each string resource, and
            // the same text is then shown in that layout.
            if (errorMessage.equals(getString(R.string.err_no_songs_found))) {
                emptyView = inflater.inflate(R.layout.layout_err_nodata, null);
            } else if (errorMessage.equals(getString(R.string.err_internet_not_conn))) {
                emptyView = inflater.inflate(R.layout.layout_err_internet, null);
            } else if (errorMessage.equals(getString(R.string.err_server))) {
                emptyView = inflater.inflate(R.layout.layout_err_server, null);
            }
            ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            emptyView.findViewById(R.id.btn_empty_try).setOnClickListener(new View.OnClickListener
                    () {
                @Override
                public void onClick(View view) {
                    // Retrying reuses the current page and flags.
                    loadSongs();
                }
            });
            emptyContainer.addView(emptyView);
        }
    }

    /**
     * Being sticky, the latest event is delivered on registration in onStart even if it was posted
     * earlier, and it is delivered on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(EqualizerChangeEvent event) {
        // Before the first load ends there is no adapter; the one built then shows the change.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Removing the sticky event stops it from being delivered again at the next onStart.
        AppEventBus.getBus().removeStickyEvent(event);
    }
}
