package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import app.util.AppState;
import server.MusicServer;

/** What the tests share: the music server stand-in, the library providers, and waiting. */
public final class TestSupport {

    private static MusicServer server;

    private TestSupport() {
    }

    /** Plays the host's part for the app: the server on this machine and the providers the manifest names. */
    public static void setUp() throws IOException {
        if (server == null) {
            try {
                server = MusicServer.start(8089);
            } catch (BindException alreadyRunning) {
                // another sandbox of this run serves it already
            }
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        EventBus.getDefault().removeAllStickyEvents();
        AppState.playQueue.clear();
        AppState.playPosition = 0;
        AppState.songs.clear();
        AppState.albumList.clear();
        AppState.artistList.clear();
        AppState.queueLocked = false;
    }

    /** Runs the main looper until the condition holds, letting background work finish meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
