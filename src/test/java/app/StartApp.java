/*
 * Launches the main screen against the shared test setup and waits until its list has rows. It
 * then prints the toolbar title and each row's title and artist, and saves a PNG of the whole
 * window.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.MainActivity;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;

import app.adapter.FavoritesAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (left out of the test run): starts the music server stand-in, plays
 * the host, launches the main screen, prints its title and rows and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starts the music server and resets the shared state before the activity exists.
        TestSupport.setUp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_song_by_cat);
        // Passing the activity makes each wait also draw a frame, and the loop runs until the
        // list's adapter reports at least one row.
        TestSupport.waitFor(activity, () -> TestSupport.count(list) > 0);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        // The main screen's list is expected to hold a FavoritesAdapter; any other adapter type
        // fails the cast.
        FavoritesAdapter rows = (FavoritesAdapter) list.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            System.out.println("Row " + (i + 1) + ": " + rows.getItem(i).getTitle() + " - " + rows.getItem(i).getArtist());
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, so the saved image covers the whole
        // window, toolbar included.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
