/*
 * Lists the user's saved playlists in a two-column grid, lets the user add one through a dialog,
 * and opens a tapped playlist in SongByMyPlaylistActivity. Playlists are read from FavoritesStore
 * each time the view is created into a list the adapter shares. Adding a playlist replaces that
 * list's contents with what the store returns instead of swapping the list object, so the adapter
 * keeps seeing the current data. Changes from the dialog and those the adapter reports through
 * onDataChanged both end in refreshEmptyState, which swaps the grid for a no-playlist message when
 * the list is empty. A search item filters the adapter while expanded.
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
import android.view.View.OnClickListener;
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
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.SongByMyPlaylistActivity;

import java.util.ArrayList;

import app.adapter.PlaylistAdapter;
import app.listener.AdapterActionListener;
import app.listener.OnItemClickListener;
import app.model.Playlist;
import app.util.FavoritesStore;
import app.util.ListClickHelper;

public class MyPlaylistFragment extends Fragment {

    /**
     * The adapter holds this same list object, so it must be changed in place with clear and
     * addAll, never reassigned.
     */
    ArrayList<Playlist> playlists;
    PlaylistAdapter playlistAdapter;
    /**
     * Source of the playlists, read on view creation and updated by the add dialog.
     */
    FavoritesStore playlistStore;
    Button addButton;
    FrameLayout emptyContainer;
    RecyclerView playlistView;
    ListClickHelper clickHelper;
    SearchView searchView;

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to the SearchView, since the list is filtered on each
            // text change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // filter adapter items
            if (playlistAdapter!=null)
                if (!searchView.isIconified()) {
                // Runs only when the adapter exists and the search field is expanded; other text
                // changes leave the list as it is.
                playlistAdapter.getFilter().filter(query);
                playlistAdapter.notifyDataSetChanged();
            }
            return true;
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items already in the menu are dropped so only the search item remains.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_playlist, container, false);

        playlistStore = new FavoritesStore(getActivity());
        clickHelper =  new ListClickHelper(getActivity(), new OnItemClickListener() {
            @Override
            public void onClick(int position, String clickedItemType) {
                Intent in = new Intent(getActivity(), SongByMyPlaylistActivity.class);
                // The whole Playlist object at the clicked adapter position is passed as the
                // "item" extra.
                in.putExtra("item", playlistAdapter.getItem(position));
                startActivity(in);
            }
        });

        // init and load playlists
        playlists = new ArrayList<>();
        // A fresh list is filled on every view creation, so a recreated view shows what the store
        // holds at that moment.
        playlists.addAll(playlistStore.getPlaylists(true));

        addButton = (Button) view.findViewById(R.id.button_add_myplaylist);
        emptyContainer = (FrameLayout)  view.findViewById(R.id.fl_empty);
        // setup RecyclerView
        playlistView = (RecyclerView) view.findViewById(R.id.rv_myplaylist);
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 2);
        playlistView.setLayoutManager(lLayout);
        playlistView.setItemAnimator(new DefaultItemAnimator());
        playlistView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not hand its scroll to a scrolling parent.
        playlistView.setNestedScrollingEnabled(false);

        // add new playlist
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPlaylistDialog();
            }
        });

        // setup adapter
        playlistAdapter = new PlaylistAdapter(getActivity(), playlists, new AdapterActionListener() {
            @Override
            public void onDataChanged() {
                // Called when the adapter reports a change to its data, so removing the last
                // playlist there shows the empty message.
                refreshEmptyState();
            }

            @Override
            public void onItemClick(int position) {
                // Taps reported by the adapter go through the click helper with an empty item
                // type.
                clickHelper.handleClick(position, "");
            }
        }, true);
        playlistView.setAdapter(playlistAdapter);

        // Sets grid or message visibility for the playlists just loaded.
        refreshEmptyState();
        setHasOptionsMenu(true);
        return view;
    }

    /**
     *  Show dialog for adding new playlist
     */
    private void showAddPlaylistDialog() {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_add_playlist);

        final EditText input = (EditText) dialog.findViewById(R.id.et_dialog_addplay);
        final ImageView close = (ImageView) dialog.findViewById(R.id.iv_addplay_close);
        Button add = (Button) dialog.findViewById(R.id.button_addplay_add);
        add.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // A name that is empty or only spaces is ignored and the dialog stays open; a
                // valid name is stored as typed, without trimming.
                if (!input.getText().toString().trim().isEmpty()) {
                    playlists.clear();
                    // The list returned by the store replaces the shared list's contents in place,
                    // keeping the adapter's reference valid.
                    playlists.addAll(playlistStore.addPlaylist(input.getText().toString(), true));
                    Toast.makeText(getActivity(), getString(R.string.playlist_added), Toast.LENGTH_SHORT).show();
                    playlistAdapter.notifyDataSetChanged();

                    refreshEmptyState();
                    // The dialog closes only after a successful add.
                    dialog.dismiss();
                }
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without saving anything.
                dialog.dismiss();
            }
        });
        // A transparent window background lets the dialog layout's own background show without the
        // default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The window animation style is set before show so it applies when the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

        // Width and height are set after show, making the dialog span the screen width and wrap
        // its content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Posting to the handler runs this after the current work on the main thread, so the
        // keyboard is requested once the dialog is on screen.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(input, 0);
                input.requestFocus();
            }
        });
    }

    private void refreshEmptyState() {
        // Driven by the size of the full list, not by how many items a search filter leaves in the
        // adapter.
        if (playlists.size()>0) {
            emptyContainer.setVisibility(View.GONE);
            playlistView.setVisibility(View.VISIBLE);
        }
        else {
            emptyContainer.setVisibility(View.VISIBLE);
            playlistView.setVisibility(View.GONE);
            // Cleared before inflating so repeated calls show one message, not several.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_err_nodata, null);
            ((TextView) view.findViewById(R.id.tv_empty_msg)).setText(getString(R.string.err_no_playlist_found));
            // The message layout's retry button is hidden.
            view.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            emptyContainer.addView(view);
        }
    }
}
