package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.TestSupport;
import app.model.EqualizerChangeEvent;
import app.model.Playlist;
import app.model.PlaylistItem;
import app.util.AppState;
import app.util.FavoritesStore;

/** A playback event that waits on the bus reaches the lists that open next, rows loaded or not (its own JVM, so no screen of another test takes it first). */
@RunWith(RobolectricTestRunner.class)
public class PlaybackEventTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** Opens a screen while a playback event waits: its list takes the event though its rows are still loading. */
    private static void openWithPendingPlayback(Class<? extends Activity> screen, Intent intent) {
        EventBus.getDefault().postSticky(new EqualizerChangeEvent());
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, intent).setup();
        assertNull(screen.getSimpleName(), EventBus.getDefault().getStickyEvent(EqualizerChangeEvent.class));
        opened.pause().stop();
    }

    @Test
    public void aListOpeningWhileAPlaybackEventWaitsTakesItBeforeItsRowsArrive() {
        openWithPendingPlayback(MainActivity.class, new Intent());
        openWithPendingPlayback(OfflineMusicActivity.class, new Intent());
        openWithPendingPlayback(SongByCatActivity.class, new Intent().putExtra("type", "Categories").putExtra("id", "1").putExtra("name", "Pop"));
        openWithPendingPlayback(SongByServerPlaylistActivity.class,
                new Intent().putExtra("item", new PlaylistItem("2", "Road Trip", AppState.imagePathUrl + "p.png")));
        Playlist mix = new FavoritesStore(RuntimeEnvironment.getApplication()).addPlaylist("Mix", false).get(0);
        openWithPendingPlayback(SongByOFFPlaylistActivity.class, new Intent().putExtra("item", mix));
    }
}
