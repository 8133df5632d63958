/*
 * Plays AppState.playQueue from AppState.playPosition, keeping one MediaPlayer in a static field
 * that the UI reads for playing state. onStartCommand maps each action intent to play, toggle, a
 * step, or stop. play releases the old player, prepares the new one asynchronously and starts it
 * when it is ready, and completion steps forward. Each change posts a sticky EqualizerChangeEvent
 * so that started screens re-bind their panels.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.widget.Toast;

import app.model.EqualizerChangeEvent;
import app.model.Song;
import app.util.AppEventBus;
import app.util.AppState;
import app.util.FavoritesStore;

/** Plays AppState.playQueue; a file path or a stream URL alike. */
public class PlayerService extends Service {

    /**
     * These strings must match the intent actions the senders set.
     */
    public static final String ACTION_PLAY = "action.ACTION_PLAY", ACTION_STOP = "action.ACTION_STOP",
            ACTION_TOGGLE = "action.ACTION_TOGGLE", ACTION_NEXT = "action.ACTION_NEXT",
            ACTION_PREVIOUS = "action.ACTION_PREVIOUS";

    /**
     * Static so that ListClickHelper can read playing state; it is null whenever no song is
     * loaded.
     */
    public static MediaPlayer player;
    private FavoritesStore store;

    @Override
    public void onCreate() {
        super.onCreate();
        store = new FavoritesStore(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives "", and a null action gives "null" through String.valueOf; neither
        // matches any action, so both are ignored.
        String action = intent == null ? "" : String.valueOf(intent.getAction());
        if (action.equals(ACTION_PLAY)) {
            play();
        } else if (action.equals(ACTION_TOGGLE) && player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            changed();
        } else if (action.equals(ACTION_NEXT)) {
            move(1);
        } else if (action.equals(ACTION_PREVIOUS)) {
            move(-1);
        } else if (action.equals(ACTION_STOP)) {
            release();
            stopSelf();
        }
        // The system will not restart the service after killing it.
        return START_NOT_STICKY;
    }

    /** Plays the queued song step places on, going round at either end. */
    private void move(int step) {
        if (!AppState.playQueue.isEmpty()) {
            // Adding the size keeps the sum non-negative on step -1: with 5 songs, position 0
            // gives (0 - 1 + 5) % 5 = 4, and position 4 with step 1 gives 0.
            AppState.playPosition = (AppState.playPosition + step + AppState.playQueue.size()) % AppState.playQueue.size();
            play();
        }
    }

    private void play() {
        release();
        // With nothing queued, playback just stops and player stays null.
        if (AppState.playPosition >= AppState.playQueue.size()) {
            return;
        }
        Song song = AppState.playQueue.get(AppState.playPosition);
        player = new MediaPlayer();
        try {
            // Takes a file path or a URL string; a bad source throws and is caught below.
            player.setDataSource(song.getUrl());
            player.setOnPreparedListener(mp -> {
                mp.start();
                changed();
            });
            // Completion steps forward, and after the last song it wraps to the first, so the
            // queue repeats.
            player.setOnCompletionListener(mp -> move(1));
            player.prepareAsync();
        } catch (Exception e) {
            release();
            Toast.makeText(this, R.string.err_server, Toast.LENGTH_SHORT).show();
        }
        store.addRecent(song);
        // Posted before preparation ends so the panel shows the new title at once; onPrepared
        // posts again once playback has started.
        changed();
    }

    private void changed() {
        AppEventBus.getBus().postSticky(new EqualizerChangeEvent());
    }

    private void release() {
        if (player != null) {
            // Frees the player's native resources, and nulling the field makes the UI see it as
            // not playing.
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        // The store is closed only after the player is released.
        store.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; control is only through startService intents.
        return null;
    }
}
