package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A playlist of FavoritesStore. Its image list holds four entries: album ids ("0" where missing)
 * for an offline playlist, image URLs (null where missing) for an online one.
 */
public class Playlist implements Serializable {

    private final String id, name;
    private final ArrayList<String> images;

    public Playlist(String id, String name, ArrayList<String> images) {
        this.id = id;
        this.name = name;
        this.images = images;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public ArrayList<String> getImageList() { return images; }
}
