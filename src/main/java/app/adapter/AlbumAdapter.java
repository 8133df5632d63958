/*
 * Shows albums as grid tiles through FilterAdapter, filtering on the album name and filling each
 * tile's name, artist and cover. The online flag, fixed at construction, picks the image field
 * Picasso loads. A null entry becomes the loading row, which isHeader reports so the grid can span
 * it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.model.Album;

/** Album tiles, from the server (online) or the device; a null album is the loading row. */
public class AlbumAdapter extends FilterAdapter<Album> {

    final Boolean online;

    public AlbumAdapter(Context context, ArrayList<Album> albums, Boolean online) {
        // No listener is passed, so filter changes and removals only redraw and no taps are
        // reported from here.
        super(context, albums, null);
        this.online = online;
    }

    /** The loading row, which spans the whole grid. */
    public boolean isHeader(int position) {
        return getItem(position) == null;
    }

    @Override
    String textOf(Album album) {
        return album.getName();
    }

    @Override
    int rowLayout() {
        return R.layout.row_album;
    }

    @Override
    void bind(View row, Album album, int position) {
        ((TextView) row.findViewById(R.id.tv_album_name)).setText(album.getName());
        ((TextView) row.findViewById(R.id.tv_album_artist)).setText(album.getArtist());
        ImageView image = row.findViewById(R.id.iv_album);
        // When online is true the thumbnail URL is loaded, otherwise the image field; the
        // placeholder shows until Picasso finishes.
        Picasso.get().load(online ? album.getThumb() : album.getImage()).placeholder(R.drawable.placeholder_song).into(image);
    }
}
