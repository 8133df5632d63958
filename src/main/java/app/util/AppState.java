/*
 * Static fields shared by every screen. The server URLs are computed once, when the class is
 * loaded, from serverAddress, so assigning serverAddress later leaves them unchanged. playQueue
 * and playPosition together name the song being played.
 */
package app.util;

import android.os.Environment;

import java.util.ArrayList;

import app.model.AboutInfo;
import app.model.Album;
import app.model.Artist;
import app.model.Song;

/** State shared by every screen: the play queue, the local library and the server's URLs. */
public class AppState {

    /** The one server address setting; the system property music.server overrides it. */
    public static String serverAddress = System.getProperty("music.server", "http://localhost:8089/");

    /**
     * Each URL ends ready for its argument to be appended; songsUrl + 2 asks for page 2 of the
     * songs.
     */
    public static String songsUrl = serverAddress + "api/songs?page=";
    public static String baseUrl = serverAddress + "api/search?q=";
    public static String albumsUrl = serverAddress + "api/albums?page=";
    public static String songsByCategoryUrl = serverAddress + "api/songs_by_category?id=";
    public static String songsByAlbumUrl = serverAddress + "api/songs_by_album?id=";
    public static String songsByArtistUrl = serverAddress + "api/songs_by_artist?name=";
    public static String songsByPlaylistUrl = serverAddress + "api/songs_by_playlist?id=";
    public static String serverUrl = serverAddress + "api/about";
    public static String imagePathUrl = serverAddress + "images/";

    /**
     * playPosition indexes playQueue; FavoritesAdapter.isPlaying checks it against the queue's
     * size before reading.
     */
    public static ArrayList<Song> playQueue = new ArrayList<>();
    public static int playPosition = 0;
    public static boolean isOnline = false;
    public static boolean queueLocked = false;

    public static ArrayList<Song> songs = new ArrayList<>();
    public static ArrayList<Album> albumList = new ArrayList<>();
    public static ArrayList<Artist> artistList = new ArrayList<>();

    public static String searchQuery = "";
    public static boolean isAppOpen = false;
    /**
     * Read once, at class load, from the shared public Music directory.
     */
    public static String scanPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath();
    public static AboutInfo aboutInfo;
}
