package app.adapter;

import android.content.Context;
import android.view.View;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;

import java.util.ArrayList;

import app.listener.AdapterActionListener;
import app.model.Song;

/** Rows of device songs, their artwork read by album id: FavoritesAdapter's rows without options. */
public class OfflineSongAdapter extends FavoritesAdapter {

    public OfflineSongAdapter(Context context, ArrayList<Song> songs, AdapterActionListener listener, String type) {
        super(context, songs, listener, type);
    }

    @Override
    void bind(View row, Song song, int position) {
        bindSong(row, song);
        row.findViewById(R.id.iv_song_options).setVisibility(View.GONE);
    }
}
