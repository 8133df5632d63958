package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import static app.TestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.TestSupport;

/** The app-open ad: loaded when the app first starts, shown when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void theAppLoadsTheAdAtStartAndShowsItWhenItComesBack() throws Exception {
        TestSupport.setUp();
        AppOpenManager manager = ((MusicApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(manager::isAdAvailable);
        assertFalse(logged("Will show ad."));

        // the process counts as stopped a moment after its last activity stops
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        waitFor(() -> logged("Will show ad."));
        // dismissed, so a new ad is loaded for the next start
        waitFor(manager::isAdAvailable);
        assertTrue(logged("Will show ad."));
    }
}
