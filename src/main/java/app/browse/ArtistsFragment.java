/*
 * Shows the device's audio artists in a three-column grid and opens the songs of the artist the
 * user taps. Artist rows come from the MediaStore through a background task the first time the
 * page is visible with its view built. They are appended to the shared AppState.artistList, which
 * later fragment instances and recreated views reuse. The loaded flag, set when the adapter is
 * built, lets onCreateView attach the adapter without starting a new load. A search item filters
 * the adapter while expanded, and an empty panel replaces the grid when the shared list has no
 * artists.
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

import app.adapter.ArtistAdapter;
import app.listener.OnItemClickListener;
import app.model.Artist;
import app.util.AppState;
import app.util.ListClickHelper;
import app.util.RecyclerItemClickListener;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ArtistsFragment extends Fragment {

    public static ArtistsFragment newInstance(int i) {
        ArtistsFragment fragment = new ArtistsFragment();
        return fragment;
    }

    /**
     * Created once around the shared artist list and kept across view recreation, so setupAdapter
     * only reattaches it.
     */
    ArtistAdapter artistAdapter;
    ListClickHelper clickHelper;
    CircularProgressBar progressBar;
    FrameLayout emptyContainer;
    RecyclerView artistsView;
    String emptyMessage = "";
    /**
     * Becomes true when the adapter is built; it blocks further loads from setUserVisibleHint and
     * tells onCreateView to attach the adapter at once.
     */
    Boolean loaded = false;
    /**
     * Assigned when the options menu is built; the query listener checks it to see whether the
     * search field is expanded.
     */
    SearchView searchView;

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to the SearchView's own handling, because the list is
            // already filtered as the text changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // filter adapter items
            if (artistAdapter!=null)
                if (!searchView.isIconified()) {
                // Filtering needs both an existing adapter and an expanded search field; otherwise
                // a text change does nothing to the list.
                artistAdapter.getFilter().filter(query);
                artistAdapter.notifyDataSetChanged();
            }
            return true;
        }
    };

    private void setupAdapter(){
        // The adapter is built once around the shared list; later calls attach it to a view made
        // again and refresh the empty state.
        if (artistAdapter ==null) {
            artistAdapter = new ArtistAdapter(getActivity(), AppState.artistList, false);
            loaded = true;
        }
        artistsView.setAdapter(artistAdapter);
        updateEmptyState();
    }

    // load the artists the first time the page becomes visible
    @Override
    public void setUserVisibleHint(boolean visible) {
        // albumsView-style guard: the task is started only after onCreateView has set artistsView,
        // since its steps change the views; a hint that comes earlier starts no load.
        if (visible && artistsView != null && !loaded)
            new ArtistLoadTask().execute();
        super.setUserVisibleHint(visible);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Any items already in the menu are removed, leaving only the search item inflated next.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        // The collapsible action view is what lets isIconified report whether the search field is
        // open.
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_categories, container, false);

        clickHelper =  new ListClickHelper(getActivity(), new OnItemClickListener() {
            @Override
            public void onClick(int position, String clickedItemType) {
                Intent in = new Intent(getActivity(), SongByOfflineActivity.class);
                // SongByOfflineActivity receives the artist label as the type, together with the
                // id and name of the artist at the clicked adapter position.
                in.putExtra("type", getString(R.string.artist));
                in.putExtra("id", artistAdapter.getItem(position).getId());
                in.putExtra("name", artistAdapter.getItem(position).getName());
                startActivity(in);
            }
        });

        // Stored for updateEmptyState to show in the empty panel.
        emptyMessage = getString(R.string.err_no_artist_found);
        progressBar = (CircularProgressBar) view.findViewById(R.id.pb_cat);
        emptyContainer = (FrameLayout)  view.findViewById(R.id.fl_empty);
        artistsView = (RecyclerView) view.findViewById(R.id.rv_cat);
        // Three columns here, against two on the album page.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        artistsView.setLayoutManager(layoutManager);
        artistsView.setItemAnimator(new DefaultItemAnimator());
        // Adapter changes are declared not to change the RecyclerView's own size, so it need not
        // remeasure itself for them.
        artistsView.setHasFixedSize(true);

        // Clicks come from a touch listener on the RecyclerView and go through the click helper
        // with an empty item type.
        artistsView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i){
                clickHelper.handleClick( i, "");
            }
        }));

        // A view made again after the first load shows the loaded artists at once.
        if (loaded)
            setupAdapter();
        // Needed for onCreateOptionsMenu to be called and the search item to be added.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Reads the id and name of every row of the external artist table, with no selection or sort
     * order, and appends one Artist per row to the shared list; the list is not cleared, so
     * ArtistLoadTask calls this only while it is empty.
     */
    public void loadArtists(){
        final Uri musicStoreUri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        final String art_id = MediaStore.Audio.Artists._ID;
        final String artistName = MediaStore.Audio.Artists.ARTIST;
        final String[] artistColumds = new String[]{art_id, artistName};
        Cursor artistCursor = artistsView.getContext().getContentResolver().query(musicStoreUri, artistColumds, null, null, null);

        if (artistCursor != null && artistCursor.moveToFirst()) {
            do {
                // The numeric _ID becomes decimal text, for example 7 becomes "7".
                String art_id_ = String.valueOf(artistCursor.getLong(artistCursor.getColumnIndex(art_id)));
                String art_name =artistCursor.getString(artistCursor.getColumnIndex(artistName));
                // Only id and name are queried, so the album and song values passed to Artist are
                // the literal text "null".
                String albums = "null";
                String songs = "null";
                AppState.artistList.add(new Artist(art_id_, art_name, albums, songs));
            }
            while (artistCursor.moveToNext());
        }
        // Any returned cursor is closed, also one with no rows.
        if (artistCursor != null) {
            artistCursor.close();
        }
    }

    public void updateEmptyState(){
        // Uses the shared list's size, not the number of items a search filter leaves in the
        // adapter.
        if (AppState.artistList.size()>0) {
            artistsView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
        else {
            artistsView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Cleared first so repeated calls show one message rather than several stacked copies.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_err_nodata, null);
            ((TextView) view.findViewById(R.id.tv_empty_msg)).setText(emptyMessage);
            // The retry button of the message layout is hidden.
            view.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            emptyContainer.addView(view);
        }
    }

    class ArtistLoadTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Grid and empty panel are hidden so the progress bar is the only thing shown during
            // the query.
            emptyContainer.setVisibility(View.GONE);
            artistsView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // A filled list is reused as it is, so a second task or a new fragment instance does
            // not append the artists twice.
            if (AppState.artistList.size() == 0)
                loadArtists();

            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            // When the fragment is detached the views are not touched and loaded stays false; the
            // next visible hint runs the task again, which skips the query and only builds the
            // adapter.
            if (getActivity() != null) {
                setupAdapter();
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
