/*
 * Lists music files found on the device through MediaStore and plays them on tap. onCreateView
 * sets up the list and runs LoadSongsTask: it clears songs and shows the spinner on the main
 * thread, fills songs from a MediaStore query in the background, then builds a fresh
 * OfflineSongAdapter and shows either the list or a no-songs message. The folder searched depends
 * on the platform version: the public Music directory on Android Q and later, and a folder named
 * after the app on external storage before that. Tapping a row copies songs into
 * AppState.playQueue, sets isOnline to false and starts PlayerService with the play action.
 * Between onStart and onStop the fragment refreshes its adapter on sticky equalizer events, and
 * the search menu filters the adapter.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.OfflineSongAdapter;
import app.listener.AdapterActionListener;
import app.listener.OnItemClickListener;
import app.model.EqualizerChangeEvent;
import app.model.Song;
import app.util.AppEventBus;
import app.util.AppState;
import app.util.ListClickHelper;

public class LocalSongsFragment extends Fragment {

    CircularProgressBar progressBar;
    RecyclerView recyclerView;
    /**
     * Filled by loadSongs on the background thread; the adapter is built over it only in
     * onPostExecute, after the query has finished.
     */
    ArrayList<Song> songs;
    OfflineSongAdapter adapter;
    FrameLayout emptyView;
    SearchView searchView;
    ListClickHelper musicHelper;
    /**
     * Text for the no-songs layout, set in onCreateView before the load task starts.
     */
    String emptyMessage = "";
    /**
     * Filters only once the adapter exists and the SearchView is expanded; submit returns false so
     * the SearchView handles it.
     */
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {
            if (adapter != null && !searchView.isIconified()) {
                adapter.getFilter().filter(query);
                adapter.notifyDataSetChanged();
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }
    };


    // Reads the device's media store off the main thread
    class LoadSongsTask extends AsyncTask<String,String,String>{

        /**
         * Runs on the main thread before the query, so songs is emptied before loadSongs adds to
         * it; the spinner stays visible until onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            songs.clear();
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            // The String result type is unused: null is returned and onPostExecute ignores its
            // argument.
            loadSongs();
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            // Skips the UI update if the fragment lost its activity during the query, since the
            // adapter needs getActivity and updateEmptyState needs a context.
            if(getActivity()!=null) {
                showSongs();
                progressBar.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Queries MediaStore's external audio table for rows flagged as music under one folder, sorted
     * by display name ascending, and appends one Song per row to songs.
     */
    private void loadSongs() {
        // The list's context stays set if the fragment is detached while this runs.
        Context context = recyclerView.getContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // music files in the public Music folder
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString();
            // The file path must start with the folder plus a slash; with path "/sdcard/Music",
            // "/sdcard/Music/a.mp3" matches, and so do files in subfolders, because LIKE's % also
            // spans slashes.
            String selection = MediaStore.Audio.Media.IS_MUSIC + " !=0" + " AND " + MediaStore.Audio.Media.DATA + " LIKE '" + path +"/%'";
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(uri, null, selection, null, MediaStore.Audio.Media.DISPLAY_NAME+" ASC");

            // A null cursor adds no songs, and the no-songs message is shown later.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String id = String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
                        // MediaStore durations are in milliseconds; musicHelper.formatDuration
                        // turns them into display text.
                        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                        String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                        String data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        // The album ID is converted to a string and passed in two argument
                        // positions of the Song constructor below.
                        String album_art = String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));
                        String formatedDuration = musicHelper.formatDuration(duration);
                        // extraInfo joins a title line and an artist line with a </br> tag between
                        // them.
                        String extraInfo = context.getString(R.string.title) + " - " + title + "</br>" +
                                context.getString(R.string.artist) + " - " + artist;

                        // The remaining constructor arguments are filled with empty strings and
                        // "0" values.
                        Song song = new Song(id, "", "", artist, data, album_art, album_art, title, formatedDuration,
                                extraInfo, "0", "0", "0", "0");
                        songs.add(song);

                    } while (cursor.moveToNext());
                }
                // Closed after the loop whether or not the cursor had any rows.
                cursor.close();
            }

        } else {
            // music files in the folder named after the app on external storage
            final String path = Environment.getExternalStorageDirectory().getPath() +
                    "/" + context.getString(R.string.app_name) + "/";
            // path already ends in a slash, so only % is appended here, unlike the Q branch.
            String selection = MediaStore.Audio.Media.IS_MUSIC + " !=0" + " AND " + MediaStore.Audio.Media.DATA + " LIKE '" + path + "%'";
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(uri, null, selection, null, MediaStore.Audio.Media.DISPLAY_NAME + " ASC");

            if(cursor!=null) {
                if (cursor.moveToFirst()) {
                    do {
                        String id = String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
                        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                        String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                        String data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        String album_art = String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));
                        String formatedDuration = musicHelper.formatDuration(duration);
                        String extraInfo = context.getString(R.string.title) + " - " + title + "</br>" +
                                context.getString(R.string.artist) + " - " + artist;

                        Song song = new Song(id, "", "", artist, data, album_art, album_art, title, formatedDuration,
                                extraInfo, "0", "0", "0", "0");
                        songs.add(song);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
    }


    /**
     * Builds a new adapter over songs on every load instead of notifying an old one; row taps go
     * to musicHelper.handleClick, and onDataChanged does nothing.
     */
    private void showSongs() {
        adapter = new OfflineSongAdapter(getActivity(), songs, new AdapterActionListener() {
            @Override
            public void onDataChanged() {

            }
            @Override
            public void onItemClick(int pos) {
                musicHelper.handleClick(pos, "");
            }
        },"");
        recyclerView.setAdapter(adapter);
        updateEmptyState();
    }


    /**
     * Registered in onStart and unregistered in onStop, so onEquilizerChange is delivered only between
     * those calls.
     */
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
     * Either shows the list, or replaces emptyView's content with the no-data layout carrying
     * emptyMessage, with its retry button hidden.
     */
    public void updateEmptyState() {
        if (songs.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.layout_err_nodata, null);
            TextView error_msg = (TextView) convertView.findViewById(R.id.tv_empty_msg);
            error_msg.setText(emptyMessage);
            convertView.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            emptyView.addView(convertView);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(EqualizerChangeEvent event) {
        // Before the first load ends there is no adapter; the one built then shows the change.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Removing the sticky event keeps it from being delivered again on the next register in
        // onStart.
        AppEventBus.getBus().removeStickyEvent(event);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing drops earlier items so only the search item shows; its SearchView then gets
        // queryListener.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_song_by_cat, container, false);
        musicHelper = new ListClickHelper(getActivity(), new OnItemClickListener() {
            @Override
            public void onClick(int pos, String clickedItemType) {
                // isOnline is set to false here, unlike FavoritesFragment; the queue gets every
                // loaded song and pos is used as the index into it.
                AppState.isOnline = false;
                AppState.playQueue.clear();
                AppState.playQueue.addAll(songs);
                AppState.playPosition = pos;
                Intent intentService = new Intent(getActivity(),PlayerService.class);
                intentService.setAction("action.ACTION_PLAY");
                getActivity().startService(intentService);
            }
        });
        // Set before LoadSongsTask starts, because updateEmptyState reads it when the task ends.
        emptyMessage = getString(R.string.err_no_songs_found);
        songs = new ArrayList<Song>();
        progressBar = (CircularProgressBar) view.findViewById(R.id.pb_song_by_cat);
        emptyView = (FrameLayout) view.findViewById(R.id.fl_empty);
        recyclerView = view.findViewById(R.id.rv_song_by_cat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // onPreExecute uses progressBar, emptyView and recyclerView, so the task must start only
        // after those views are looked up above.
        new LoadSongsTask().execute();
        setHasOptionsMenu(true);
        return view;
    }
}
