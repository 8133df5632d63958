package app.task;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * What the server tasks share: in the background an HTTP GET of a JSON answer, read by the task;
 * the result is the answer's status ("1" on success), or "0" when the request or the read fails.
 */
abstract class ServerTask extends AsyncTask<String, Void, String> {

    /** Reads the answer's content; throws when it is not the content asked for. */
    abstract void read(JSONObject answer) throws JSONException;

    /** Forgets what a failed read left. */
    void reset() {
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            JSONObject answer = get(urls[0]);
            read(answer);
            return answer.getString("status");
        } catch (IOException | JSONException e) {
            reset();
            return "0";
        }
    }

    private static JSONObject get(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
