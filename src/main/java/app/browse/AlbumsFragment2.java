/*
 * Shows the device's audio albums in a two-column grid and opens a song list for the album the
 * user taps. Albums are read from the MediaStore by a background task the first time the page is
 * visible with its view built. They are appended to the shared AppState.albumList, so later
 * fragment instances and recreated views reuse them without querying again. The loaded flag, set
 * when the adapter is first built, decides whether onCreateView attaches the adapter at once or
 * leaves it to the task. A search item in the options menu filters the adapter while expanded, and
 * an empty panel replaces the grid when the shared list has no albums.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.SongByOfflineActivity;

import app.adapter.AlbumAdapter;
import app.listener.OnItemClickListener;
import app.model.Album;
import app.util.AppState;
import app.util.ListClickHelper;
import app.util.RecyclerItemClickListener;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class AlbumsFragment2 extends Fragment {

    public static AlbumsFragment2 newInstance(int i) {
        AlbumsFragment2 albumsFragment2 = new AlbumsFragment2();
        return albumsFragment2;
    }

    /**
     * Built once in setupAdapter around the shared album list; it stays non-null when the view is
     * recreated, so the same adapter is attached again.
     */
    AlbumAdapter albumAdapter;

    ListClickHelper clickHelper;
    CircularProgressBar progressBar;
    FrameLayout emptyContainer;
    RecyclerView albumsView;
    String emptyMessage = "";
    /**
     * Set to true when the adapter is first built; it keeps setUserVisibleHint from starting
     * another load and makes onCreateView attach the adapter directly.
     */
    Boolean loaded = false;
    GridLayoutManager layoutManager;
    /**
     * Assigned in onCreateOptionsMenu; the query listener reads it to tell whether the search
     * field is expanded.
     */
    SearchView searchView;

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView, since filtering already
            // happens on each text change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // filter adapter items
            if (albumAdapter!=null)
                if (!searchView.isIconified()) {
                // Typing while the adapter does not exist yet, or while the search field is
                // collapsed, leaves the list unchanged.
                albumAdapter.getFilter().filter(query);
                albumAdapter.notifyDataSetChanged();
            }
            return true;
        }
    };

    private void setupAdapter(){
        // The adapter is created once and bound to the shared list; later calls attach it to a
        // view made again and refresh the empty state.
        if (albumAdapter ==null) {
            albumAdapter = new AlbumAdapter(getActivity(), AppState.albumList, false);
            loaded = true;
        }
        albumsView.setAdapter(albumAdapter);
        updateEmptyState();
    }

    // load the albums the first time the page becomes visible
    @Override
    public void setUserVisibleHint(boolean visible) {
        // The load waits until onCreateView has set albumsView, because the task's steps work on
        // the views; a visible hint that arrives earlier starts nothing.
        if (visible && albumsView != null && !loaded)
            new AlbumLoadTask().execute();
        super.setUserVisibleHint(visible);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so it holds only the search item
        // inflated next.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        // The collapsible action view expands into a search field and folds back to an icon, which
        // is the state isIconified reports to the query listener.
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstaceState) {
        View view = inflator.inflate(R.layout.fragment_albums, container, false);

        clickHelper = new ListClickHelper(getActivity(), new OnItemClickListener() {
            @Override
            public void onClick(int position, String clickedItemType) {
                // The album's id and name go to SongByOfflineActivity, with the albums label as
                // the type extra; the position is looked up through the adapter's getItem.
                Intent in = new Intent(getActivity(), SongByOfflineActivity.class);
                in.putExtra("id", albumAdapter.getItem(position).getId());
                in.putExtra("name", albumAdapter.getItem(position).getName());
                in.putExtra("type", getString(R.string.albums));
                startActivity(in);
            }
        });

        // Kept for updateEmptyState, which places it in the empty panel.
        emptyMessage = getString(R.string.err_no_albums_found);
        progressBar = (CircularProgressBar) view.findViewById(R.id.pb_albums);
        emptyContainer = (FrameLayout)  view.findViewById(R.id.fl_empty);
        albumsView  = (RecyclerView) view.findViewById(R.id.rv_albums);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        albumsView.setLayoutManager(layoutManager);
        albumsView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it need not remeasure itself on each change.
        albumsView.setHasFixedSize(true);

        // Clicks come from a touch listener on the RecyclerView rather than from the adapter. They
        // are routed through the click helper with an empty item type.
        albumsView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                clickHelper.handleClick( position, "");
            }
        }));

        // A view made again after the first load shows the loaded albums at once.
        if (loaded)
            setupAdapter();
        // Without this the fragment's onCreateOptionsMenu is not called and the search item never
        // appears.
        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Queries every row of the external album table, with no selection or sort order, and appends
     * one Album per row to the shared list; it never clears the list, so AlbumLoadTask calls it
     * only while the list is empty.
     */
    public void loadAlbums(){
        final Uri mediaStoreUri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        final String _id = MediaStore.Audio.Albums._ID;
        final String albumName = MediaStore.Audio.Albums.ALBUM;
        final String artistName = MediaStore.Audio.Albums.ARTIST;
        final String albumArt = MediaStore.Audio.Albums.ALBUM_ART;
        final String albumSongsCount = MediaStore.Audio.Albums.NUMBER_OF_SONGS;

        final String[] albumColumns = new String[]{_id, albumName, artistName, albumArt, albumSongsCount};
        Cursor albumCursor = albumsView.getContext().getContentResolver().query(mediaStoreUri, albumColumns, null, null, null);

        if (albumCursor != null && albumCursor.moveToFirst()) {
            do {
                // The numeric _ID is kept as decimal text, for example 42 becomes "42".
                String alb_id = String.valueOf(albumCursor.getLong(albumCursor.getColumnIndex(_id)));
                String albName = (albumCursor.getString(albumCursor.getColumnIndex(albumName)));
                String alb_img = "file://"+(albumCursor.getString(albumCursor.getColumnIndex(albumArt)));
                String alb_artist = (albumCursor.getString(albumCursor.getColumnIndex(artistName)));

                // The same art URI fills both image arguments of Album.
                AppState.albumList.add(new Album(alb_id, albName, alb_img, alb_img, alb_artist));
            } while (albumCursor.moveToNext());
        }
        // Closed whenever the query returned a cursor, including one with no rows, where
        // moveToFirst returned false.
        if (albumCursor != null) {
            albumCursor.close();
        }
    }

    public void updateEmptyState(){
        // Decided by the size of the shared list, not by how many items a search filter leaves in
        // the adapter.
        if (AppState.albumList.size()>0) {
            albumsView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
        else {
            albumsView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Emptied before inflating, so repeated calls do not stack several copies of the
            // message layout.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_err_nodata, null);
            ((TextView) view.findViewById(R.id.tv_empty_msg)).setText(emptyMessage);
            // The layout's retry button is hidden, leaving only the message.
            view.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            emptyContainer.addView(view);
        }
    }

    class AlbumLoadTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Both the grid and the empty panel are hidden, so only the progress bar shows while
            // the query runs.
            emptyContainer.setVisibility(View.GONE);
            albumsView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Skipping the query when the list already has items keeps a later task, or a new
            // fragment instance, from appending the same albums again.
            if (AppState.albumList.size() == 0)
                loadAlbums();
            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            // getActivity is null once the fragment is detached; the views are then left alone and
            // loaded stays false, so the next visible hint reruns the task, which finds the list
            // filled and only builds the adapter.
            if (getActivity() != null) {
                setupAdapter();
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
