package app.listener;

/** Progress of a ScanTask or an AboutLoadTask. */
public interface ScanListener {

    void onStart();

    void onEnd(String result);
}
