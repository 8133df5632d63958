/*
 * Shows the app's about details (name, logo, version, contact cards and an HTML description),
 * which come from the shared AppState.aboutInfo object. onCreate binds the views and then picks a
 * source. With a network, fetchAboutInfo runs AboutLoadTask against AppState.serverUrl and, on
 * success, keeps a copy through FavoritesStore.saveAbout. Offline, a stored copy is used if
 * FavoritesStore.loadAbout reports one. Either way loadSettings must copy the values into fields
 * before populateViews reads them.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.task.AboutLoadTask;
import app.listener.ScanListener;
import app.util.AppState;
import app.util.FavoritesStore;
import app.util.ListClickHelper;

import com.squareup.picasso.Picasso;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AboutActivity extends AppCompatActivity {

    /**
     * Used here for window styling and for the network check that chooses between fetching and the
     * stored copy.
     */
    ListClickHelper statusBarHelper;
    /**
     * Saves the fetched about data and loads it back when there is no network.
     */
    FavoritesStore prefs;

    TextView appNameText;
    TextView versionTextView;
    TextView emailText;
    TextView siteTextView;
    TextView contactTextView;
    TextView companyTextView;
    ImageView logoImage;
    WebView webView;

    CardView emailCard;
    CardView contactCard;
    CardView companyCard;
    CardView websiteCard;
    Toolbar toolbar;
    CircularProgressBar progressBar;
    AboutLoadTask loadTask;

    /**
     * Filled only by loadSettings; populateViews calls trim() on most of these, so they must be
     * set before it runs.
     */
    String aboutHtml;
    String logoUrl;
    String appName;
    String version;
    String contact;
    String email;
    String siteUrl;
    String company;
    String extraText1;
    String extraText2;


    /**
     * Copies every about value from the shared AppState.aboutInfo into fields, so a later change
     * to that object does not reach the views until this runs again.
     */
    private void loadSettings() {
        appName = AppState.aboutInfo.getAppName();
        logoUrl = AppState.aboutInfo.getAppLogo();
        aboutHtml = AppState.aboutInfo.getAppDescription();
        version = AppState.aboutInfo.getAppVersion();
        company = AppState.aboutInfo.getCompany();
        contact = AppState.aboutInfo.getContact();
        email = AppState.aboutInfo.getEmail();
        siteUrl = AppState.aboutInfo.getWebsite();
        extraText1 = AppState.aboutInfo.getExtraText1();
        extraText2 = AppState.aboutInfo.getExtraText2();
    }

    /**
     * Shows the progress bar while the task runs and hides it when the task ends, whatever the
     * outcome.
     */
    public void fetchAboutInfo() {
        loadTask = new AboutLoadTask(new ScanListener() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(String feedback) {
                progressBar.setVisibility(View.GONE);

                // Only the feedback "1" counts as success; any other value leaves the views as
                // inflated and stores nothing.
                if (feedback.equals("1")) {
                    loadSettings();
                    populateViews();
                    // Stored after the views are filled so that a later offline launch can load
                    // this copy.
                    prefs.saveAbout();
                }

            }
        });
        loadTask.execute(AppState.serverUrl);
    }

    /**
     * Each optional card is shown only when its text is non-blank after trimming; for example an
     * email of "   " leaves the email card as the layout defines it.
     */
    public void populateViews() {
        appNameText.setText(appName);

        if (!email.trim().isEmpty()) {
            emailCard.setVisibility(View.VISIBLE);
            emailText.setText(email);
        }

        if (!siteUrl.trim().isEmpty()) {
            websiteCard.setVisibility(View.VISIBLE);
            siteTextView.setText(siteUrl);
        }

        if (!company.trim().isEmpty()) {
            companyCard.setVisibility(View.VISIBLE);
            companyTextView.setText(company);
        }

        if (!contact.trim().isEmpty()) {
            contactCard.setVisibility(View.VISIBLE);
            contactTextView.setText(contact);
        }

        if (!version.trim().isEmpty()) {
            versionTextView.setText(version);
        }

        // A blank logo hides the image. Otherwise the value is a path relative to
        // AppState.imagePathUrl, so "logo.png" is loaded from imagePathUrl + "logo.png".
        if (logoUrl.trim().isEmpty()) {
            logoImage.setVisibility(View.GONE);
        } else {
            Picasso.get().load(AppState.imagePathUrl + logoUrl).into(logoImage);
        }


        // Wraps the description in a page whose style forces the body text colour and left
        // alignment; aboutHtml goes into the body unchanged.
        String css = "<html><head><style> body{color:#000000cc !important;text-align:left}</style></head><body>";
        css += aboutHtml;
        css += "</body></html>";


        // A transparent background lets whatever is behind the WebView show through the
        // description.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Given as text, not as a data URL, so a "#" in the page does not cut it short; the
        // encoding makes non-ASCII text in the description render correctly.
        webView.loadDataWithBaseURL(null, css, "text/html", "utf-8", null);

    }

    /**
     * Wraps the base context with ViewPump so views inflated by this activity pass through its
     * interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        prefs = new FavoritesStore(AboutActivity.this);
        statusBarHelper = new ListClickHelper(this);
        statusBarHelper.setupWindow(getWindow());
        statusBarHelper.styleWindow(getWindow());

        toolbar = (Toolbar) findViewById(R.id.toolbar_about);
        toolbar.setTitle(getString(R.string.about_us));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = (CircularProgressBar) findViewById(R.id.pb_about);
        webView = (WebView) findViewById(R.id.webView);
        appNameText = (TextView) findViewById(R.id.textView_about_appname);
        emailText = (TextView) findViewById(R.id.textView_about_email);
        siteTextView = (TextView) findViewById(R.id.textView_about_site);
        companyTextView = (TextView) findViewById(R.id.textView_about_company);
        contactTextView = (TextView) findViewById(R.id.textView_about_contact);
        versionTextView = (TextView) findViewById(R.id.textView_about_appversion);
        logoImage = (ImageView) findViewById(R.id.imageView_about_logo);
        // Passes the current typeface so only the bold style changes and the font family is kept.
        appNameText.setTypeface(appNameText.getTypeface(), Typeface.BOLD);

        emailCard = (CardView) findViewById(R.id.ll_email);
        websiteCard = (CardView) findViewById(R.id.ll_website);
        contactCard = (CardView) findViewById(R.id.ll_contact);
        companyCard = (CardView) findViewById(R.id.ll_company);

        prefs.loadAbout();

        // Fetch from the server when online, otherwise use the stored copy.
        if (statusBarHelper.isNetworkAvailable()) {
            fetchAboutInfo();
        } else {
            // Views are filled only when loadAbout reports a stored copy; otherwise the layout
            // stays as inflated.
            if (prefs.loadAbout()) {
                loadSettings();
                populateViews();
            }

        }


    }


    /**
     * The toolbar's up arrow acts as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
