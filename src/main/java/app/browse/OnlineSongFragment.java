/*
 * Searches an online catalogue and shows the results as an endlessly scrolling list, one page at a
 * time. loadPage runs OnlineSongLoadTask on AppState.baseUrl plus AppState.searchQuery and the
 * current page. Each non-empty page is appended to songs, and refreshAdapter then either builds
 * the adapter or just notifies it. The flags page, loading, loadingMore and noMoreSongs are shared
 * by the scroll listener, the search box and the load callback. loading blocks overlapping scroll
 * loads, noMoreSongs stops paging after an empty page, and a submitted search resets them. Tapping
 * a result queues every loaded song for PlayerService, and equalizer events from the bus redraw
 * the rows.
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
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.MainActivity;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.PlayerService;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;
import app.adapter.FavoritesAdapter;
import app.listener.AdapterActionListener;
import app.listener.SongsLoadCallback;
import app.model.EqualizerChangeEvent;
import app.model.Song;
import app.task.OnlineSongLoadTask;
import app.util.AppEventBus;
import app.util.AppState;
import app.util.EndlessScrollListener;
import app.util.ListClickHelper;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineSongFragment extends Fragment {

    RecyclerView songList;
    FrameLayout emptyView;
    /**
     * Holds one of three resource strings, and updateEmptyState picks the empty-panel layout by
     * comparing against them.
     */
    String errorMessage;
    FavoritesAdapter onlineAdapter;
    ArrayList<Song> songs;
    /**
     * The next page to request. It advances only after a successful non-empty page, so a failed
     * page is requested again on retry.
     */
    int page=1;
    CircularProgressBar loadingBar;
    /**
     * Set after an empty page comes back; the scroll listener then stops asking for more until a
     * new search resets it.
     */
    Boolean noMoreSongs = false;
    /**
     * Once a scroll-triggered load has run, this makes refreshAdapter notify the existing adapter
     * instead of building a new one.
     */
    Boolean loadingMore = false;
    ListClickHelper musicLibrary;
    /**
     * Set by the scroll listener and cleared when a load ends or cannot start, so further scroll
     * callbacks do not queue a second load while one is pending.
     */
    Boolean loading = false;
    SearchView searchView;

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String s) {
            // Returning false means this screen searches only on submit, so typing leaves the
            // current results alone.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
                // A new search restarts from page 1 with an empty list, paging again. The text is
                // URL-encoded, so "hip hop" is sent as "hip%20hop".
                if (musicLibrary.isNetworkAvailable()) {
                    page = 1;
                    noMoreSongs = false;
                    loadingMore = false;
                    AppState.searchQuery = Uri.encode(s);
                    songs.clear();
                    if (onlineAdapter != null)
                        onlineAdapter.notifyDataSetChanged();
                    loadPage();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
                }

            return true;
        }
    };

    /**
     * Builds the request from the base URL, the query and the page: query "hip%20hop" on page 3
     * becomes baseUrl + "hip%20hop&page=3". Without a network, it sets the internet error and
     * shows the empty panel instead of starting a request.
     */
    private void loadPage() {
        if (musicLibrary.isNetworkAvailable()) {
            new OnlineSongLoadTask(new SongsLoadCallback() {
                @Override
                public void onStart() {
                    // The progress bar covers only the first page; for later pages songs is not
                    // empty, so the current rows stay visible.
                    if (songs.size() == 0) {
                        songs.clear();
                        emptyView.setVisibility(View.GONE);
                        songList.setVisibility(View.GONE);
                        loadingBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String result, ArrayList<Song> data) {
                    if (getActivity() != null) {
                        // The task reports success with the string "1", and any other result is
                        // shown as a server error.
                        if (result.equals("1")) {
                            if (data.size() != 0) {
                                // For example, if page 1 returns 20 songs, page becomes 2 and the
                                // next scroll requests "&page=2".
                                page++;

                                songs.addAll(data);
                                refreshAdapter();
                            } else {
                                // An empty page ends the paging
                                errorMessage = getString(R.string.err_no_songs_found);
                                noMoreSongs = true;
                                // If songs are already loaded, this keeps the list visible; the
                                // no-results message appears only when nothing was found at all.
                                updateEmptyState();
                            }
                        } else {
                            errorMessage = getString(R.string.err_server);
                            updateEmptyState();
                        }
                        // Runs after each outcome while the fragment is attached, and clearing
                        // loading lets the next scroll request a page.
                        loadingBar.setVisibility(View.GONE);
                        loading = false;
                    }
                }
            }).execute(AppState.baseUrl+AppState.searchQuery+"&page="+page);
        } else {
            errorMessage = getString(R.string.err_internet_not_conn);
            updateEmptyState();
            // A later scroll may try again.
            loading = false;
        }
    }

    /**
     * Before any scroll-triggered load, a new adapter is built over songs and set on the list.
     * After one, the existing adapter is only notified of the appended rows.
     */
    private void refreshAdapter() {
        if (!loadingMore) {
            onlineAdapter = new FavoritesAdapter(getActivity(),songs,new AdapterActionListener() {
                @Override
                public void onDataChanged() {

                }

                @Override
                public void onItemClick(int position) {

                    // Marks the queue as online, then copies every song loaded so far across all
                    // fetched pages, with position picking the starting one.
                    AppState.isOnline = true;
                    AppState.playQueue.clear();
                    AppState.playQueue.addAll(songs);
                    AppState.playPosition = position;
                    Intent intentS = new Intent(getActivity(), PlayerService.class);
                    intentS.setAction("action.ACTION_PLAY");
                    getActivity().startService(intentS);

                }
            }, "online");
            songList.setAdapter(onlineAdapter);
            updateEmptyState();
        } else {
            onlineAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        AppEventBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        AppEventBus.getBus().unregister(this);
        super.onStop();
    }

    /**
     * The retry button calls loadPage again with the same page and query, so a server or network
     * failure can be retried from the panel.
     */
    public void updateEmptyState() {
        if (songs.size() > 0) {
            songList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            songList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = null;
            // The inflated layout follows the message: no results, no internet and server error
            // each use their own layout with the same message and retry ids.
            if (errorMessage.equals(getString(R.string.err_no_songs_found)))
                view = inflater.inflate(R.layout.layout_err_nodata, null);
            else if (errorMessage.equals(getString(R.string.err_internet_not_conn))) {
                view = inflater.inflate(R.layout.layout_err_internet, null);
            } else if (errorMessage.equals(getString(R.string.err_server))) {
                view = inflater.inflate(R.layout.layout_err_server, null);
            }
            ((TextView) view.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            view.findViewById(R.id.btn_empty_try).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPage();
                }
            });

            emptyView.addView(view);
        }

    }

    /**
     * Sticky and delivered on the main thread, so a change posted while this fragment was stopped
     * redraws the rows after onStart registers it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(EqualizerChangeEvent e) {
        // Before the first load ends there is no adapter; the one built then shows the change.
        if (onlineAdapter != null)
            onlineAdapter.notifyDataSetChanged();
        // Removing the sticky event after handling it stops it from being replayed at the next
        // register.
        AppEventBus.getBus().removeStickyEvent(e);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM|MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_song_by_cat, container, false);
        musicLibrary = new ListClickHelper(getActivity());
        // The action bar title is set from AppState.searchQuery when the view is created; a later
        // search submitted here does not change it.
        MainActivity main = (MainActivity) getActivity();
        main.getSupportActionBar().setTitle(AppState.searchQuery);
        songs = new ArrayList<>();
        emptyView = (FrameLayout) rootView.findViewById(R.id.fl_empty);
        loadingBar = (CircularProgressBar) rootView.findViewById(R.id.pb_song_by_cat);
        songList = (RecyclerView) rootView.findViewById(R.id.rv_song_by_cat);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        songList.setLayoutManager(mLayoutManager);
        songList.setItemAnimator(new DefaultItemAnimator());
        songList.setHasFixedSize(true);
        // The fragment's own page field, not the page argument passed to onLoadMore, decides which
        // page is requested.
        songList.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!noMoreSongs && !loading) {
                    loading = true;
                    // A zero-delay post runs the load on a later main-loop pass instead of inside
                    // the scroll callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Set before loadPage so that refreshAdapter notifies the current
                            // adapter instead of replacing it.
                            loadingMore = true;
                            loadPage();
                        }
                    }, 0);

                }
            }
        });
        // Loads the first page of the current AppState.searchQuery as soon as the views exist.
        loadPage();
        setHasOptionsMenu(true);
        return rootView;
    }

}
