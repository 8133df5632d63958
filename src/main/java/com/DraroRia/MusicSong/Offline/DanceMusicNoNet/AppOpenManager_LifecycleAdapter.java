/*
 * Forwards process lifecycle events to AppOpenManager, calling its onStart on ON_START and nothing
 * on any other event.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Forwards lifecycle events to AppOpenManager. */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    /**
     * The manager whose onStart receives ON_START.
     */
    final AppOpenManager owner;

    AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The manager has no handler for every event, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger onStart always runs; with one, it runs only when the logger
            // approves the call.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                owner.onStart();
            }
        }
    }
}
