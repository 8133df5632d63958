/*
 * Fetches one page of songs through ServerTask, collecting them into a list passed to the callback
 * with the answer's status. The callback gets onStart before the request and onEnd after it on the
 * main thread.
 */
package app.task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.listener.SongsLoadCallback;
import app.model.Song;

/** Loads one page of songs from the server. */
public class OnlineSongLoadTask extends ServerTask {

    private final SongsLoadCallback callback;
    private final ArrayList<Song> songs = new ArrayList<>();

    public OnlineSongLoadTask(SongsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    void read(JSONObject answer) throws JSONException {
        JSONArray items = answer.getJSONArray("songs");
        for (int i = 0; i < items.length(); i++) {
            JSONObject s = items.getJSONObject(i);
            // Every key is required, so one song lacking a field throws and fails the whole page;
            // avg_rate feeds averageRating.
            songs.add(new Song(s.getString("id"), s.getString("cat_id"), s.getString("cat_name"),
                    s.getString("artist"), s.getString("url"), s.getString("image"), s.getString("image_small"),
                    s.getString("title"), s.getString("duration"), s.getString("description"),
                    s.getString("total_rate"), s.getString("avg_rate"), s.getString("views"), s.getString("downloads")));
        }
    }

    @Override
    void reset() {
        // Clears songs parsed before a failure, so a failed page reaches the callback as an empty
        // list.
        songs.clear();
    }

    @Override
    protected void onPostExecute(String status) {
        callback.onEnd(status, songs);
    }
}
