/*
 * Shows a settings screen with a coloured status bar, a toolbar whose up arrow acts as Back, and
 * one entry that opens AboutActivity.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.ListClickHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/** Settings: its one entry opens the about screen. */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the context so that inflation passes through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Only the status bar is coloured from the theme.
        new ListClickHelper(this).setupWindow(getWindow());
        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle(getString(R.string.settings));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The lambda's this is the activity, which serves as the intent's context.
        findViewById(R.id.ll_about).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, returns through Back; any other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
