/*
 * Frames each main screen: onCreate inflates activity_base, and a subclass fills content_frame
 * after calling super.onCreate. The panel's buttons send action intents to PlayerService. The
 * service posts a sticky EqualizerChangeEvent on each change, which this activity receives while
 * started and answers by re-binding the panel through ListClickHelper. Registration happens in
 * onStart and ends in onStop, and the panel is also refreshed on each start so it matches the
 * queue on return.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.EqualizerChangeEvent;
import app.util.AppEventBus;
import app.util.FavoritesStore;
import app.util.ListClickHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The frame of the main screens: the drawer, the main toolbar, the content frame that each screen
 * fills, and the sliding player panel, kept bound to the play queue.
 */
public class BaseActivity extends AppCompatActivity {

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public Toolbar mainToolbar;
    public View miniPlayer;
    public SlidingUpPanelLayout slidingPanel;
    /** The chooser dialog this screen shows, null when none. */
    public Dialog dialog;
    public FavoritesStore dbHelper;
    public ListClickHelper contentHelper;
    /** True while the main toolbar is the action bar; screens with a toolbar of their own handle its arrow. */
    private boolean mainToolbarIsActionBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the context so that layout inflation passes through its interceptors;
        // subclasses inherit this.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup below depends on this layout, so subclasses can use the public fields
        // once super.onCreate returns.
        setContentView(R.layout.activity_base);
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        mainToolbar = findViewById(R.id.toolbar_main);
        miniPlayer = findViewById(R.id.ll_mini_player);
        slidingPanel = findViewById(R.id.sliding_layout);
        dbHelper = new FavoritesStore(this);
        // Built without a listener, so its handleClick must not be used.
        contentHelper = new ListClickHelper(this);

        // Goes through the override below, which records that the main toolbar is now the action
        // bar.
        setSupportActionBar(mainToolbar);
        // Both description strings are app_name. Passing the toolbar lets the toggle draw the
        // drawer icon on it and open the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, mainToolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // A tap on the mini bar expands the panel to the full player.
        miniPlayer.setOnClickListener(v -> slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED));
        // The play buttons of the mini bar and the full player share one action, as do the two
        // next buttons below.
        for (int id : new int[]{R.id.iv_mini_play, R.id.iv_player_play}) {
            findViewById(id).setOnClickListener(v -> sendToPlayer(PlayerService.ACTION_TOGGLE));
        }
        for (int id : new int[]{R.id.iv_mini_next, R.id.iv_player_next}) {
            findViewById(id).setOnClickListener(v -> sendToPlayer(PlayerService.ACTION_NEXT));
        }
        // Only the full player has a previous button.
        findViewById(R.id.iv_player_previous).setOnClickListener(v -> sendToPlayer(PlayerService.ACTION_PREVIOUS));
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Compared by reference on every call, so OfflineMusicActivity's second call with
        // mainToolbar leaves this true.
        mainToolbarIsActionBar = toolbar == mainToolbar;
    }

    /** The main toolbar's up arrow is Back. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && mainToolbarIsActionBar) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendToPlayer(String action) {
        // startService creates the service if needed and hands the action to its onStartCommand.
        startService(new Intent(this, PlayerService.class).setAction(action));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering delivers any sticky EqualizerChangeEvent at once, so the panel may be bound
        // twice here; that is harmless.
        AppEventBus.getBus().register(this);
        contentHelper.refreshContent();
    }

    @Override
    protected void onStop() {
        // Paired with onStart so the panel is never bound while the screen is stopped, and
        // register is never called twice.
        AppEventBus.getBus().unregister(this);
        super.onStop();
    }

    /** Re-binds the player panel whenever playback changes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaybackChange(EqualizerChangeEvent event) {
        contentHelper.refreshContent();
    }

    /**
     * Returns canScan's result boxed.
     */
    public Boolean checkStoragePermission() {
        return contentHelper.canScan();
    }
}
