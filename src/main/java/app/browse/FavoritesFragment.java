/*
 * Lists the songs held in FavoritesStore and plays them on tap. onCreateView copies the stored
 * favorites once into a local list, builds a FavoritesAdapter over it, and shows either the list
 * or a no-data layout without its retry button. Tapping a row puts the whole favorites list into
 * AppState.playQueue with playPosition set to the tapped index, sets isOnline to true and starts
 * PlayerService with the play action. Between onStart and onStop the fragment listens on the app
 * event bus for sticky equalizer change events and refreshes the adapter. The search menu filters
 * the adapter as the query text changes.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

import app.adapter.FavoritesAdapter;
import app.listener.AdapterActionListener;
import app.listener.OnItemClickListener;
import app.model.EqualizerChangeEvent;
import app.model.Song;
import app.util.AppEventBus;
import app.util.AppState;
import app.util.FavoritesStore;
import app.util.ListClickHelper;

public class FavoritesFragment extends Fragment {

    CircularProgressBar progressBar;
    RecyclerView recyclerView;
    /**
     * Copy of the stored favorites taken in onCreateView; nothing in this fragment reloads it
     * while the view exists.
     */
    ArrayList<Song> favorites;
    FavoritesAdapter adapter;
    SearchView searchView;
    FrameLayout emptyView;
    ListClickHelper musicHelper;
    FavoritesStore favoritesStore;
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

    /**
     * Registered in onStart and unregistered in onStop, so the sticky handler runs only between those
     * calls.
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
     * Because the subscription is sticky, an event posted while the fragment was stopped is
     * delivered on the next register in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(EqualizerChangeEvent event) {
        adapter.notifyDataSetChanged();
        // Removing the sticky event after handling it keeps it from being delivered again on a
        // later register.
        AppEventBus.getBus().removeStickyEvent(event);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing drops earlier items so only the search item shows, and super is called after
        // the SearchView is wired.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the song-by-category layout; its progress bar is hidden below because the
        // favorites are read directly in this method.
        View view = inflater.inflate(R.layout.activity_song_by_cat, container, false);

        favoritesStore = new FavoritesStore(getActivity());
        musicHelper = new ListClickHelper(getActivity(), new OnItemClickListener() {
            @Override
            public void onClick(int pos, String clickedItemType) {
                // isOnline is set to true here, while LocalSongsFragment sets it to false for its
                // queue.
                AppState.isOnline = true;
                AppState.playQueue.clear();
                // The queue receives the full favorites list, and pos is used as the index into
                // that list.
                AppState.playQueue.addAll(favorites);
                AppState.playPosition = pos;
                Intent intentService = new Intent(getActivity(),PlayerService.class);
                intentService.setAction("action.ACTION_PLAY");
                getActivity().startService(intentService);
            }
        });

        favorites = new ArrayList<>();
        favorites.addAll(favoritesStore.getFavorites());

        emptyView = (FrameLayout) view.findViewById(R.id.fl_empty);
        progressBar = (CircularProgressBar) view.findViewById(R.id.pb_song_by_cat);
        progressBar.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.rv_song_by_cat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Row taps go to musicHelper.handleClick; onDataChanged does nothing here.
        adapter = new FavoritesAdapter(getActivity(), favorites, new AdapterActionListener() {
            @Override
            public void onDataChanged() {}
            @Override
            public void onItemClick(int pos) {
                musicHelper.handleClick(pos, "");
            }
        },"fav");
        recyclerView.setAdapter(adapter);

        // The choice between list and empty layout is made once, from the size of the copy taken
        // above.
        if(favorites.size()>0){
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            emptyView.removeAllViews();
            LayoutInflater inflater1 = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater1.inflate(R.layout.layout_err_nodata, null);
            // The retry button is hidden because the favorites come from local storage, so a new
            // request cannot change the result.
            convertView.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            emptyView.addView(convertView);
        }

        setHasOptionsMenu(true);
        return view;
    }


}
