/*
 * In the background makes sure the folder named by the first argument exists, creating missing
 * parent folders too, and passes its path to the listener's onEnd on the main thread after onStart
 * was called.
 */
package app.task;

import android.os.AsyncTask;

import java.io.File;

import app.listener.ScanListener;

/** Prepares the app's music folder (AppState.scanPath), creating it when missing. */
public class ScanTask extends AsyncTask<String, Void, String> {

    private final ScanListener listener;

    public ScanTask(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... paths) {
        // Only the first argument is read, so execute needs at least one path.
        File folder = new File(paths[0]);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        return folder.getPath();
    }

    @Override
    protected void onPostExecute(String path) {
        listener.onEnd(path);
    }
}
