package app.task;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.listener.AlbumsLoadListener;
import app.model.Album;

/** Loads one page of albums from the server; the status is "1" on success. */
public class AlbumsLoadTask extends AsyncTask<String, Void, String> {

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
    protected String doInBackground(String... urls) {
        try {
            JSONObject answer = JsonRequest.get(urls[0]);
            JSONArray items = answer.getJSONArray("albums");
            for (int i = 0; i < items.length(); i++) {
                JSONObject a = items.getJSONObject(i);
                albums.add(new Album(a.getString("id"), a.getString("name"), a.getString("image"),
                        a.getString("thumb"), a.getString("artist")));
            }
            return answer.getString("status");
        } catch (Exception e) {
            albums.clear();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String status) {
        listener.onEnd(status, albums);
    }
}
