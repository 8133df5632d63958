package app.task;

import android.os.AsyncTask;

import org.json.JSONObject;

import app.listener.ScanListener;
import app.model.AboutInfo;
import app.util.AppState;

/** Loads the about details from the server into AppState.aboutInfo; the result is "1" on success. */
public class AboutLoadTask extends AsyncTask<String, Void, String> {

    private final ScanListener listener;

    public AboutLoadTask(ScanListener listener) {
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
            JSONObject a = answer.getJSONObject("about");
            AppState.aboutInfo = new AboutInfo(a.getString("app_name"), a.getString("app_logo"),
                    a.getString("app_description"), a.getString("app_version"), a.getString("company"),
                    a.getString("contact"), a.getString("email"), a.getString("website"),
                    a.getString("extra_text1"), a.getString("extra_text2"));
            return answer.getString("status");
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onEnd(result);
    }
}
