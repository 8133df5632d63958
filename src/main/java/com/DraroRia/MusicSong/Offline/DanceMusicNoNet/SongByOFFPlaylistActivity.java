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

import androidx.appcompat.app.d_2;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.player.adapter.SongAdapter;
import app.music.player.interfaces.AdapterListener;
import app.music.player.interfaces.ClickListener;
import app.music.player.item.EqualizerEvent;
import app.music.player.item.Playlist;
import app.music.player.item.Song;
import app.music.player.utils.AppHelper;
import app.music.player.utils.Constants;
import app.music.player.utils.GlobalBus;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.t;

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


    SongAdapter adapter;
    ArrayList<Song> songs;


    AppHelper listClickHelper;
    Playlist playlist;

    SearchView searchView;


    Boolean resumed = false;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;

    SearchView.l searchListener = new SearchView.l() {

        @Override
        public boolean a(String text) {

            // Filtering waits until the first load has created the adapter.
            if(adapter!=null&&!searchView.L()){
                adapter.getSearchFilter().filter(text);
                adapter.h();
            }

            return true;
        }

        @Override
        public boolean b(String text) {
            return false;
        }
    };


    private void showDeleteDialog() {
        d_2.a_2 dialog = new d_2.a_2(this);
        dialog.setTitle(getString(R.string.delete));
        dialog.d(getString(R.string.sure_delete_playlist));
        dialog.h(getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The playlist no longer exists after this, so the screen is closed.
                database.removePlaylist(playlist.getId(), false);
                finish();
            }
        });

        dialog.e(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        dialog.j();

    }



    private void setupAdapter(){


        adapter = new SongAdapter(this, songs, new AdapterListener() {
            @Override
            public void onListChanged() {
                refreshSongCount();
            }

            @Override
            public void onItemClick(final int i) {
                listClickHelper.performClick(i, "");
            }
        }, getString(R.string.playlist));
        recyclerView.setAdapter(adapter);
        refreshSongCount();
    }


    @Override
    public void onBackPressed() {
        // Order matters: an expanded panel is collapsed first, then an open dialog is dismissed,
        // and only then does the screen close.
        if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
        }

    }



    private void showAddToQueueDialog() {

        d_2.a_2 dialog = new d_2.a_2(this);
        dialog.setTitle(getString(R.string.add_to_queue));
        dialog.d(getString(R.string.off_add_qeue_alert));
        dialog.h(getString(R.string.add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Replaces the queue, then starts playback at the first song; performClick clears
                // and refills the queue again with the same songs.
                Constants.queue.clear();
                Constants.queue.addAll(songs);

                Toast.makeText(SongByOFFPlaylistActivity.this, getString(R.string.queue_updated), Toast.LENGTH_SHORT).show();
                GlobalBus.getBus().n(
                        new Playlist("", "", null)
                );
                listClickHelper.performClick(0, "");
            }
        });

        dialog.e(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialog.j();
    }


    public void refreshSongCount() {


        tvNoSong.setText(String.valueOf(songs.size()) + " " + getString(R.string.songs));
        if (songs.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // The empty view is inflated on every call, so old children are removed first to avoid
            // stacking copies.
            emptyLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View insert = inflater.inflate(R.layout.layout_err_nodata, null);
            View btnTryAgain = insert.findViewById(R.id.btn_empty_try);
            // The retry button is hidden because the songs come from the local database.
            btnTryAgain.setVisibility(View.GONE);
            emptyLayout.addView(insert);
        }

    }


    /**
     * Loads the playlist's songs off the main thread and rebuilds the adapter each time, so the
     * list always matches the database after a reload.
     */
    class LoadSongsTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {

            // Replaces the field instead of filling it, so any adapter built earlier keeps the old
            // list; onPostExecute builds a fresh adapter for the new one.
            songs = database.getPlaylistSongs(playlist.getId(), false);

            return null;
        }

        @Override
        protected void onPreExecute() {
            // execute() runs this on the calling thread before the background step, so the old
            // list is emptied before the background step swaps in a new list object.
            songs.clear();

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String file_url) {

            setupAdapter();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout contentFrameLayout = (FrameLayout) findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_song_by_offline_playlist, contentFrameLayout);
        // Inflated into the base layout's content frame; the drawer is locked closed on this
        // screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        playlist = (Playlist) getIntent().getSerializableExtra("item");
        listClickHelper = new AppHelper(this, new ClickListener() {
            @Override
            public void onClick(int position, String id) {
                // A tap replaces the whole queue with this playlist, unlocks it and starts
                // playback at the tapped position.
                Constants.queueLocked = false;
                Constants.queue.clear();
                Constants.queue.addAll(songs);
                Constants.currentIndex = position;
                Intent intent = new Intent(SongByOFFPlaylistActivity.this, PlayerService.class);
                intent.setAction("action.ACTION_PLAY");
                startService(intent);
            }
        });

        listClickHelper.applyWindowStyle(getWindow());
        miniPlayer.setVisibility(View.GONE);

        appBarLayout = findViewById(R.id.mainappbar);
        toolbar = findViewById(R.id.toolbar_playlist);
        Q(toolbar);
        I().r(true);

        collapsingToolbar = findViewById(R.id.collapsing_play);
        collapsingToolbar.setTitle(playlist.getName());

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
        // Expects the playlist's artwork id list to hold at least four entries, the fourth a
        // decimal integer string; otherwise the lookup throws before anything is shown.
        t.g().j(
                listClickHelper.getArtwork(Integer.parseInt((String) playlist.getArtworkIds().get(3)))
        ).f(R.drawable.placeholder_song).d(ivCollapse);
        t.g().j(
                listClickHelper.getArtwork(Integer.parseInt((String) playlist.getArtworkIds().get(3)))
        ).f(R.drawable.placeholder_song).d(ivCollapse2);
        AppBarLayout appBarLayout = findViewById(R.id.mainappbar);
        appBarLayout.b(new AppBarLayout.e_2() {
            @Override
            public void a(AppBarLayout appBarLayout, int i) {
                // The offset runs from 0 to minus the total scroll range, so alpha fades from 1 to
                // 0; with a range of 300 and an offset of -150 the alpha is 0.5.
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
                // ArrayList goes through the Serializable overload, so every Song in it must be
                // serializable at runtime.
                intent.putExtra("array",songs);

                startActivity(intent);

            }
        });

        addQueueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(songs.size()>0){
                    // A locked queue is only replaced after the user confirms; an unlocked one
                    // just gets this playlist appended.
                    if(Constants.queueLocked){
                        showAddToQueueDialog();
                    }else {
                        Constants.queue.addAll(songs);
                        // Posted after the queue changes so bus subscribers can react; the
                        // playlist carries no data.
                        GlobalBus.getBus().n(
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
        b.h.q.i.g(menu.findItem(R.id.menu_search), 9);

        searchView =
                (SearchView) menu.findItem(R.id.menu_search).getActionView();


        searchView.setOnQueryTextListener(searchListener);

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the header so the results list has room while searching.
                appBarLayout.setExpanded(false);
            }
        });
        return super.onCreateOptionsMenu(menu);

    }



    /**
     * Sticky, so an event posted before this screen registered is still delivered, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEquilizerChange(final EqualizerEvent event) {
        adapter.h();
        GlobalBus.getBus().q(
                event
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routed through onBackPressed so the up arrow also collapses the panel or closes a dialog
        // before leaving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onResume() {
        // The first resume follows onCreate, which has already started a load; only later resumes
        // reload, for example after returning from the edit or add screens.
        if (resumed) {
            new LoadSongsTask().execute();
            tvNoSong.setText(String.valueOf(songs.size()) + " " + getString(R.string.songs));
            t.g().j(
                    listClickHelper.getArtwork(Integer.parseInt((String) playlist.getArtworkIds().get(3)))
            ).f(R.drawable.placeholder_song).d(ivCollapse2);
            t.g().j(
                    listClickHelper.getArtwork(Integer.parseInt((String) playlist.getArtworkIds().get(3)))
            ).f(R.drawable.placeholder_song).e(ivCollapse, new com.squareup.picasso.e_2() {
                @Override
                public void a(Exception e) {
                    if (songs.size() > 0) {
                        t.g().k(songs.get(songs.size() - 1).getImage()).d(ivCollapse);
                        t.g().k(songs.get(songs.size() - 1).getImage()).d(ivCollapse2);
                    } else {
                        ivCollapse.setImageResource(R.drawable.placeholder_song);
                        ivCollapse2.setImageResource(R.drawable.placeholder_song);
                    }
                }
                @Override
                public void b() {
                }
            });
        } else {
            resumed = true;
        }

        super.onResume();

    }
}
