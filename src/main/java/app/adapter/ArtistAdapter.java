/*
 * Shows artists as FilterAdapter rows that are filtered on, and display, only the artist name.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;

import java.util.ArrayList;

import app.model.Artist;

/** Artist tiles of the device's library. */
public class ArtistAdapter extends FilterAdapter<Artist> {

    final Boolean online;

    public ArtistAdapter(Context context, ArrayList<Artist> artists, Boolean online) {
        // The null listener means filtering only redraws the list; changed() skips the listener
        // call.
        super(context, artists, null);
        this.online = online;
    }

    @Override
    String textOf(Artist artist) {
        return artist.getName();
    }

    @Override
    int rowLayout() {
        return R.layout.row_artist;
    }

    @Override
    void bind(View row, Artist artist, int position) {
        ((TextView) row.findViewById(R.id.tv_artist_name)).setText(artist.getName());
    }
}
