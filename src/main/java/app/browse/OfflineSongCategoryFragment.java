/*
 * Lists the device's songs in a vertical list backed by the shared AppState.songs collection, with
 * a search action that filters the adapter. onCreateView starts LoadSongsTask. That task fetches
 * songs through musicLibrary off the main thread, but only when AppState.songs is empty, and then
 * builds the adapter and picks the list or the empty message on the main thread. The click
 * listener given to musicLibrary copies all of AppState.songs into AppState.playQueue, records the
 * position and sends an ACTION_PLAY intent to PlayerService. While started, the fragment listens
 * on the event bus for equalizer changes and redraws the rows.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.PlayerService;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;
import app.adapter.OfflineSongAdapter;
import app.listener.AdapterActionListener;
import app.listener.OnItemClickListener;
import app.model.EqualizerChangeEvent;
import app.util.AppEventBus;
import app.util.AppState;
import app.util.ListClickHelper;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineSongCategoryFragment extends Fragment {

    RecyclerView songList;
    FrameLayout emptyView;
    OfflineSongAdapter offlineSongAdapter;
    CircularProgressBar loadingBar;
    /**
     * Set from resources in onCreateView before LoadSongsTask starts, so the empty panel has its
     * text by the time the task finishes.
     */
    String emptyMessage = "";
    ListClickHelper musicLibrary;
    SearchView searchView;

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String s) {
            // Filters only after LoadSongsTask has built the adapter and while the search box is
            // expanded; returning true marks the text as handled.
            if (offlineSongAdapter != null && !searchView.isIconified()) {
                offlineSongAdapter.getFilter().filter(s);
                offlineSongAdapter.notifyDataSetChanged();
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false leaves submission to the SearchView, because filtering already runs
            // per keystroke.
            return false;
        }
    };

    public static OfflineSongCategoryFragment newInstance(int sectionNumber) {
        OfflineSongCategoryFragment fragment = new OfflineSongCategoryFragment();
        return fragment;
    }

    /**
     * Builds a new adapter over AppState.songs on each call and swaps it into the list. Its
     * onDataChanged does nothing, so only AppState.songs decides whether the empty panel shows.
     */
    private void setupAdapter() {
        offlineSongAdapter = new OfflineSongAdapter(getActivity(), AppState.songs, new AdapterActionListener() {
            @Override
            public void onDataChanged() {

            }

            @Override
            public void onItemClick(int position) {
                // Taps are passed to musicLibrary, whose listener set in onCreateView starts
                // playback.
                musicLibrary.handleClick(position,"");
            }
        },"");
        songList.setAdapter(offlineSongAdapter);
        updateEmptyState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This bus call is matched by the one in onStop, so the two must stay paired.
        AppEventBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop keeps bus events from reaching the fragment while it
        // is stopped.
        AppEventBus.getBus().unregister(this);
        super.onStop();
    }

    /**
     * Decides from AppState.songs rather than from the adapter's filtered rows, so a search with
     * no matches still leaves the list visible.
     */
    public void updateEmptyState() {
        if (AppState.songs.size() > 0) {
            songList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            songList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view =  inflater.inflate(R.layout.layout_err_nodata, null);
            ((TextView) view.findViewById(R.id.tv_empty_msg)).setText(emptyMessage);
            view.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            emptyView.addView(view);
        }
    }

    /**
     * Because the subscription is sticky, an event posted while this fragment was stopped is
     * delivered when onStart registers it again. It runs on the main thread because it touches the
     * adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(EqualizerChangeEvent e) {
        // Before the first load ends there is no adapter; the one built then shows the change.
        if (offlineSongAdapter != null)
            offlineSongAdapter.notifyDataSetChanged();
        // Removing the sticky event after handling it stops it from being replayed at the next
        // register.
        AppEventBus.getBus().removeStickyEvent(e);
    }

    // Loads the device songs in the background when none are loaded yet
    class LoadSongsTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            emptyView.setVisibility(View.GONE);
            songList.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {


            // When AppState.songs already holds songs, for example from an earlier load, no fetch
            // is made and the existing songs are reused.
            if (AppState.songs.size() == 0) {
                musicLibrary.fetchSongs();
            }

            // The result is unused: onPostExecute reads AppState.songs directly.
            return null;
        }


        @Override
        protected void onPostExecute(String message) {
            // Adapter setup and hiding the bar happen only when getActivity() is non-null.
            if (getActivity() != null) {
                setupAdapter();
                loadingBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that each rebuild holds just the search item, and the new
        // SearchView gets queryListener.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM|MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_song_by_cat, container, false);
        musicLibrary = new ListClickHelper(getActivity(), new OnItemClickListener() {
            @Override
            public void onClick(int position, String tag) {
                // Marks the queue as local songs before playback is requested.
                AppState.isOnline = false;
                // The whole song list becomes the queue and position picks the starting song; for
                // example, tapping the third row sets playPosition to 2.
                AppState.playQueue.clear();
                AppState.playQueue.addAll(AppState.songs);
                AppState.playPosition = position;
                Intent intent = new Intent(getActivity(), PlayerService.class);
                intent.setAction("action.ACTION_PLAY");
                getActivity().startService(intent);
            }
        });
        emptyMessage = getString(R.string.err_no_songs_found);
        loadingBar = (CircularProgressBar) rootView.findViewById(R.id.pb_song_by_cat);
        emptyView = (FrameLayout) rootView.findViewById(R.id.fl_empty);
        songList = (RecyclerView) rootView.findViewById(R.id.rv_song_by_cat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        songList.setLayoutManager(layoutManager);
        songList.setItemAnimator(new DefaultItemAnimator());
        songList.setHasFixedSize(true);
        // Started after all views are bound, because onPreExecute and onPostExecute touch
        // emptyView, songList and loadingBar.
        new LoadSongsTask().execute();
        setHasOptionsMenu(true);
        return rootView;
    }
}
