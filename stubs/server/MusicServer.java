// Stand-in for the app's music server: serves a small catalog from catalog.tsv for tests and local runs.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.*;

/** JDK-only HTTP server for the app's API; every answer is computed from catalog.tsv and the request. */
public final class MusicServer {
    private static final Path DIR = Path.of("stubs", "server"); // relative to the project root
    private static final int PAGE_SIZE = 10;
    private static final Map<String, Integer> COLUMNS =
            Map.of("category", 3, "album", 4, "song", 12, "playlist", 4, "about", 3);

    private record Song(String id, String catId, String albumId, String artist, String title, String duration,
                        String description, String totalRate, String avgRate, String views, String downloads) {}

    private record Album(String id, String name, String artist) {}
    private record Response(int code, String type, byte[] body) {}

    private static final Response NOT_FOUND = json(404, "{\"status\":\"0\"}");

    private final Map<String, String> categories = new HashMap<>();
    private final List<Album> albums = new ArrayList<>();
    private final List<Song> songs = new ArrayList<>();
    private final Map<String, List<Song>> playlists = new HashMap<>();
    private final List<String> about = new ArrayList<>(); // alternating keys and values, in catalog order
    private final byte[] image;
    private final byte[] audio;
    private final HttpServer server;
    private final ExecutorService executor;

    private MusicServer(int port) throws IOException {
        loadCatalog(DIR.resolve("catalog.tsv"));
        image = Files.readAllBytes(DIR.resolve("placeholder.png"));
        audio = Files.readAllBytes(DIR.resolve("silence.wav"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "music-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1 on the port (0 = any free port) and starts serving. */
    public static MusicServer start(int port) throws IOException {
        MusicServer s = new MusicServer(port);
        // The dispatcher thread takes its daemon flag from the thread that calls HttpServer.start(), so call
        // it from a daemon thread: a test that forgets stop() then doesn't keep the JVM alive.
        Thread starter = new Thread(s.server::start, "music-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        MusicServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Music server on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join(); // the server's threads are daemons: keep the JVM running
    }

    /** Reads catalog.tsv; a playlist may only name songs listed above it. */
    private void loadCatalog(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        Map<String, Song> byId = new HashMap<>();
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n);
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            String where = file + ":" + (n + 1) + ": ";
            if (COLUMNS.getOrDefault(f[0], -1) != f.length) throw new IOException(where + "bad record: " + line);
            switch (f[0]) {
                case "category" -> categories.put(f[1], f[2]);
                case "album" -> albums.add(new Album(f[1], f[2], f[3]));
                case "about" -> about.addAll(List.of(f[1], f[2]));
                case "song" -> {
                    Song s = new Song(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11]);
                    songs.add(s);
                    byId.put(s.id(), s);
                }
                default -> { // playlist
                    List<Song> list = Arrays.stream(f[3].split(",")).map(id -> byId.get(id.trim())).toList();
                    if (list.contains(null)) throw new IOException(where + "unknown song in " + f[3]);
                    playlists.put(f[1], list);
                }
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Response r;
            try {
                r = respond(ex);
            } catch (RuntimeException e) { // a bug: log it, HttpServer would drop it silently
                e.printStackTrace();
                r = json(500, "{\"status\":\"0\"}");
            }
            ex.getResponseHeaders().set("Content-Type", r.type());
            ex.sendResponseHeaders(r.code(), r.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body());
            }
        }
    }

    private Response respond(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        if (!"GET".equals(ex.getRequestMethod())) return NOT_FOUND;
        if (path.matches("/images/.+")) return new Response(200, "image/png", image);
        if (path.matches("/audio/.+")) return new Response(200, "audio/wav", audio);

        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host);
        int page = page(q.get("page"));
        String id = q.getOrDefault("id", "");
        String text = lower(q.getOrDefault("q", ""));
        Function<Song, String> song = s -> song(base, s);
        String body = switch (path) {
            case "/api/songs" -> listing("songs", songs, page, song);
            case "/api/search" -> listing("songs", songsWhere(s -> !text.isEmpty()
                    && (lower(s.title()).contains(text) || lower(s.artist()).contains(text))), page, song);
            case "/api/songs_by_category" -> listing("songs", songsWhere(s -> s.catId().equals(id)), page, song);
            case "/api/songs_by_album" -> listing("songs", songsWhere(s -> s.albumId().equals(id)), page, song);
            case "/api/songs_by_artist" -> listing("songs",
                    songsWhere(s -> s.artist().equalsIgnoreCase(q.getOrDefault("name", ""))), page, song);
            case "/api/songs_by_playlist" -> listing("songs", playlists.getOrDefault(id, List.of()), page, song);
            case "/api/albums" -> listing("albums", albums, page, a -> album(base, a));
            case "/api/about" -> "{\"status\":\"1\",\"about\":" + object(about.toArray(String[]::new)) + "}";
            default -> null;
        };
        return body == null ? NOT_FOUND : json(200, body);
    }

    private List<Song> songsWhere(Predicate<Song> filter) {
        return songs.stream().filter(filter).toList();
    }

    private String song(String base, Song s) {
        String img = base + "/images/song" + s.id() + ".png";
        return object("id", s.id(), "cat_id", s.catId(), "cat_name", categories.getOrDefault(s.catId(), ""),
                "artist", s.artist(), "url", base + "/audio/song" + s.id() + ".wav", "image", img, "image_small", img,
                "title", s.title(), "duration", s.duration(), "description", s.description(),
                "total_rate", s.totalRate(), "avg_rate", s.avgRate(), "views", s.views(), "downloads", s.downloads());
    }

    private static String album(String base, Album a) {
        String img = base + "/images/album" + a.id() + ".png";
        return object("id", a.id(), "name", a.name(), "image", img, "thumb", img, "artist", a.artist());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int page(String value) {
        try {
            return Math.max(1, Integer.parseInt(value)); // null also throws NumberFormatException
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** {"status":"1","<key>":[...]} with the items of a 1-based page; a page past the end is empty. */
    private static <T> String listing(String key, List<T> all, int page, Function<T, String> toJson) {
        StringJoiner items = new StringJoiner(",", "[", "]");
        long from = (long) (page - 1) * PAGE_SIZE;
        for (long i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) items.add(toJson.apply(all.get((int) i)));
        return "{\"status\":\"1\"," + quote(key) + ":" + items + "}";
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    private static Response json(int code, String body) {
        return new Response(code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object of string values, from alternating keys and values, in that order. */
    private static String object(String... kv) {
        StringJoiner j = new StringJoiner(",", "{", "}");
        for (int i = 0; i < kv.length; i += 2) j.add(quote(kv[i]) + ":" + quote(kv[i + 1]));
        return j.toString();
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
