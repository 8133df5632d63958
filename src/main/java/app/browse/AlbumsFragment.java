/*
 * Shows a two-column grid of albums fetched page by page from AppState.albumsUrl with the page
 * number appended. onCreateView sets up the grid, tap handling and an endless-scroll listener,
 * then calls loadAlbums for the first page. Each page that returns albums increments page and is
 * appended to the albums list; showAlbums then builds the adapter on the first load or only
 * notifies it when appending. The flags loading, appending and noAlbums are shared between
 * onLoadMore and the load callbacks to gate further requests. Failures fill emptyView with an
 * error layout chosen by errorMessage, whose retry button calls loadAlbums again, and tapping an
 * album opens SongByCatActivity with its id and name.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.SongByCatActivity;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.adapter.AlbumAdapter;
import app.task.AlbumsLoadTask;
import app.listener.AlbumsLoadListener;
import app.listener.OnItemClickListener;
import app.model.Album;
import app.util.AppState;
import app.util.EndlessScrollListener;
import app.util.ListClickHelper;
import app.util.RecyclerItemClickListener;

public class AlbumsFragment extends Fragment  {

    CircularProgressBar progressBar;
    RecyclerView recyclerView;
    ArrayList<Album> albums;
    GridLayoutManager layoutManager;
    AlbumAdapter adapter;
    SearchView searchView;
    FrameLayout emptyView;
    String errorMessage;
    ListClickHelper musicHelper;
    /**
     * Next page number to request, starting at 1; after pages 1 and 2 both return albums, the next
     * URL ends in 3.
     */
    int page = 1;
    /**
     * Set once a page comes back empty; from then on onLoadMore starts no further requests.
     */
    Boolean noAlbums = false;
    /**
     * False until the first onLoadMore; while it is false, showAlbums builds a fresh adapter, and
     * afterwards it only notifies the existing one.
     */
    Boolean appending = false;
    /**
     * Keeps onLoadMore from starting a second request while one is pending; set in onLoadMore and
     * cleared when a request ends or no network is found.
     */
    Boolean loading = false;
    /**
     * Attached to the SearchView in onCreateOptionsMenu; submit returns false so the SearchView
     * handles the submit itself.
     */
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {
            // Filters only once an adapter exists and searchView.isIconified() is false.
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


    /**
     * Requests the current page only when musicHelper reports a network; otherwise it records the
     * no-connection message and shows that error layout without making a request.
     */
    private void loadAlbums() {
        if (musicHelper.isNetworkAvailable()) {
            new AlbumsLoadTask(new AlbumsLoadListener() {
                @Override
                public void onStart() {
                    // Only a first load with nothing shown yet hides the grid and empty view and
                    // shows the spinner; later pages load while the grid stays visible.
                    if (albums.size() == 0) {
                        albums.clear();
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onEnd(String success, ArrayList<Album> results) {
                    // Results that arrive after the fragment lost its activity are dropped,
                    // because getString and the views need it attached.
                    if(getActivity()!=null) {
                        // The task reports success as the string "1"; any other value is handled
                        // as a server error.
                        if (success.equals("1")) {
                            if (results.size() != 0) {
                                // page advances only when albums arrived, so a failed or empty
                                // request leaves the same page number for the next try.
                                page++;
                                albums.addAll(results);
                                showAlbums();
                            } else {
                                errorMessage = getString(R.string.err_no_albums_found);
                                // An empty page marks the end of the list; the no-data layout
                                // appears only if no album was loaded before.
                                noAlbums = true;
                                updateEmptyState();
                            }
                        } else {
                            errorMessage = getString(R.string.err_server);
                            updateEmptyState();
                        }
                        progressBar.setVisibility(View.GONE);
                        loading = false;
                    }
                }
            }).execute(AppState.albumsUrl + page);
        } else {
            errorMessage = getString(R.string.err_internet_not_conn);
            updateEmptyState();
            // A later scroll may try again.
            loading = false;
        }
    }


    /**
     * On the first result, the adapter is created over the shared albums list; appended pages
     * already sit in that list, so a notify is enough to show them.
     */
    private void showAlbums() {
        if (!appending) {
            adapter = new AlbumAdapter(getActivity(), albums,true);
            recyclerView.setAdapter(adapter);
            updateEmptyState();
        }else{
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows the grid when any album is loaded; otherwise it picks the error layout by comparing
     * errorMessage with the three error strings, sets the message text and wires the retry button
     * to loadAlbums.
     */
    public void updateEmptyState() {
        if (albums.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Clearing first keeps a single error layout in emptyView across repeated calls.
            emptyView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = null;
            if(errorMessage.equals(getString(R.string.err_no_albums_found))){
                convertView = inflater.inflate(R.layout.layout_err_nodata, null);
            }else if(errorMessage.equals(getString(R.string.err_internet_not_conn))){
                convertView = inflater.inflate(R.layout.layout_err_internet,null);
            }else if(errorMessage.equals(getString(R.string.err_server))){
                convertView = inflater.inflate(R.layout.layout_err_server,null);
            }
            TextView error_msg = (TextView) convertView.findViewById(R.id.tv_empty_msg);
            error_msg.setText(errorMessage);
            convertView.findViewById(R.id.btn_empty_try).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadAlbums();
                }
            });
            emptyView.addView(convertView);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing drops menu items added earlier so only the search item is shown; its SearchView
        // then gets queryListener.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_albums, container, false);
        musicHelper = new ListClickHelper(getActivity(), new OnItemClickListener() {
            @Override
            public void onClick(int pos, String clickedItemType) {
                // The tapped album is read through adapter.getItem(pos), not from the albums list.
                Intent intent = new Intent(getActivity(),SongByCatActivity.class);
                intent.putExtra("type",getString(R.string.albums));
                intent.putExtra("id",adapter.getItem(pos).getId());
                intent.putExtra("name",adapter.getItem(pos).getName());
                startActivity(intent);
            }
        });
        albums = new ArrayList<>();
        progressBar = (CircularProgressBar) view.findViewById(R.id.pb_albums);
        emptyView = (FrameLayout) view.findViewById(R.id.fl_empty);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_albums);
        // Two columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header rows span the whole grid width
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // Taps on a grid item go to musicHelper.handleClick with the adapter position and an empty
        // item type.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                musicHelper.handleClick(position, "");
            }
        }));
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!noAlbums && !loading) {
                    loading = true;
                    // A zero delay still defers the load to a later pass of the message loop
                    // instead of running it inside the scroll callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            appending = true;
                            loadAlbums();
                        }
                    },0);
                }
            }
        });
        // appending is still false here, so this first result builds the adapter.
        loadAlbums();
        setHasOptionsMenu(true);
        return view;
    }


}
