/*
 * Shows playlists as tiles filtered by name, each with a cover built from the first four entries
 * of its image list, a tap forwarded to the listener and a delete button. Deleting removes the
 * playlist from FavoritesStore for the adapter's online kind, then drops it from the shown lists
 * and notifies the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;

import java.util.ArrayList;

import app.listener.AdapterActionListener;
import app.model.Playlist;
import app.util.FavoritesStore;

/** Playlist tiles: a cover of four images, the name, and a delete button. */
public class PlaylistAdapter extends FilterAdapter<Playlist> {

    private static final int[] COVERS = {R.id.iv_playlist_1, R.id.iv_playlist_2, R.id.iv_playlist_3, R.id.iv_playlist_4};

    final Boolean online;
    final FavoritesStore store;

    public PlaylistAdapter(Context context, ArrayList<Playlist> playlists, AdapterActionListener listener, Boolean online) {
        super(context, playlists, listener);
        this.online = online;
        this.store = new FavoritesStore(context);
    }

    @Override
    String textOf(Playlist playlist) {
        return playlist.getName();
    }

    @Override
    int rowLayout() {
        return R.layout.row_playlist;
    }

    @Override
    void bind(View row, Playlist playlist, int position) {
        ((TextView) row.findViewById(R.id.tv_playlist_name)).setText(playlist.getName());
        // Reads entries 0 to 3; playlists built by FavoritesStore.getPlaylists are padded to four,
        // so short playlists still fill every slot.
        for (int i = 0; i < COVERS.length; i++) {
            helper.showArtwork(playlist.getImageList().get(i), row.findViewById(COVERS[i]));
        }
        // The position is the one shown, which getItem answers for.
        row.setOnClickListener(v -> listener.onItemClick(position));
        row.findViewById(R.id.iv_playlist_delete).setOnClickListener(v -> {
            // The store deletes only when both id and online kind match; remove then updates the
            // shown lists.
            store.removePlaylist(playlist.getId(), online);
            remove(playlist);
        });
    }
}
