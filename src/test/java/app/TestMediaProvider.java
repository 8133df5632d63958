/*
 * Answers media-store queries in tests from an in-memory SQLite table of audio rows. install
 * registers the provider under the media-store authority and writes rows straight into its
 * database. query serves albums and artists as grouped views over those same rows, so all three
 * lists stay consistent with the installed songs.
 */
package app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import app.util.AppState;

/** The device's media store for the tests: audio files and the albums and artists they make. */
public class TestMediaProvider extends ContentProvider {

    /**
     * Created in onCreate, which runs during setupContentProvider, so install can write to it
     * right after registering.
     */
    private SQLiteDatabase db;

    /** Installs the store with one music file a row of {title, artist, album}, all in the music folder. */
    public static void install(String[]... songs) {
        // Registering under MediaStore.AUTHORITY routes the app's resolver queries for media-store
        // URIs to this class.
        TestMediaProvider provider = Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        for (int i = 0; i < songs.length; i++) {
            ContentValues values = new ContentValues();
            values.put("title", songs[i][0]);
            values.put("_display_name", songs[i][0] + ".mp3");
            values.put("artist", songs[i][1]);
            // Masking the hash gives a non-negative id below 65536, and equal names always get the
            // same id, so songs by one artist group together.
            values.put("artist_id", songs[i][1].hashCode() & 0xffff);
            values.put("album", songs[i][2]);
            values.put("album_id", songs[i][2].hashCode() & 0xffff);
            // The durations differ by one millisecond per row; the first is 185000 ms, which is
            // 3:05.
            values.put("duration", 185000 + i);
            // Each file is placed under the scan folder that TestSupport.setUp points at the
            // test's music directory.
            values.put("_data", AppState.scanPath + "/" + songs[i][0] + ".mp3");
            values.put("is_music", 1);
            provider.db.insert("audio", null, values);
        }
    }

    @Override
    public boolean onCreate() {
        // Passing null creates a database that lives only in memory, so every test run starts
        // empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, artist TEXT,"
                + " artist_id INTEGER, album TEXT, album_id INTEGER, duration INTEGER, _data TEXT, is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String path = uri.getPath();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // With songs Alpha and Beta in album First and Gamma in Second, the album view returns two
        // rows, and First has numsongs 2.
        if (path.endsWith("/albums")) {
            builder.setTables("(SELECT album_id AS _id, album, artist, NULL AS album_art, COUNT(*) AS numsongs"
                    + " FROM audio GROUP BY album_id)");
        } else if (path.endsWith("/artists")) {
            builder.setTables("(SELECT artist_id AS _id, artist FROM audio GROUP BY artist_id)");
        } else {
            builder.setTables("audio");
        }
        // The selection and sort order apply to whichever table was chosen, so callers can filter
        // albums or artists by their grouped columns.
        return builder.query(db, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Writes through the resolver store nothing; rows come only from install.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
