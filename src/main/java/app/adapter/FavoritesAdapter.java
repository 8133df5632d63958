package app.adapter;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.BaseActivity;
import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;

import java.util.ArrayList;

import app.listener.AdapterActionListener;
import app.model.Playlist;
import app.model.Song;
import app.util.AppState;
import app.util.FavoritesStore;

/**
 * Rows of server songs: online lists, favourites ("fav") and an online playlist ("playlist"). A
 * row's options make it a favourite or not, add it to an online playlist and, in a playlist,
 * remove it from there.
 */
public class FavoritesAdapter extends FilterAdapter<Song> {

    private static final int FAVOURITE = 1, ADD_TO_PLAYLIST = 2, REMOVE_FROM_PLAYLIST = 3;

    final String type;
    final FavoritesStore store;

    public FavoritesAdapter(Context context, ArrayList<Song> songs, AdapterActionListener listener, String type) {
        super(context, songs, listener);
        this.type = type;
        this.store = new FavoritesStore(context);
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
        row.findViewById(R.id.iv_song_options).setOnClickListener(v -> showOptions(v, song));
    }

    /** Fills a song row; a tap reports the song's position in the list the adapter was given. */
    void bindSong(View row, Song song) {
        ((TextView) row.findViewById(R.id.tv_song_title)).setText(song.getTitle());
        ((TextView) row.findViewById(R.id.tv_song_artist)).setText(song.getArtist());
        helper.showArtwork(song.getImage(), row.findViewById(R.id.iv_song));
        row.findViewById(R.id.iv_song_playing).setVisibility(isPlaying(song) ? View.VISIBLE : View.GONE);
        row.setOnClickListener(v -> listener.onItemClick(items.indexOf(song)));
    }

    /** True when the song is the one the play queue is at. */
    static boolean isPlaying(Song song) {
        return AppState.playPosition < AppState.playQueue.size()
                && song.getUrl().equals(AppState.playQueue.get(AppState.playPosition).getUrl());
    }
    private void showOptions(View anchor, Song song) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        Menu menu = popup.getMenu();
        boolean favorite = store.isFavorite(song);
        menu.add(Menu.NONE, FAVOURITE, 0, favorite ? R.string.remove_fav : R.string.add_to_fav);
        menu.add(Menu.NONE, ADD_TO_PLAYLIST, 1, R.string.add_to_playlist);
        if (type.equals("playlist")) {
            menu.add(Menu.NONE, REMOVE_FROM_PLAYLIST, 2, R.string.remove_from_playlist);
        }
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == FAVOURITE) {
                store.setFavorite(song, !favorite);
                if (favorite && type.equals("fav")) {
                    remove(song);
                }
            } else if (item.getItemId() == ADD_TO_PLAYLIST) {
                choosePlaylist(song);
            } else {
                // This screen was opened with its playlist as the "item" extra.
                Playlist playlist = (Playlist) activity.getIntent().getSerializableExtra("item");
                store.removeFromPlaylist(playlist.getId(), song);
                remove(song);
            }
            return true;
        });
        popup.show();
    }

    /** Shows the online playlists as BaseActivity's dialog; the one picked gets the song. */
    private void choosePlaylist(Song song) {
        ArrayList<Playlist> playlists = store.getPlaylists(true);
        String[] names = new String[playlists.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = playlists.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.select_playlist);
        if (names.length == 0) {
            builder.setMessage(R.string.err_no_playlist_found);
        } else {
            builder.setItems(names, (dialog, which) -> {
                store.addToPlaylist(playlists.get(which).getId(), song);
                Toast.makeText(activity, R.string.added_to_playlist, Toast.LENGTH_SHORT).show();
            });
        }
        ((BaseActivity) activity).dialog = builder.show();
    }
}
