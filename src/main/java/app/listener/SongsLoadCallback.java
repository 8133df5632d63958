package app.listener;

import java.util.ArrayList;

import app.model.Song;

/** Progress of an OnlineSongLoadTask; status "1" is success. */
public interface SongsLoadCallback {

    void onStart();

    void onEnd(String status, ArrayList<Song> songs);
}
