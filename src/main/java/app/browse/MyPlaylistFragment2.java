/*
 * Shows the user's saved playlists in a two-column grid, with a search action that filters them
 * and a dialog that creates new ones. The playlists list is filled in onCreateView from
 * playlistRepository and handed to playlistAdapter. Every later reload clears and refills that
 * same object and then notifies the adapter, rather than assigning a new list. Both the adapter's
 * data-change callback and the add dialog call updateEmptyState, which switches between the grid
 * and an inflated empty message. Grid taps go to musicLibrary.handleClick. The listener this
 * fragment gives musicLibrary opens SongByOFFPlaylistActivity with the adapter's item at that
 * position as the "item" extra.
 */
package app.browse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.SongByOFFPlaylistActivity;
import app.adapter.PlaylistAdapter;
import app.listener.AdapterActionListener;
import app.listener.OnItemClickListener;
import app.model.Playlist;
import app.util.FavoritesStore;
import app.util.ListClickHelper;

import java.util.ArrayList;

public class MyPlaylistFragment2 extends Fragment {

    /**
     * Set in onCreateOptionsMenu and read by queryListener, which only receives text once that
     * menu and its SearchView exist.
     */
    SearchView searchView;
    /**
     * Stays false until the first onResume call. Only later calls reload the playlists, because
     * onCreateView has already filled the list once.
     */
    Boolean resumed = false;
    Button addPlaylistButton;
    FrameLayout emptyView;
    RecyclerView playlistView;
    PlaylistAdapter playlistAdapter;
    ListClickHelper musicLibrary;
    /**
     * Passed to playlistAdapter at construction, so reloads clear and refill this object in place
     * before notifying the adapter.
     */
    ArrayList<Playlist> playlists;
    /**
     * Source of the playlists: the collection returned by getPlaylists(false) or addPlaylist(name,
     * false) replaces the contents of playlists.
     */
    FavoritesStore playlistRepository;

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String s) {
            // Filtering is skipped until the adapter exists, and also while searchView.isIconified() is
            // true. Returning true marks the text as handled.
            if (playlistAdapter != null && !searchView.isIconified()) {
                playlistAdapter.getFilter().filter(s);
                playlistAdapter.notifyDataSetChanged();
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false leaves submission to the SearchView's default handling, since
            // filtering already runs on every text change.
            return false;
        }
    };

    public static MyPlaylistFragment2 newInstance(int sectionNumber) {
        MyPlaylistFragment2 fragment = new MyPlaylistFragment2();
        return fragment;
    }

    /**
     * Builds a title-less dialog from layout_dialog_add_playlist. The add button acts only on
     * names that are not blank: "   " trims to empty and leaves the dialog open with nothing
     * stored, while " Road trip" is passed to addPlaylist as typed, untrimmed.
     */
    private void showAddPlaylistDialog() {

        // Captured before the dialog is shown so that the posted runnable below can raise the
        // keyboard for the input field.
        final InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_add_playlist);
        final EditText input = (EditText) dialog.findViewById(R.id.et_dialog_addplay);
        ImageView closeBtn = (ImageView)dialog.findViewById(R.id.iv_addplay_close);
        Button addBtn = (Button)dialog.findViewById(R.id.button_addplay_add);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!input.getText().toString().trim().isEmpty()) {
                    // The list is replaced with whatever addPlaylist returns rather than having
                    // one entry appended.
                    playlists.clear();
                    playlists.addAll( playlistRepository.addPlaylist(input.getText().toString(),false));
                    Toast.makeText(getActivity(), getString(R.string.playlist_added),Toast.LENGTH_SHORT).show();
                    playlistAdapter.notifyDataSetChanged();
                    // Runs after the notify so that the grid/empty switch uses the new count; for
                    // example, adding the first playlist hides the empty message.
                    updateEmptyState();
                    dialog.dismiss();
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The animation style is set on the window attributes before show() so that it applies to
        // the dialog's entrance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        // setLayout comes after show() and makes the dialog as wide as the screen and as tall as
        // its content.
        dialog. getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Show the keyboard once the dialog is on screen
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                // Posting defers this to a later main-loop pass, after the dialog's window is on
                // screen, so the input field can take focus and the keyboard can attach to it.
                imm.showSoftInput(input, 0);
                input.requestFocus();
            }
        });

    }



    /**
     * Chooses between the grid and the empty panel by playlists.size(). On zero the panel is
     * emptied before one message view is added, so repeated calls never stack messages.
     */
    private void updateEmptyState() {
        if (playlists.size() > 0) {
            emptyView.setVisibility(View.GONE);
            playlistView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            playlistView.setVisibility(View.GONE);
            emptyView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_err_nodata, null);
            ((TextView) view.findViewById(R.id.tv_empty_msg)).setText(getString(R.string.err_no_playlist_found));
            // This screen offers no retry, so the button in the shared no-data layout is hidden.
            view.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            emptyView.addView(view);
        }
    }

    /**
     * When shown to the user after the adapter exists, this reloads the playlists from the store.
     * Calls made before onCreateView has built the adapter only pass through to super.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && playlistAdapter != null) {
            playlists.clear();
            playlists.addAll(playlistRepository.getPlaylists(false));
            playlistAdapter.notifyDataSetChanged();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Coming back to this screen, for example from the playlist activity, reloads from the store
     * so that changes written there appear in the grid.
     */
    @Override
    public void onResume() {
        if (resumed) {
            if (playlistAdapter != null) {
                playlists.clear();
                playlists.addAll(playlistRepository.getPlaylists(false));
                playlistAdapter.notifyDataSetChanged();
            }
        } else {
            resumed = true;
        }
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items left by other screens so that each rebuild holds just the search item.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM|MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // searchView is replaced on every menu rebuild, so queryListener always checks the current
        // view's iconified state.
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Order matters here: the store and playlists are created before the adapter that receives
     * them, and updateEmptyState runs last because it needs emptyView, playlistView and the filled
     * list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_playlist, container, false);
        playlistRepository =  new FavoritesStore(getActivity());
        musicLibrary = new ListClickHelper(getActivity(), new OnItemClickListener() {
            @Override
            public void onClick(int position, String tag) {
                Intent i = new Intent(getActivity(), SongByOFFPlaylistActivity.class);
                i.putExtra("item",playlistAdapter.getItem(position));
                startActivity(i);
            }
        });
        playlists = new ArrayList<>();
        playlists.addAll(playlistRepository.getPlaylists(false));
        addPlaylistButton = (Button) rootView.findViewById(R.id.button_add_myplaylist);
        emptyView = (FrameLayout) rootView.findViewById(R.id.fl_empty);
        playlistView = (RecyclerView) rootView.findViewById(R.id.rv_myplaylist);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        playlistView.setLayoutManager(layoutManager);
        playlistView.setItemAnimator(new DefaultItemAnimator());
        playlistView.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scroll container does not receive this grid's
        // scroll events.
        playlistView.setNestedScrollingEnabled(false);
        addPlaylistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPlaylistDialog();
            }
        });
        playlistAdapter = new PlaylistAdapter(getActivity(), playlists, new AdapterActionListener() {
            @Override
            public void onDataChanged() {
                // The adapter reports its own data changes here, so the empty panel follows them
                // as well as reloads.
                updateEmptyState();
            }

            @Override
            public void onItemClick(int position) {
                musicLibrary.handleClick(position,"");
            }
        },false);
        playlistView.setAdapter(playlistAdapter);
        updateEmptyState();
        // Without this, onCreateOptionsMenu is not called for this fragment and the search item
        // never appears.
        setHasOptionsMenu(true);
        return rootView;
    }

}
