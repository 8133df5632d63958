/*
 * Immutable artist record shown by ArtistAdapter; album and song counts are kept as strings, and
 * it is Serializable so it can travel in an Intent extra.
 */
package app.model;

import java.io.Serializable;

/** An artist of the device's media store. */
public class Artist implements Serializable {

    private final String id, name, albums, songs;

    public Artist(String id, String name, String albums, String songs) {
        this.id = id;
        this.name = name;
        this.albums = albums;
        this.songs = songs;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAlbums() { return albums; }
    public String getSongs() { return songs; }
}
