package app.util;

import android.app.Activity;
import android.os.AsyncTask;

import app.listener.LoadListener;

/** Reloads the local library (AppState.songs) in the background. */
public class LibraryLoader {

    private final Activity activity;
    private final LoadListener listener;

    public LibraryLoader(Activity activity, LoadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                new ListClickHelper(activity).fetchSongs();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Albums and artists are read again from the new library when next shown.
                AppState.albumList.clear();
                AppState.artistList.clear();
                listener.onLoaded();
            }
        }.execute();
    }
}
