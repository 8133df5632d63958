/*
 * Runs ServerTask's background GET of the about URL and, when the answer holds a complete about
 * object, replaces AppState.aboutInfo before the result reaches the listener. The listener gets
 * onStart on the main thread before the request and onEnd with the status, "0" on a failed request
 * or read.
 */
package app.task;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.ScanListener;
import app.model.AboutInfo;
import app.util.AppState;

/** Loads the about details from the server into AppState.aboutInfo. */
public class AboutLoadTask extends ServerTask {

    private final ScanListener listener;

    public AboutLoadTask(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    void read(JSONObject answer) throws JSONException {
        // Any missing key throws before the assignment, so a failed read leaves the previous
        // AppState.aboutInfo in place.
        JSONObject a = answer.getJSONObject("about");
        AppState.aboutInfo = new AboutInfo(a.getString("app_name"), a.getString("app_logo"),
                a.getString("app_description"), a.getString("app_version"), a.getString("company"),
                a.getString("contact"), a.getString("email"), a.getString("website"),
                a.getString("extra_text1"), a.getString("extra_text2"));
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onEnd(result);
    }
}
