/*
 * Immutable song record, built with the same fourteen-field order by OnlineSongLoadTask from the
 * server's JSON and by FavoritesStore.getSongs from the song table. FavoritesStore treats id
 * together with url as a song's identity, while FavoritesAdapter.isPlaying compares by url alone.
 */
package app.model;

import java.io.Serializable;

/**
 * One song, from the server or from the device. For a device song, image and imageSmall hold its
 * album id and url holds the file path.
 */
public class Song implements Serializable {

    private final String id, catId, catName, artist, url, image, imageSmall, title, duration,
            description, totalRate, averageRating, views, downloads;

    /**
     * Order matches FavoritesStore.SONG_COLUMNS, where id is stored as sid and averageRating as
     * avg_rate, and the keys OnlineSongLoadTask reads; shifting a parameter silently swaps fields
     * in both places.
     */
    public Song(String id, String catId, String catName, String artist, String url, String image,
                String imageSmall, String title, String duration, String description,
                String totalRate, String averageRating, String views, String downloads) {
        this.id = id;
        this.catId = catId;
        this.catName = catName;
        this.artist = artist;
        this.url = url;
        this.image = image;
        this.imageSmall = imageSmall;
        this.title = title;
        this.duration = duration;
        this.description = description;
        this.totalRate = totalRate;
        this.averageRating = averageRating;
        this.views = views;
        this.downloads = downloads;
    }

    public String getId() { return id; }
    public String getCatId() { return catId; }
    public String getCatName() { return catName; }
    public String getArtist() { return artist; }
    public String getUrl() { return url; }
    public String getImage() { return image; }
    public String getImageSmall() { return imageSmall; }
    public String getTitle() { return title; }
    public String getDuration() { return duration; }
    public String getDescription() { return description; }
    public String getTotalRate() { return totalRate; }
    public String getAverageRating() { return averageRating; }
    public String getViews() { return views; }
    public String getDownloads() { return downloads; }
}
