/*
 * Shows the songs of one offline playlist, received as the serializable "item" extra, and offers
 * delete, edit, add-to-another-playlist and add-to-queue actions. onCreate inflates the screen
 * into the base content frame, wires the buttons and header artwork, and starts LoadSongsTask.
 * That task reads the songs from dbHelper off the main thread and then rebuilds the adapter on it.
 * Tapping a row goes through ListClickHelper, whose listener replaces the shared AppState queue
 * with these songs, sets the play position and starts PlayerService. Every resume after the first
 * reloads the list, so edits made on other screens show up.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OfflineSongAdapter;
import app.listener.AdapterActionListener;
import app.listener.OnItemClickListener;
import app.model.EqualizerChangeEvent;
import app.model.Playlist;
import app.model.Song;
import app.util.ListClickHelper;
import app.util.AppState;
import app.util.AppEventBus;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongByOFFPlaylistActivity extends BaseActivity {


    LinearLayout editLayout;
    LinearLayout deleteLayout;
    LinearLayout addToPlaylistLayout;
    LinearLayout addQueueLayout;
    CircularProgressBar progressBar;
    RecyclerView recyclerView;
    ImageView ivCollapse;
    ImageView ivCollapse2;
    TextView tvNoSong;
    FrameLayout emptyLayout;
    AppBarLayout appBarLayout;


    OfflineSongAdapter adapter;
    /**
     * Replaced by a new list on each load rather than refilled. An adapter built earlier keeps the
     * old list until setupAdapter runs again.
     */
    ArrayList<Song> songs;


    ListClickHelper listClickHelper;
    Playlist playlist;

    SearchView searchView;


    /**
     * False until the first onResume. onCreate has already started a load by then, so only later
     * resumes reload.
     */
    Boolean resumed = false;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * Filters only while the search view is expanded. Text changes reported while it is iconified
     * leave the list as it is.
     */
    SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextChange(String text) {

            if(adapter!=null&&!searchView.isIconified()){
                adapter.getFilter().filter(text);
                adapter.notifyDataSetChanged();
            }

            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String text) {
            // Returning false leaves submit handling to the SearchView itself, since results
            // already update while typing.
            return false;
        }
    };


    /**
     * Asks before deleting the whole playlist. On confirm it removes the playlist by id and closes
     * this screen, which has nothing left to show.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.delete));
        dialog.setMessage(getString(R.string.sure_delete_playlist));
        dialog.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dbHelper.removePlaylist(playlist.getId(), false);
                finish();
            }
        });

        // The empty listener adds no work; the button still closes the dialog.
        dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        dialog.show();

    }



    /**
     * Builds a fresh adapter over the current songs list after each load. It then updates the
     * count and the empty view at once. Later data changes inside the adapter call back into
     * refreshSongCount, and row clicks go to listClickHelper with an empty item type.
     */
    private void setupAdapter(){


        adapter = new OfflineSongAdapter(this, songs, new AdapterActionListener() {
            @Override
            public void onDataChanged() {
                refreshSongCount();
            }

            @Override
            public void onItemClick(final int i) {
                listClickHelper.handleClick(i, "");
            }
        }, getString(R.string.playlist));
        recyclerView.setAdapter(adapter);
        refreshSongCount();
    }


    @Override
    public void onBackPressed() {
        // Back is handled in order: an expanded player panel is collapsed first, then an open
        // dialog is dismissed, and only then does the activity close.
        if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
        }

    }



    /**
     * Used when the queue is locked. Confirming replaces the queue with this playlist instead of
     * appending, and starts playing its first song.
     */
    private void showAddToQueueDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.add_to_queue));
        dialog.setMessage(getString(R.string.off_add_qeue_alert));
        dialog.setPositiveButton(getString(R.string.add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Replaces the queue, then starts playback at the first song; handleClick clears
                // and refills the queue again with the same songs.
                AppState.playQueue.clear();
                AppState.playQueue.addAll(songs);

                Toast.makeText(SongByOFFPlaylistActivity.this, getString(R.string.queue_updated), Toast.LENGTH_SHORT).show();
                // Posts a Playlist with empty fields on the app bus after the queue changes. The
                // unlocked append path posts the same kind of object.
                AppEventBus.getBus().post(
                        new Playlist("", "", null)
                );
                listClickHelper.handleClick(0, "");
            }
        });

        dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialog.show();
    }


    /**
     * Writes the header as the count followed by the "songs" word, for example "12 songs". With no
     * songs it swaps the list for a no-data layout.
     */
    public void refreshSongCount() {


        tvNoSong.setText(String.valueOf(songs.size()) + " " + getString(R.string.songs));
        if (songs.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Clears the frame first, so repeated calls with an empty list show only one copy of
            // the no-data layout.
            emptyLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View insert = inflater.inflate(R.layout.layout_err_nodata, null);
            View btnTryAgain = insert.findViewById(R.id.btn_empty_try);
            // The layout's retry button is hidden because there is no request to retry here.
            btnTryAgain.setVisibility(View.GONE);
            emptyLayout.addView(insert);
        }

    }


    /**
     * The String parameters and result are unused. The work runs in doInBackground and its output
     * is the songs field.
     */
    class LoadSongsTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {

            // Reassigns the field to a new list from the database. setupAdapter in onPostExecute
            // then binds that new list on the main thread.
            songs = dbHelper.getPlaylistSongs(playlist.getId(), false);

            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the calling thread inside execute(), so songs must already be non-null when
            // the task starts.
            songs.clear();
            // The list on screen is this one: it is told at once.
            if (adapter != null)
                adapter.notifyDataSetChanged();

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {

            setupAdapter();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout contentFrameLayout = (FrameLayout) findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_song_by_offline_playlist, contentFrameLayout);
        // The side drawer is locked shut on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        playlist = (Playlist) getIntent().getSerializableExtra("item");
        // The listener unlocks the queue and overwrites it with this playlist before playing. For
        // example, tapping row 2 sets playPosition to 2 and sends ACTION_PLAY to PlayerService.
        listClickHelper = new ListClickHelper(this, new OnItemClickListener() {
            @Override
            public void onClick(int position, String clickedItemType) {
                AppState.queueLocked = false;
                AppState.playQueue.clear();
                AppState.playQueue.addAll(songs);
                AppState.playPosition = position;
                Intent intent = new Intent(SongByOFFPlaylistActivity.this, PlayerService.class);
                intent.setAction("action.ACTION_PLAY");
                startService(intent);
            }
        });

        listClickHelper.setupWindow(getWindow());
        // Hidden here, as this screen's layout has its own artwork header.
        miniPlayer.setVisibility(View.GONE);

        appBarLayout = findViewById(R.id.mainappbar);
        toolbar = findViewById(R.id.toolbar_playlist);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        collapsingToolbar = findViewById(R.id.collapsing_play);
        collapsingToolbar.setTitle(playlist.getName());

        // Created before LoadSongsTask runs, because onPreExecute calls clear() on it.
        songs = new ArrayList<>();

        emptyLayout = (FrameLayout) findViewById(R.id.fl_empty);
        progressBar = findViewById(R.id.pb_song_by_playlist);
        progressBar.setVisibility(View.GONE);
        editLayout = findViewById(R.id.ll_edit);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        addToPlaylistLayout = findViewById(R.id.ll_add_2_offplay);
        addQueueLayout = findViewById(R.id.ll_addQueue);

        recyclerView = findViewById(R.id.rv_song_by_playlist);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ivCollapse = findViewById(R.id.iv_collapse_playlist);
        ivCollapse2 = findViewById(R.id.iv_collapse_playlist2);
        tvNoSong = findViewById(R.id.tv_playlist_no_song);
        // Requires the playlist's image list to hold at least four entries, with a numeric string
        // at index 3. Otherwise the get or parseInt call throws during onCreate.
        Picasso.get().load(
                listClickHelper.getArtwork(Integer.parseInt(playlist.getImageList().get(3)))
        ).placeholder(R.drawable.placeholder_song).into(ivCollapse);
        Picasso.get().load(
                listClickHelper.getArtwork(Integer.parseInt(playlist.getImageList().get(3)))
        ).placeholder(R.drawable.placeholder_song).into(ivCollapse2);
        // Looks up the same view already stored in the appBarLayout field. The search click
        // handler uses that field.
        AppBarLayout appBarLayout = findViewById(R.id.mainappbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Fades the header as the bar collapses: alpha is 1 minus |offset / total scroll
                // range|. With a range of 300, an offset of -150 gives 0.5, and -300 gives 0.
                tvNoSong.setAlpha(1.0f - Math.abs((float) i / appBarLayout.getTotalScrollRange()));
                ivCollapse.setAlpha(1.0f - Math.abs((float) i / appBarLayout.getTotalScrollRange()));
                ivCollapse2.setAlpha(1.0f - Math.abs((float) i / appBarLayout.getTotalScrollRange()));
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        addToPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SongByOFFPlaylistActivity.this, Add2OfflinePlaylistActivity.class);
                intent.putExtra("pid",
                        playlist.getId());
                startActivity(intent);
            }
        });


        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SongByOFFPlaylistActivity.this, SelectSongActivity.class);
                intent.putExtra("type",getString(R.string.edit));
                intent.putExtra("pid",playlist.getId());
                // Passes the list as shown at click time. If a load is in progress it may have
                // been cleared.
                intent.putExtra("array",songs);

                startActivity(intent);

            }
        });

        addQueueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list nothing is queued and a toast explains why.
                if(songs.size()>0){
                    if(AppState.queueLocked){
                        showAddToQueueDialog();
                    }else {
                        // When unlocked, the songs are appended to the existing queue. Pressing
                        // again appends them again.
                        AppState.playQueue.addAll(songs);
                        AppEventBus.getBus().post(
                                new Playlist("", "", null)
                        );
                        Toast.makeText(SongByOFFPlaylistActivity.this, getString(R.string.queue_updated), Toast.LENGTH_SHORT).show();

                    }
                }
                else {
                    Toast.makeText(SongByOFFPlaylistActivity.this, getString(R.string.no_songs_to_add_queue), Toast.LENGTH_SHORT).show();

                }
            }
        });

        new LoadSongsTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search, menu);
        androidx.core.view.MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        searchView =
                (SearchView) menu.findItem(R.id.menu_search).getActionView();


        searchView.setOnQueryTextListener(searchListener);

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the header when search opens, so the filtered list has room.
                appBarLayout.setExpanded(false);
            }
        });
        return super.onCreateOptionsMenu(menu);

    }



    /**
     * Sticky, so an equalizer change posted before this activity registered is still delivered.
     * The event is removed after handling so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEquilizerChange(final EqualizerChangeEvent event) {
        // Before the first load ends there is no adapter; the one built then shows the change.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        AppEventBus.getBus().removeStickyEvent(
                event
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home is routed through onBackPressed, so the panel and dialog rules apply before the
            // screen closes.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onResume() {
        if (resumed) {
            // Reloads after returning from another screen, such as the edit or add screens, which
            // may have changed the playlist.
            new LoadSongsTask().execute();
            // The count read here may be from the cleared or the newly loaded list. setupAdapter
            // corrects it once the load finishes.
            tvNoSong.setText(String.valueOf(songs.size()) + " " + getString(R.string.songs));
            Picasso.get().load(
                    listClickHelper.getArtwork(Integer.parseInt(playlist.getImageList().get(3)))
            ).placeholder(R.drawable.placeholder_song).into(ivCollapse2);
            Picasso.get().load(
                    listClickHelper.getArtwork(Integer.parseInt(playlist.getImageList().get(3)))
            ).placeholder(R.drawable.placeholder_song).into(ivCollapse, new com.squareup.picasso.Callback() {
                @Override
                public void onError(Exception e) {
                    if (songs.size() > 0) {
                        Picasso.get().load(songs.get(songs.size() - 1).getImage()).into(ivCollapse);
                        Picasso.get().load(songs.get(songs.size() - 1).getImage()).into(ivCollapse2);
                    } else {
                        ivCollapse.setImageResource(R.drawable.placeholder_song);
                        ivCollapse2.setImageResource(R.drawable.placeholder_song);
                    }
                }
                @Override
                public void onSuccess() {
                }
            });
        } else {
            resumed = true;
        }

        super.onResume();

    }
}
