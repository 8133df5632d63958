package app.listener;

import java.util.ArrayList;

import app.model.Album;

/** Progress of an AlbumsLoadTask; status "1" is success. */
public interface AlbumsLoadListener {

    void onStart();

    void onEnd(String status, ArrayList<Album> albums);
}
