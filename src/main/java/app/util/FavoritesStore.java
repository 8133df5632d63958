/*
 * Keeps one SQLite database, music.db: a playlist table, a one-row about table, and a single song
 * table holding favourites, recent songs and playlist entries, told apart by its list column and,
 * for playlists, by pid, which is "0" for the favourite and recent lists. Song rows are
 * deduplicated by list, pid, id and url, and their insertion rowid gives their order. Playlist ids
 * come from one autoincrement key, which is why they are unique whatever the online flag.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.AboutInfo;
import app.model.Playlist;
import app.model.Song;

/**
 * The app's own storage: favourites, recent songs, online and offline playlists, and the last
 * about details read from the server. Playlist ids are unique across both kinds.
 */
public class FavoritesStore extends SQLiteOpenHelper {

    /**
     * Values stored in the song table's list column.
     */
    private static final String FAV = "fav", RECENT = "recent", PLAYLIST = "playlist";
    /**
     * Order matches Song's constructor and the cursor indexes in getSongs; sid holds Song.getId.
     */
    private static final String[] SONG_COLUMNS = {"sid", "cat_id", "cat_name", "artist", "url", "image",
            "image_small", "title", "duration", "description", "total_rate", "avg_rate", "views", "downloads"};
    private static final String[] ABOUT_COLUMNS = {"app_name", "app_logo", "app_description", "app_version",
            "company", "contact", "email", "website", "extra_text1", "extra_text2"};
    /** A song row is the same song when both its id and its url match. */
    private static final String SAME_SONG = "list = ? AND pid = ? AND sid = ? AND url = ?";

