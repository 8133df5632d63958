/*
 * Main screen that fills the shared content frame, loads one interstitial ad in the background,
 * and then either scans the music library or loads it directly before showing the all-songs list.
 * Drawer selections open fragments or other activities. On every third selection, when an ad is
 * held, the ad is shown first and the navigation waits for its dismissal callback. showFragment()
 * is the single path for swapping fragments: it clears the back stack, keeps the all-songs list as
 * the base, and stacks other screens above it. onBackPressed() walks the back stack down using the
 * tags that showFragment() writes. The activity shares adCounter and interstitialAd between the
 * load callbacks and the navigation branches, and it also reads static state in AppState and
 * PlayerService.player.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.browse.AlbumsFragment;
import app.browse.FavoritesFragment;
import app.browse.LocalSongsFragment;
import app.browse.MyPlaylistFragment;
import app.browse.SongByCategoryFragment;
import app.task.ScanTask;
import app.listener.LoadListener;
import app.listener.ScanListener;
import app.util.AppState;
import app.util.LibraryLoader;
import app.util.ListClickHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.EventListener;

/**
 * EventListener is a marker interface with no methods, so implementing it adds no callbacks; the
 * real callback here is onNavigationItemSelected().
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, EventListener {

    /**
     * Set by showFragment() to the title it was last given, before the transaction is built.
     */
    String currentTitle = "";
    /**
     * Null whenever no loaded ad is held: before the first load finishes, after a failed load, and
     * after the onAdShowedFullScreenContent() callback.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Counts drawer selections toward the next ad. It starts at 1 and rises by one per selection
     * until it equals adInterval. Trace: selection one 1→2, selection two 2→3, selection three
     * sees 3 == 3 and takes the ad path, which resets it to 1.
     */
    int adCounter = 1;
    /**
     * An ad is attempted when adCounter equals this value, and the check is equality. If adCounter
     * ever started above it, the ad path would not be reached again.
     */
    int adInterval = 3;
    LibraryLoader libraryLoader;
    /**
     * Built once when the instance is created and used only for the first load in onCreate(). Each
     * reload after a dismissal builds its own local request.
     */
    com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
    ListClickHelper clickHelper;
    /**
     * Assigned in onCreate() before loadAllSongs() runs, because showFragment() and
     * onBackPressed() both read it.
     */
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before findViewById so the base class has its chance to set up views first.
        // content_main is then inflated as a child of content_frame, since passing a root to
        // inflate attaches the result to it.
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.content_main, frameLayout);

        // Loading is asynchronous, so interstitialAd stays null until onAdLoaded arrives. Any
        // third selection made before then takes the no-ad branch.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.ads_interstitial), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        MainActivity.this.interstitialAd = interstitialAd;
                    }
                });

        // Set here and cleared in onDestroy(), so other code reading AppState sees whether this
        // screen is alive.
        AppState.isAppOpen = true;

        // Created before libraryLoader because the load listener below calls
        // clickHelper.onLibraryLoaded() when loading finishes.
        clickHelper = new ListClickHelper(this);
        clickHelper.setupWindow(getWindow());

        fragmentManager = getSupportFragmentManager();
        navigationView.setNavigationItemSelectedListener(this);
        libraryLoader = new LibraryLoader(MainActivity.this, new LoadListener() {

            @Override
            public void onLoaded() {
                clickHelper.onLibraryLoaded();
            }
        });
        // Chooses one of two startup paths. A scan path loads the library only after the scan's
        // onEnd. The direct path loads now and shows local content without scanning.
        if (clickHelper.canScan()) {
            scanLibrary();
        } else {
            libraryLoader.load();
            contentHelper.showLocalContent();
        }

        // Runs on both startup paths and only after fragmentManager is set at the line above the
        // listener, since showFragment() uses it.
        loadAllSongs();
    }

    /**
     * Passes the all_songs title, which sends showFragment() down its replace path, so this screen
     * becomes the base with no back stack entry.
     */
    private void loadAllSongs() {
        showFragment(new SongByCategoryFragment(), getString(R.string.all_songs), fragmentManager);
    }

    /**
     * Public so other screens can trigger a rescan. The scan root comes from AppState.scanPath,
     * and the library is reloaded and the content refreshed only once the task reports its end.
     */
    public void scanLibrary() {
        ScanTask scanTask = new ScanTask(new ScanListener() {
            // Nothing is done at scan start. The path passed to onEnd is not read, and the reload
            // uses the loader's own source.
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String path) {
                libraryLoader.load();
                contentHelper.refreshContent();
            }
        });

        scanTask.execute(AppState.scanPath);
    }

    /**
     * Returns true only when write-storage access is already granted. Otherwise it returns false,
     * and on API 23 and up it also shows the system request with code 1, which
     * onRequestPermissionsResult() matches. Below API 23 a missing grant returns false with no
     * request.
     */
    @Override
    public Boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, 1);
            }
            return false;
        }
        return true;
    }

    /**
     * Back handling goes in a fixed order, and each press undoes only the first thing that
     * applies: an open drawer, then a showing dialog, then an expanded player panel, then one back
     * stack entry. The exit dialog appears only when nothing else is left.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                if (fragmentManager.getBackStackEntryCount() != 0) {

                    // Reads the tag of the fragment that becomes visible after the pop. Example:
                    // with one entry the list is [all-songs base, stacked screen], so index 1 - 1
                    // = 0 gives the base's tag. That tag is the title showFragment() stored.
                    String title = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1).getTag();
                    // Dashboard and home tags are both shown as the home title, and the all-songs
                    // drawer item is marked checked so the drawer matches the screen.
                    if (title.equals(this.getString(R.string.dashboard)) || title.equals(this.getString(R.string.home))) {
                        title = this.getString(R.string.home);
                        navigationView.setCheckedItem(R.id.nav_allsongs);
                    }
                    this.getSupportActionBar().setTitle(title);
                    // Called after the title is set. The superclass pops the top back stack entry,
                    // which reveals the fragment that showFragment() hid.
                    super.onBackPressed();
                } else {
                    showExitDialog();
                }
            }
        }
    }

    /**
     * Builds the exit confirmation with three buttons, using the themed dialog style on API 21 and
     * above.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.ThemeDialog);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(getString(R.string.exit));
        builder.setMessage(getString(R.string.sure_exit));
        builder.setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // finishAffinity() finishes this activity and the ones below it in the task that
                // share its affinity, not only this screen.
                finishAffinity();
            }
        });
        // The empty handler still gives the dialog a Cancel button. Pressing an alert dialog
        // button dismisses the dialog by default.
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Tries the market URI for this package first. When no installed app can handle it,
        // startActivity throws ActivityNotFoundException and the same page opens as a web URL
        // instead.
        builder.setNeutralButton("Rate app", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Cleared before the player check so the flag already reads closed while shutdown
        // continues.
        AppState.isAppOpen = false;
        // The stop action is sent only when a player exists and its isPlaying() check is false. In every
        // other case the service is left running as it is.
        if (PlayerService.player != null && !PlayerService.player.isPlaying()) {
            // The stop request goes through startService with the action string that PlayerService
            // handles, not through a direct call on the player.
            Intent exitintent = new Intent(getApplicationContext(), PlayerService.class);
            exitintent.setAction("action.ACTION_STOP");
            startService(exitintent);
        }

        // The superclass teardown runs last, after the flag and the player have been handled.
        super.onDestroy();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it, so every view inflated
        // in this activity passes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Each of the seven drawer items follows the same three-way pattern. Below the interval: count
     * up and navigate at once. At the interval with an ad held: show it and navigate from its
     * callbacks. At the interval with no ad: reset and navigate at once.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_allsongs) {

            // Only the selection that brings the counter to adInterval can show an ad. Selections
            // in between only increment it.
            if (adCounter == adInterval) {
                if (interstitialAd != null) {
                    // The ad is shown first, and the dismissal callback then both reloads and
                    // navigates, so the target screen appears only after the ad closes.
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The counter resets when the ad closes, not when it is shown, so the
                            // next ad needs three more selections counted from here.
                            adCounter = 1;

                            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
                            // A shown interstitial has already been nulled in
                            // onAdShowedFullScreenContent(), so a fresh load is started here.
                            // Until it completes, the next third selection takes the no-ad branch.
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, getString(R.string.ads_interstitial), adRequest,
                                    new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                            MainActivity.this.interstitialAd = interstitialAd;
                                        }
                                    });
                            // The navigation happens inside the callback. If neither dismissal nor
                            // failure ever fired, the tap would not open the screen.
                            SongByCategoryFragment fragment = new SongByCategoryFragment();
                            showFragment(fragment, getString(R.string.all_songs), fragmentManager);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Dropping the reference stops the same ad object from being shown
                            // twice while the replacement is still loading.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // As if dismissed: the screen opens and a new ad replaces this one.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    // No ad is ready, so the cycle restarts at 1 and the screen opens without
                    // waiting.
                    adCounter = 1;
                    SongByCategoryFragment fragment = new SongByCategoryFragment();
                    showFragment(fragment, getString(R.string.all_songs), fragmentManager);
                }
            } else {
                // Counts this selection and navigates directly. On the next selections the counter
                // climbs toward adInterval.
                adCounter++;
                SongByCategoryFragment fragment = new SongByCategoryFragment();
                showFragment(fragment, getString(R.string.all_songs), fragmentManager);
            }

        } else if (id == R.id.nav_downloads) {
            // Downloads adds a permission check to all three paths. The counter still advances or
            // resets when permission is missing, and a later grant opens this screen from
            // onRequestPermissionsResult().
            if (adCounter == adInterval) {
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adCounter = 1;

                            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, getString(R.string.ads_interstitial), adRequest,
                                    new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                            MainActivity.this.interstitialAd = interstitialAd;
                                        }
                                    });
                            if (checkStoragePermission()) {
                                LocalSongsFragment fragment = new LocalSongsFragment();
                                showFragment(fragment, getString(R.string.downloads), fragmentManager);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // Failure to show is treated like dismissal, so the reload starts and
                            // the permission check and navigation still run.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    adCounter = 1;

                    if (checkStoragePermission()) {
                        LocalSongsFragment fragment = new LocalSongsFragment();
                        showFragment(fragment, getString(R.string.downloads), fragmentManager);
                    }
                }
            } else {
                adCounter++;

                if (checkStoragePermission()) {
                    LocalSongsFragment fragment = new LocalSongsFragment();
                    showFragment(fragment, getString(R.string.downloads), fragmentManager);
                }

            }

        } else if (id == R.id.nav_music_library) {

            // This item launches a separate activity instead of a fragment, so showFragment() is
            // not called and the fragment back stack is left as it is.
            if (adCounter == adInterval) {
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adCounter = 1;

                            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, getString(R.string.ads_interstitial), adRequest,
                                    new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                            MainActivity.this.interstitialAd = interstitialAd;
                                        }
                                    });
                            // MainActivity.this is needed because `this` inside the anonymous
                            // callback refers to the callback, not the activity.
                            Intent intent = new Intent(MainActivity.this, OfflineMusicActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    adCounter = 1;
                    Intent intent = new Intent(this, OfflineMusicActivity.class);
                    startActivity(intent);
                }
            } else {
                adCounter++;
                Intent intent = new Intent(this, OfflineMusicActivity.class);
                startActivity(intent);
            }


        } else if (id == R.id.nav_albums) {

            // The albums screen goes through showFragment(), so it is stacked over the base list
            // and given a back stack entry named by its title.
            if (adCounter == adInterval) {
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adCounter = 1;

                            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, getString(R.string.ads_interstitial), adRequest,
                                    new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                            MainActivity.this.interstitialAd = interstitialAd;
                                        }
                                    });
                            AlbumsFragment fragment = new AlbumsFragment();
                            showFragment(fragment, getString(R.string.albums), fragmentManager);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    adCounter = 1;
                    AlbumsFragment fragment = new AlbumsFragment();
                    showFragment(fragment, getString(R.string.albums), fragmentManager);
                }
            } else {
                adCounter++;
                AlbumsFragment fragment = new AlbumsFragment();
                showFragment(fragment, getString(R.string.albums), fragmentManager);
            }

        } else if (id == R.id.nav_favourite) {

            // The favourites screen follows the same pattern. Its title string becomes both its
            // tag and its back stack name.
            if (adCounter == adInterval) {
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adCounter = 1;

                            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, getString(R.string.ads_interstitial), adRequest,
                                    new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                            MainActivity.this.interstitialAd = interstitialAd;
                                        }
                                    });
                            FavoritesFragment fragment = new FavoritesFragment();
                            showFragment(fragment, getString(R.string.favourite), fragmentManager);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    adCounter = 1;

                    FavoritesFragment fragment = new FavoritesFragment();
                    showFragment(fragment, getString(R.string.favourite), fragmentManager);
                }
            } else {
                adCounter++;

                FavoritesFragment fragment = new FavoritesFragment();
                showFragment(fragment, getString(R.string.favourite), fragmentManager);
            }


        } else if (id == R.id.nav_settings) {

            // Settings opens as its own activity, as the music library item does, so the ad flow
            // only changes when the activity starts.
            if (adCounter == adInterval) {
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adCounter = 1;

                            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, getString(R.string.ads_interstitial), adRequest,
                                    new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                            MainActivity.this.interstitialAd = interstitialAd;
                                        }
                                    });
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    adCounter = 1;

                    Intent intent = new Intent(this, SettingActivity.class);
                    startActivity(intent);
                }
            } else {
                adCounter++;

                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
            }


        } else if (id == R.id.nav_myplaylist) {
            // The playlist screen follows the same pattern and is stacked through showFragment()
            // under its own title.
            if (adCounter == adInterval) {
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adCounter = 1;

                            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, getString(R.string.ads_interstitial), adRequest,
                                    new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                            MainActivity.this.interstitialAd = interstitialAd;
                                        }
                                    });
                            MyPlaylistFragment fragment = new MyPlaylistFragment();
                            showFragment(fragment, getString(R.string.myplaylist), fragmentManager);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    adCounter = 1;

                    MyPlaylistFragment fragment = new MyPlaylistFragment();
                    showFragment(fragment, getString(R.string.myplaylist), fragmentManager);
                }
            } else {
                adCounter++;

                MyPlaylistFragment fragment = new MyPlaylistFragment();
                showFragment(fragment, getString(R.string.myplaylist), fragmentManager);
            }


        }
        // The drawer is closed on every selection, including the ad path, where it closes while
        // the ad is on screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        // Returning true tells NavigationView to show the selected item as checked.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the only code handled, and it is the one checkStoragePermission()
        // uses.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Index 0 is the write-storage result because it is first in the requested array,
                // and the phone-state result is not read. An empty result array, as when the
                // request is interrupted, falls to the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant always opens the downloads screen. In the shown navigation code,
                    // downloads is the only item that calls checkStoragePermission().
                    showFragment(new LocalSongsFragment(), getString(R.string.downloads), fragmentManager);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Every fragment change goes through here. The all-songs title replaces the container's
     * contents with no back stack entry. Any other title stacks the new fragment over the current
     * one and records an entry, so a back press can return.
     */
    public void showFragment(Fragment fragment, String title, FragmentManager fragmentManager) {
        currentTitle = title;

        // Queues one pop per existing entry. popBackStack() is asynchronous, so the count stays
        // fixed while the loop runs, and the pops execute before the transaction committed below.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The branch is chosen by title text, not by fragment type. Only the all-songs title takes
        // the else path, and every other title is used as both the tag and the addToBackStack() argument.
        if (!title.equals(getString(R.string.all_songs))) {
            // The index equals the back stack count read before the queued pops run. Example:
            // count 0 gives get(0), the base fragment placed by the replace path, which is hidden
            // rather than removed.
            transaction.hide(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
            // The tag is the title, which onBackPressed() reads back to restore the action bar
            // title.
            transaction.add(R.id.fragment, fragment, title);
            transaction.addToBackStack(title);
        } else {
            // Replace removes whatever is in the container. With the pops above and no new entry,
            // a back press from this screen reaches the exit dialog.
            transaction.replace(R.id.fragment, fragment, title);
        }
        // commit() schedules the transaction, so the fragment change happens after this method
        // returns. The title below is set right away.
        transaction.commit();

        // The action bar title changes at once for every screen, whichever branch was taken.
        this.getSupportActionBar().setTitle(title);
        // Collapses an expanded player panel so the newly chosen screen is visible.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }


}
