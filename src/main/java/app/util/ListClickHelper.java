/*
 * Bundles what several screens need, all tied to the Activity given at construction: it forwards
 * list taps to a listener, reports network and write-storage permission state, colours the system
 * bars from theme attributes, reads the media store into Song lists, loads artwork with Picasso,
 * and binds the player panel. showLocalContent reads AppState.playQueue and AppState.playPosition,
 * plus PlayerService's static player, so it needs an activity whose layout holds the panel views.
 * fetchSongs replaces AppState.songs as a whole, and LibraryLoader runs it on a background thread.
 */
package app.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.PlayerService;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import app.listener.OnItemClickListener;
import app.model.EqualizerChangeEvent;
import app.model.Song;

/**
 * What the screens share: hands list taps on, checks the network and the storage permission,
 * colours the system bars, reads the device's songs and binds BaseActivity's player panel.
 */
public class ListClickHelper {

    /**
     * Album-art content URIs are this base plus an album id, so getArtwork(7) yields
     * ".../albumart/7".
     */
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    private final Activity activity;
    /**
     * Set only by the two-argument constructor; it stays null for the one-argument form.
     */
    private OnItemClickListener listener;

    public ListClickHelper(Activity activity) {
        this.activity = activity;
    }

    public ListClickHelper(Activity activity, OnItemClickListener listener) {
        this(activity);
        this.listener = listener;
    }

    /**
     * Call this only on an instance built with a listener, since the tap is handed to it without a
     * null check.
     */
    public void handleClick(int position, String type) {
        listener.onClick(position, type);
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which the next line treats
        // as offline.
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Colours the status bar with the theme's colorPrimaryDark. */
    public void setupWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(themeColor(R.attr.colorPrimaryDark));
    }

    /** Colours the navigation bar with the theme's colorPrimary. */
    public void styleWindow(Window window) {
        window.setNavigationBarColor(themeColor(R.attr.colorPrimary));
    }

    private int themeColor(int attr) {
        // Resolves one attribute against the activity's theme; index 0 is that attribute, and 0
        // (transparent) is returned if it holds no colour. The array must be recycled after
        // reading.
        TypedArray values = activity.obtainStyledAttributes(new int[]{attr});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }

    public boolean canScan() {
        // Tests the write permission, not the read one.
        return ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Lets the open lists redraw for the reloaded library. */
    public void onLibraryLoaded() {
        // The event is posted sticky, so a subscriber that registers later, such as BaseActivity
        // in onStart, still receives the latest one.
        AppEventBus.getBus().postSticky(new EqualizerChangeEvent());
    }

    /** 185000 gives "3:05". */
    public String formatDuration(long ms) {
        // Integer division truncates, and minutes are never folded into hours: 3725000 gives 62
        // and 3725 % 60 = 5, so "62:05"; 999 gives "0:00".
        return String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** Reloads AppState.songs with every music file of the device's media store. */
    public void fetchSongs() {
        // The query runs before the clear, so AppState.songs is emptied only once the new list is
        // ready.
        ArrayList<Song> songs = getSongs(null, null);
        AppState.songs.clear();
        AppState.songs.addAll(songs);
    }

    /**
     * The device's music files that also match selection, by title. As in the downloads list, a
     * song's image fields hold its album id and its url the file path.
     */
    public ArrayList<Song> getSongs(String selection, String[] selectionArgs) {
        // An extra selection is joined with AND, and its ? placeholders are bound from
        // selectionArgs; with null only the music filter applies.
        String where = MediaStore.Audio.Media.IS_MUSIC + " != 0" + (selection == null ? "" : " AND " + selection);
        ArrayList<Song> songs = new ArrayList<>();
        // try-with-resources closes the cursor. query may return null, in which case the loop
        // guard yields an empty list.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                where, selectionArgs, MediaStore.Audio.Media.TITLE + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is absent from the result.
                String albumId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                // DURATION is in milliseconds and is stored as formatDuration text, e.g. "3:05".
                songs.add(new Song(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)), "", "",
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)), albumId, albumId,
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)),
                        formatDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))),
                        "", "0", "0", "0", "0"));
            }
        }
        return songs;
    }

    public Uri getArtwork(int albumId) {
        return ContentUris.withAppendedId(ALBUM_ART, albumId);
    }

    /** Shows a song's artwork: an image URL, or else the art of the album whose id it holds. */
    public void showArtwork(String image, ImageView view) {
        // An all-digit string is treated as an album id, as getSongs stores it. Integer.parseInt
        // throws for digit strings beyond the int range.
        if (image != null && image.matches("\\d+")) {
            Picasso.get().load(getArtwork(Integer.parseInt(image))).placeholder(R.drawable.placeholder_song).into(view);
        } else {
            // An empty string is mapped to null because Picasso rejects an empty path, while a
            // null path makes no request and only shows the placeholder.
            Picasso.get().load(image == null || image.isEmpty() ? null : image).placeholder(R.drawable.placeholder_song).into(view);
        }
    }

    /** Binds BaseActivity's player panel to the queued song, or hides it when nothing is queued. */
    public void showLocalContent() {
        // The panel id belongs to BaseActivity's layout; with any other layout this lookup returns
        // null.
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
        // A position at or past the end of the queue, which includes any empty queue, means
        // nothing is queued.
        if (AppState.playPosition >= AppState.playQueue.size()) {
            panel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            return;
        }
        // Only a hidden panel is changed, so an expanded or collapsed panel keeps the state the
        // user left it in.
        if (panel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
            panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        Song song = AppState.playQueue.get(AppState.playPosition);
        // The mini bar and the full player each have their own title, artist, play and art views,
        // so each pair of ids gets the same value.
        for (int id : new int[]{R.id.tv_mini_title, R.id.tv_player_title}) {
            ((TextView) activity.findViewById(id)).setText(song.getTitle());
        }
        for (int id : new int[]{R.id.tv_mini_artist, R.id.tv_player_artist}) {
            ((TextView) activity.findViewById(id)).setText(song.getArtist());
        }
        // A null player, such as between release and the next play, counts as not playing, so the
        // play icon is shown.
        boolean playing = PlayerService.player != null && PlayerService.player.isPlaying();
        for (int id : new int[]{R.id.iv_mini_play, R.id.iv_player_play}) {
            ImageView button = activity.findViewById(id);
            button.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            button.setContentDescription(activity.getString(playing ? R.string.pause : R.string.play));
        }
        for (int id : new int[]{R.id.iv_mini_art, R.id.iv_player_art}) {
            showArtwork(song.getImage(), activity.findViewById(id));
        }
    }

    /**
     * BaseActivity calls this in onStart and on each playback event.
     */
    public void refreshContent() {
        showLocalContent();
    }
}
