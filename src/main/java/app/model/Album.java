/*
 * Immutable album record built by AlbumsLoadTask from the server's JSON and shown by AlbumAdapter;
 * Serializable so it can travel in an Intent extra.
 */
package app.model;

import java.io.Serializable;

/** An album, from the server or from the device's media store. */
public class Album implements Serializable {

    private final String id, name, image, thumb, artist;

    public Album(String id, String name, String image, String thumb, String artist) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.thumb = thumb;
        this.artist = artist;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public String getThumb() { return thumb; }
    public String getArtist() { return artist; }
}
