/*
 * Tests the about screen that is reached from settings, both with a network and without one.
 * Online, the screen fills from the server's details, puts the description into a web page and
 * saves the details. Offline, it shows a saved copy when one exists and otherwise keeps the
 * layout's defaults. Each test clears the cached details first, so any details seen must come from
 * the server or the store.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import static app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.TestSupport;
import app.model.AboutInfo;
import app.util.AppState;
import app.util.FavoritesStore;

/** Settings and the about screen, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Without this reset, details loaded by an earlier test would hide whether the screen
        // fetched or loaded its own.
        AppState.aboutInfo = null;
    }

    private static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app find no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void settingsOpenAboutWhichShowsAndStoresTheServersDetails() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_about).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // The email row only becomes visible once server details are shown, so the test waits for
        // it rather than for a fixed time.
        waitFor(() -> about.findViewById(R.id.ll_email).getVisibility() == View.VISIBLE);
        assertEquals(AppState.aboutInfo.getAppName(), text(about, R.id.textView_about_appname));
        assertEquals(AppState.aboutInfo.getEmail(), text(about, R.id.textView_about_email));
        // the description reaches the page whole, in text that shows
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains(AppState.aboutInfo.getAppDescription()));
        // Matches the first colour in the page that has eight hex digits, which is the form whose
        // last two digits carry opacity.
        Matcher colour = Pattern.compile("color:#([0-9a-f]{8})").matcher(page.data);
        assertTrue(colour.find());
        // CSS reads #rrggbbaa: the last two digits are the opacity
        assertNotEquals("00", colour.group(1).substring(6));

        // Clearing the cache and then loading succeeds only if the screen saved the details it
        // showed.
        AppState.aboutInfo = null;
        assertTrue(new FavoritesStore(about).loadAbout());
        assertEquals(text(about, R.id.textView_about_appname), AppState.aboutInfo.getAppName());
    }

    @Test
    public void offlineAboutShowsTheStoredCopyOrElseTheLayout() {
        goOffline();
        // Nothing is saved and there is no network, so the title stays the app_name string and the
        // email row stays hidden.
        AboutActivity bare = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(bare.getString(R.string.app_name), text(bare, R.id.textView_about_appname));
        assertEquals(View.GONE, bare.findViewById(R.id.ll_email).getVisibility());

        // The saved copy is written before the second screen is built, so that screen can only get
        // these values from the store.
        AppState.aboutInfo = new AboutInfo("Stored App", "", "<p>kept</p>", "1.0", "", "", "kept@example.com", "", "", "");
        new FavoritesStore(bare).saveAbout();
        AboutActivity stored = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Stored App", text(stored, R.id.textView_about_appname));
        assertEquals("kept@example.com", text(stored, R.id.textView_about_email));
        // The test expects the logo to be hidden when the details come from this saved copy.
        assertEquals(View.GONE, stored.findViewById(R.id.imageView_about_logo).getVisibility());
    }
}
