/*
 * Immutable id, name and image of a server-side playlist, Serializable so it can be carried in an
 * Intent extra.
 */
package app.model;

import java.io.Serializable;

/** A playlist kept on the music server. */
public class PlaylistItem implements Serializable {

    private final String id, name, image;

    public PlaylistItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
}
