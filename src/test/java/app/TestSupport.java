package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.PlayerService;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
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
        // each test has its own external storage
        AppState.scanPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath();
    }

    public static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row shown at position, once laid out. */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finger's tap on a row. */
    public static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    /** A tap on the toolbar's navigation button: the up arrow, or the drawer's icon. */
    public static void tapNavigation(Toolbar toolbar) {
        waitFor(() -> true);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
    }

    /** Picks the option titled title from a song row's options. */
    public static void option(View row, String title) {
        row.findViewById(com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R.id.iv_song_options).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no option " + title);
    }

    /** Runs what the app started on PlayerService, as the host would. */
    public static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(PlayerService.class, intent).create().startCommand(0, 1);
        }
    }

    /** Runs the main looper at least a step and until the condition holds, letting background work finish meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(null, condition);
    }

    /** As waitFor, also drawing the activity's frames, which animations such as the player panel's need. */
    public static void waitFor(Activity activity, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            if (activity != null) {
                View root = activity.getWindow().getDecorView();
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean());
    }
}
