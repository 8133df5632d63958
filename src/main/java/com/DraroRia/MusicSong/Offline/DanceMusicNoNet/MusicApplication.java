package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.app.Application;

/** The app's Application: starts the app-open ad manager. */
public class MusicApplication extends Application {

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