    public FavoritesStore(Context context) {
        super(context, "music.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids are never reused, so a new playlist cannot take a deleted one's id.
        db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, online INTEGER)");
        // Yields columns list TEXT, pid INTEGER, then sid TEXT through downloads TEXT, joined from
        // SONG_COLUMNS.
        db.execSQL("CREATE TABLE song (list TEXT, pid INTEGER, " + String.join(" TEXT, ", SONG_COLUMNS) + " TEXT)");
        db.execSQL("CREATE TABLE about (" + String.join(" TEXT, ", ABOUT_COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The playlists of one kind, oldest first, each with the images of its first four songs. */
    public ArrayList<Playlist> getPlaylists(boolean online) {
        ArrayList<Playlist> playlists = new ArrayList<>();
        // Ordering by the autoincrement id lists playlists in creation order.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name FROM playlist WHERE online = ? ORDER BY id",
                new String[]{online ? "1" : "0"})) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                ArrayList<String> images = new ArrayList<>();
                // Reads every song of the playlist but keeps only the first four images, in the
                // order the songs were added.
                for (Song song : getPlaylistSongs(id, online)) {
                    if (images.size() < 4) {
                        // An offline cover is drawn from album ids, so anything else counts as missing.
                        images.add(online || song.getImage().matches("\\d+") ? song.getImage() : "0");
                    }
                }
                // Pads to exactly four: a two-song offline playlist gets [a, b, "0", "0"], an
                // empty online one four nulls.
                while (images.size() < 4) {
                    images.add(online ? null : "0");
                }
                playlists.add(new Playlist(id, cursor.getString(1), images));
            }
        }
        return playlists;
    }

    public ArrayList<Playlist> addPlaylist(String name, boolean online) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("online", online ? 1 : 0);
        // Returns the refreshed list of the same kind so the caller can show the new playlist at
        // once.
        getWritableDatabase().insert("playlist", null, values);
        return getPlaylists(online);
    }

    public void removePlaylist(String id, boolean online) {
        SQLiteDatabase db = getWritableDatabase();
        // Song rows are deleted only when a playlist of this id and kind existed, so an id of the
        // other kind is left untouched.
        if (db.delete("playlist", "id = ? AND online = ?", new String[]{id, online ? "1" : "0"}) > 0) {
            db.delete("song", "list = ? AND pid = ?", new String[]{PLAYLIST, id});
        }
    }

    public ArrayList<Song> getPlaylistSongs(String id, boolean online) {
        // The subquery makes an id of the other kind return nothing; rowid order gives songs in
        // the order they were added.
        return getSongs("list = ? AND pid = ? AND pid IN (SELECT id FROM playlist WHERE online = ?)",
                new String[]{PLAYLIST, id, online ? "1" : "0"}, "rowid");
    }

    /** Adds a song to a playlist once; false when it is there already. */
    public boolean addToPlaylist(String id, Song song) {
        return addSong(PLAYLIST, id, song);
    }

    public void removeFromPlaylist(String id, Song song) {
        removeSong(PLAYLIST, id, song);
    }

    /**
     * Favourites in the order they were marked, oldest first.
     */
    public ArrayList<Song> getFavorites() {
        return getSongs("list = ?", new String[]{FAV}, "rowid");
    }

    public boolean isFavorite(Song song) {
        // pid "0" marks the favourite list; matching needs both the song's id and its url.
        try (Cursor cursor = getReadableDatabase().query("song", null, SAME_SONG, songKey(FAV, "0", song), null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    public void setFavorite(Song song, boolean favorite) {
        if (favorite) {
            addSong(FAV, "0", song);
        } else {
            removeSong(FAV, "0", song);
        }
    }

    /** Puts a song at the top of the recent songs. */
    public void addRecent(Song song) {
        // Deleting before inserting gives the song a new, larger rowid, so getRecent's descending
        // order puts it first and it appears only once.
        removeSong(RECENT, "0", song);
        addSong(RECENT, "0", song);
    }

    /** Recent songs, the last played first. */
    public ArrayList<Song> getRecent() {
        return getSongs("list = ?", new String[]{RECENT}, "rowid DESC");
    }

    /** Stores AppState.aboutInfo as the one stored copy. */
    public void saveAbout() {
        AboutInfo info = AppState.aboutInfo;
        // Order must match ABOUT_COLUMNS, which the loop below pairs by index.
        String[] fields = {info.getAppName(), info.getAppLogo(), info.getAppDescription(), info.getAppVersion(),
                info.getCompany(), info.getContact(), info.getEmail(), info.getWebsite(), info.getExtraText1(),
                info.getExtraText2()};
        ContentValues values = new ContentValues();
        for (int i = 0; i < ABOUT_COLUMNS.length; i++) {
            values.put(ABOUT_COLUMNS[i], fields[i]);
        }
        SQLiteDatabase db = getWritableDatabase();
        // Clearing first keeps at most one row, the one loadAbout reads.
        db.delete("about", null, null);
        db.insert("about", null, values);
    }

    /** Reads the stored copy into AppState.aboutInfo; false when there is none. */
    public boolean loadAbout() {
        try (Cursor cursor = getReadableDatabase().query("about", ABOUT_COLUMNS, null, null, null, null, null)) {
            // An empty table leaves AppState.aboutInfo unchanged.
            if (!cursor.moveToFirst()) {
                return false;
            }
            AppState.aboutInfo = new AboutInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getString(8), cursor.getString(9));
            return true;
        }
    }

    private boolean addSong(String list, String pid, Song song) {
        // Uses the same key as removeSong, so a song is stored at most once per list and playlist;
        // the same url with another id counts as a different song.
        try (Cursor cursor = getReadableDatabase().query("song", null, SAME_SONG, songKey(list, pid, song), null, null, null)) {
            if (cursor.getCount() > 0) {
                return false;
            }
        }
        String[] fields = {song.getId(), song.getCatId(), song.getCatName(), song.getArtist(), song.getUrl(),
                song.getImage(), song.getImageSmall(), song.getTitle(), song.getDuration(), song.getDescription(),
                song.getTotalRate(), song.getAverageRating(), song.getViews(), song.getDownloads()};
        ContentValues values = new ContentValues();
        values.put("list", list);
        // pid is put as text; SQLite's INTEGER affinity stores a numeric string such as "3" as the
        // number 3, which later compares equal to the string "3" in queries.
        values.put("pid", pid);
        for (int i = 0; i < SONG_COLUMNS.length; i++) {
            values.put(SONG_COLUMNS[i], fields[i]);
        }
        getWritableDatabase().insert("song", null, values);
        return true;
    }

    private void removeSong(String list, String pid, Song song) {
        // Deletes every matching row, which addSong keeps to at most one.
        getWritableDatabase().delete("song", SAME_SONG, songKey(list, pid, song));
    }

    /**
     * Argument order follows SAME_SONG's four placeholders: list, pid, sid, url.
     */
    private static String[] songKey(String list, String pid, Song song) {
        return new String[]{list, pid, song.getId(), song.getUrl()};
    }

    private ArrayList<Song> getSongs(String selection, String[] args, String order) {
        ArrayList<Song> songs = new ArrayList<>();
        // Columns come back in SONG_COLUMNS order, so index 0 is sid and index 11 is avg_rate.
        try (Cursor c = getReadableDatabase().query("song", SONG_COLUMNS, selection, args, null, null, order)) {
            while (c.moveToNext()) {
                songs.add(new Song(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9),
                        c.getString(10), c.getString(11), c.getString(12), c.getString(13)));
            }
        }
        return songs;
    }
}
