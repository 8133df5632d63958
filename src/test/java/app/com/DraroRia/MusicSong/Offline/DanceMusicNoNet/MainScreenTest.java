package com.DraroRia.MusicSong.Offline.DanceMusicNoNet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void startShowsAllSongsFromServer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_song_by_cat);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        assertEquals("All Songs", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
