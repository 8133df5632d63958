/*
 * Lets the user pick where songs come from before adding them to the playlist named by the "pid"
 * extra: local songs, recent songs, or one of the stored playlists. Every choice opens
 * SelectSongActivity with that "pid" and a "type" taken from a string resource. Picking a playlist
 * also passes its id as "play_id". The playlists are read from FavoritesStore into a list shared
 * with the grid adapter. Every resume after the first reloads that list and updates the
 * empty-state view.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PlaylistAdapter;
import app.listener.AdapterActionListener;
import app.model.Playlist;
import app.util.FavoritesStore;
import app.util.ListClickHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class Add2OfflinePlaylistActivity extends AppCompatActivity {


    LinearLayout localButton;
    LinearLayout recentButton;

    Toolbar toolbar;
    FavoritesStore prefs;
    ListClickHelper statusBarHelper;

    RecyclerView playlistView;
    ArrayList<Playlist> playlists;
    PlaylistAdapter adapter;
    FrameLayout emptyLayout;
    /**
     * The playlist songs are added to; onCreate replaces this with the "pid" extra, which is null
     * if the extra is absent.
     */
    String playlistId="";
    /**
     * Stays false until the first onResume, so the resume that follows onCreate skips a reload
     * onCreate has just done.
     */
    Boolean resumed=Boolean.FALSE;

    /**
     * Shows the grid when there is at least one playlist, otherwise swaps in the no-data message.
     */
    private void updateEmptyState() {
        if(playlists.size()>0) {
            emptyLayout.setVisibility(View.GONE);
            playlistView.setVisibility(View.VISIBLE);
        }
        else{
            emptyLayout.setVisibility(View.VISIBLE);
            playlistView.setVisibility(View.GONE);
            // Clears any earlier message first, so repeated calls on an empty list do not stack
            // copies.
            emptyLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.layout_err_nodata, null);
            TextView tv=layout.findViewById(R.id.tv_empty_msg);
            tv.setText(getString(R.string.err_no_playlist_found));
            View btnTry=layout.findViewById(R.id.btn_empty_try);
            // The retry button of the shared no-data layout is hidden on this screen.
            btnTry.setVisibility(View.GONE);
            emptyLayout.addView(layout);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_2_off_playlist);

        playlistId=getIntent().getStringExtra("pid");
        prefs = new FavoritesStore(this);
        statusBarHelper = new ListClickHelper(this);
        statusBarHelper.setupWindow(getWindow());
        statusBarHelper.styleWindow(getWindow());
        toolbar = (Toolbar) findViewById(R.id.toolbar_add_2_offplay);
        toolbar.setTitle(getString(R.string.add_songs));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        playlists = new ArrayList<>();
        // Same query as onResume, so the first load and later reloads match.
        playlists.addAll(prefs.getPlaylists(Boolean.FALSE));

        emptyLayout = (FrameLayout) findViewById(R.id.fl_empty);


        localButton = (LinearLayout) findViewById(R.id.ll_local);
        recentButton = (LinearLayout) findViewById(R.id.ll_recent);

        playlistView = findViewById(R.id.rv_add_2_offplay);

        // Lays the playlists out in a two-column grid.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        playlistView.setLayoutManager(manager);

        playlistView.setItemAnimator(new DefaultItemAnimator());
        playlistView.setHasFixedSize(true);
        playlistView.setNestedScrollingEnabled(false);



        // The local and recent buttons differ only in the "type" extra sent to SelectSongActivity.
        localButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Add2OfflinePlaylistActivity.this, SelectSongActivity.class);
                intent.putExtra("pid", playlistId);
                intent.putExtra("type", getString(R.string.songs));

                startActivity(intent);

            }
        });

        recentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Add2OfflinePlaylistActivity.this, SelectSongActivity.class);
                intent.putExtra("pid", playlistId);
                intent.putExtra("type", getString(R.string.recent));

                startActivity(intent);

            }
        });


        // onDataChanged does nothing here; only item clicks are handled.
        adapter = new PlaylistAdapter(this, playlists, new AdapterActionListener() {
            @Override
            public void onDataChanged() {

            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(Add2OfflinePlaylistActivity.this, SelectSongActivity.class);
                intent.putExtra("pid", playlistId);
                intent.putExtra("type", getString(R.string.playlist));

                // "play_id" is the playlist songs are taken from, while "pid" stays the playlist
                // they are added to. position indexes playlists, the same list handed to the adapter.
                intent.putExtra("play_id", playlists.get(position).getId());

                startActivity(intent);

            }
        }, Boolean.FALSE);

        playlistView.setAdapter(adapter);
        // Run after the adapter is attached so the first screen already shows either the grid or
        // the empty message.
        updateEmptyState();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returning from SelectSongActivity or elsewhere refills the same list object given to the
     * adapter, then notifies it so the grid redraws with current data.
     */
    @Override
    protected void onResume() {
        if(resumed){
            playlists.clear();
            playlists.addAll(prefs.getPlaylists(Boolean.FALSE));
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
        else{
            resumed=Boolean.TRUE;
        }
        super.onResume();
    }
}
