package app.adapter;

import android.content.Context;
import android.view.View;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;

import java.util.ArrayList;

import app.listener.AdapterActionListener;
import app.model.Song;

/** Rows of device songs, their artwork read by album id. */
public class OfflineSongAdapter extends FilterAdapter<Song> {

    final String type;

    public OfflineSongAdapter(Context context, ArrayList<Song> songs, AdapterActionListener listener, String type) {
        super(context, songs, listener);
        this.type = type;
    }

    @Override
    String textOf(Song song) {
        return song.getTitle();
    }

    @Override
    int rowLayout() {
        return R.layout.row_song;
    }

    @Override
    void bind(View row, Song song, int position) {
        bindSong(row, song);
        row.findViewById(R.id.iv_song_options).setVisibility(View.GONE);
    }
}
