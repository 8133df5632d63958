/*
 * Fetches one page of albums through ServerTask, collecting them into a list handed to the
 * listener together with the answer's status. The listener hears onStart before the request and
 * onEnd afterwards, both on the main thread.
 */
package app.task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.listener.AlbumsLoadListener;
import app.model.Album;

/** Loads one page of albums from the server. */
public class AlbumsLoadTask extends ServerTask {

    private final AlbumsLoadListener listener;
    private final ArrayList<Album> albums = new ArrayList<>();

    public AlbumsLoadTask(AlbumsLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    void read(JSONObject answer) throws JSONException {
        JSONArray items = answer.getJSONArray("albums");
        for (int i = 0; i < items.length(); i++) {
            JSONObject a = items.getJSONObject(i);
            albums.add(new Album(a.getString("id"), a.getString("name"), a.getString("image"),
                    a.getString("thumb"), a.getString("artist")));
        }
    }

    @Override
    void reset() {
        // Drops albums parsed before a failing entry, so after a failed request or read the
        // listener gets an empty list rather than a partial page.
        albums.clear();
    }

    @Override
    protected void onPostExecute(String status) {
        listener.onEnd(status, albums);
    }
}
