package app.listener;

/** Told on the main thread when LibraryLoader has reloaded the local library. */
public interface LoadListener {

    void onLoaded();
}
