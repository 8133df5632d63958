/*
 * Fills BaseActivity's content frame with a tabbed pager of four library pages: songs, albums,
 * artists and playlists. The drawer is locked and the main toolbar shows a back arrow, which
 * BaseActivity's onOptionsItemSelected treats as Back because the main toolbar stays the action
 * bar.
 */
package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.browse.AlbumsFragment2;
import app.browse.ArtistsFragment;
import app.browse.MyPlaylistFragment2;
import app.browse.OfflineSongCategoryFragment;

/** The device's music library: tabs of its songs, albums, artists and offline playlists. */
public class OfflineMusicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        // Inflating with the frame as root attaches the tabs and pager inside BaseActivity's
        // content area.
        getLayoutInflater().inflate(R.layout.activity_offline_music, frameLayout);
        // Locked closed, so an edge swipe cannot open the drawer on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Set again with the main toolbar, which keeps BaseActivity's flag true so the up arrow
        // acts as Back.
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back);
        getSupportActionBar().setTitle(R.string.music_library);

        // The order of titles must match the cases of getItem; getCount and getPageTitle both read
        // this array.
        final int[] titles = {R.string.songs, R.string.albums, R.string.artists, R.string.playlists};
        ViewPager pager = findViewById(R.id.vp_offline);
        // Every tab's view exists from the start, so a tab's setUserVisibleHint load finds it.
        pager.setOffscreenPageLimit(titles.length - 1);
        // This adapter calls setUserVisibleHint, which the tabs load on.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return OfflineSongCategoryFragment.newInstance(position);
                    case 1:
                        return AlbumsFragment2.newInstance(position);
                    case 2:
                        return ArtistsFragment.newInstance(position);
                    default:
                        return MyPlaylistFragment2.newInstance(position);
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager labels each tab with this text.
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabs_offline)).setupWithViewPager(pager);
    }
}
