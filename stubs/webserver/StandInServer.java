// Stand-in web server for the hosts the app's online jobs use (all placeholders that no machine
// here reaches). With the JVM's host file (hosts, beside this file) pointing those names at
// 127.0.0.1 and the trust store (truststore.p12) trusting its certificate, the app's URLs stay as
// written. One program, run from the project's root:
//
//     java stubs/webserver/StandInServer.java [DIR]      (DIR defaults to stubs/webserver)
//
// It listens on 127.0.0.1: HTTPS on 443 and 5024 (the radio's status page and stream), HTTP on 80
// (the tip audio's duration is read over http://).
// Every answer is computed from the request and the files under DIR/sites:
// - A request for host H, port P and path X is answered with the file sites/S/X, where S is H
//   without "www." (plus "_P" for ports other than 80 and 443), or the site that sites/aliases
//   names for S. A folder gives its index.html or index.xml. Range requests are honoured.
// - www.googleapis.com/youtube/v3/playlists and /playlistItems: YouTube Data API v3 list answers
//   built from sites/googleapis.com/youtube/v3/playlists.tsv and playlistItems.tsv, filtered by
//   channelId / playlistId and paged by maxResults and pageToken.
// - i.ytimg.com/vi/ID/NAME: the thumbnail sites/i.ytimg.com/vi/NAME, whatever the video.
// - POST .../register.php: a push registration (form regId, name, email). It is kept (in memory
//   and, with -Dstandin.posted=FILE, appended to FILE); GET on the same path lists what was kept.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    static final char[] PASSWORD = "standin".toCharArray();
    static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    final Path sites;
    final Map<String, String> aliases = new LinkedHashMap<>();
    final Map<String, String> registrations = new LinkedHashMap<>();

    StandInServer(Path dir) throws IOException {
        sites = dir.resolve("sites").toAbsolutePath().normalize();
        Path aliasFile = sites.resolve("aliases");
        if (Files.exists(aliasFile)) {
            for (String line : Files.readAllLines(aliasFile, StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2 && !line.startsWith("#")) aliases.put(parts[0], parts[1]);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/webserver");
        StandInServer server = new StandInServer(dir);
        SSLContext tls = SSLContext.getInstance("TLS");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("keystore.p12").toFile())) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        tls.init(kmf.getKeyManagers(), null, null);
        for (int port : new int[]{443, 5024}) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.serve(https);
        }
        server.serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50));
        System.out.println("stand-in web server: https 443, 5024 and http 80 on 127.0.0.1, files " + server.sites);
    }

    void serve(HttpServer http) {
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase();
            host = host.replaceFirst(":\\d+$", "").replaceFirst("^www\\.", "");
            int port = ex.getLocalAddress().getPort();
            String site = port == 80 || port == 443 ? host : host + "_" + port;
            site = aliases.getOrDefault(site, site);
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            System.out.println(ex.getRequestMethod() + " " + site + path);
            if (site.equals("googleapis.com") && path.startsWith("/youtube/v3/")) {
                youtube(ex, path.substring("/youtube/v3/".length()), query);
            } else if (path.endsWith("/register.php")) {
                register(ex);
            } else if (site.equals("i.ytimg.com") && path.matches("/vi/[^/]+/[^/]+")) {
                file(ex, sites.resolve(site).resolve("vi").resolve(path.substring(path.lastIndexOf('/') + 1)));
            } else {
                file(ex, sites.resolve(site).resolve(path.replaceFirst("^/+", "")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A file under sites/, a folder's index, 404 otherwise; one byte range when asked. */
    void file(HttpExchange ex, Path file) throws IOException {
        file = file.normalize();
        if (Files.isDirectory(file)) {
            file = Files.exists(file.resolve("index.html")) ? file.resolve("index.html") : file.resolve("index.xml");
        }
        if (!file.startsWith(sites) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String type = type(file.getFileName().toString());
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            int from, to;
            if (m.group(1).isEmpty()) {
                from = Math.max(0, body.length - Integer.parseInt(m.group(2)));
                to = body.length - 1;
            } else {
                from = Integer.parseInt(m.group(1));
                to = m.group(2).isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(m.group(2)));
            }
            if (from >= body.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(body, from, part, 0, part.length);
            send(ex, 206, type, part);
        } else {
            send(ex, 200, type, body);
        }
    }

    static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "html": return "text/html; charset=utf-8";
            case "xml": return name.equals("index.xml") ? "application/rss+xml; charset=utf-8" : "text/xml; charset=utf-8";
            case "mp3": return "audio/mpeg";
            case "pdf": return "application/pdf";
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "json": return "application/json; charset=utf-8";
            default: return "text/plain; charset=utf-8";
        }
    }

    /** POST keeps a registration (regId required); GET lists the kept ones, a line each. */
    void register(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("POST")) {
            Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String regId = f.get("regId");
            if (regId == null || regId.isEmpty()) {
                send(ex, 400, "text/plain", "regId missing".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String line = regId + "\t" + f.getOrDefault("name", "") + "\t" + f.getOrDefault("email", "");
            synchronized (registrations) {
                registrations.put(regId, line);
            }
            String posted = System.getProperty("standin.posted");
            if (posted != null) {
                Files.write(Paths.get(posted), (line + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            send(ex, 200, "text/plain", "registered".getBytes(StandardCharsets.UTF_8));
        } else {
            StringBuilder list = new StringBuilder();
            synchronized (registrations) {
                for (String line : registrations.values()) list.append(line).append('\n');
            }
            send(ex, 200, "text/plain; charset=utf-8", list.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * playlists (by channelId) and playlistItems (by playlistId) as the Data API answers them:
     * maxResults 0..50 (default 5), pageToken "P" + offset, pageInfo, next/prevPageToken.
     * Rows whose title is "Private video" or "Deleted video" come without thumbnails, as the API
     * gives them.
     */
    void youtube(HttpExchange ex, String api, Map<String, String> q) throws IOException {
        String filter = api.equals("playlists") ? q.get("channelId") : api.equals("playlistItems") ? q.get("playlistId") : null;
        Path data = sites.resolve("googleapis.com/youtube/v3/" + api + ".tsv");
        // Any non-empty key passes this check, whatever its value. The real API checks that the
        // key is valid and answers an unknown one with an error.
        if (q.get("key") == null || q.get("key").isEmpty()) {
            apiError(ex, 403, "forbidden", "The request is missing a valid API key.");
            return;
        }
        if (filter == null || !Files.exists(data) || !q.getOrDefault("part", "").contains("snippet")) {
            apiError(ex, 400, "badRequest", "Expected part=snippet and a " + (api.equals("playlists") ? "channelId" : "playlistId") + ".");
            return;
        }
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] cols = line.split("\t");
            if (cols.length >= 3 && cols[0].equals(filter)) rows.add(cols);
        }
        // A playlist with no rows in the file cannot be told from an unknown one, so both get
        // playlistNotFound. The real API answers an existing but empty playlist with 200 and an
        // empty items list.
        if (rows.isEmpty() && api.equals("playlistItems")) {
            apiError(ex, 404, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
            return;
        }
        // A maxResults that is not a number makes parseInt throw, and handle turns that into a
        // 500. The real API answers such a parameter with a 400 error.
        int max = Math.max(0, Math.min(50, Integer.parseInt(q.getOrDefault("maxResults", "5"))));
        String token = q.get("pageToken");
        int offset = 0;
        if (token != null) {
            // Page tokens here are "P" plus a row offset, so a client can build one for any offset
            // below the row count (for example P7 with 10 rows) and it is accepted. The real API
            // issues opaque tokens and accepts only the ones it gave out.
            if (!token.matches("P\\d+") || Integer.parseInt(token.substring(1)) >= Math.max(1, rows.size())) {
                apiError(ex, 400, "invalidPageToken", "The request specifies an invalid page token.");
                return;
            }
            offset = Integer.parseInt(token.substring(1));
        }
        StringBuilder items = new StringBuilder();
        for (int i = offset; i < Math.min(rows.size(), offset + max); i++) {
            if (items.length() > 0) items.append(',');
            items.append(api.equals("playlists") ? playlist(rows.get(i)) : playlistItem(rows.get(i), i));
        }
        String kind = api.equals("playlists") ? "youtube#playlistListResponse" : "youtube#playlistItemListResponse";
        StringBuilder json = new StringBuilder("{\"kind\":\"" + kind + "\",\"etag\":\"" + etag(items) + "\"");
        if (offset + max < rows.size()) json.append(",\"nextPageToken\":\"P").append(offset + max).append('"');
        if (offset > 0) json.append(",\"prevPageToken\":\"P").append(Math.max(0, offset - max)).append('"');
        json.append(",\"pageInfo\":{\"totalResults\":").append(rows.size()).append(",\"resultsPerPage\":").append(max)
                .append("},\"items\":[").append(items).append("]}");
        send(ex, 200, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** playlists.tsv: channelId, playlistId, title, channel title, video id of its thumbnail. */
    static String playlist(String[] c) {
        String snippet = "{\"publishedAt\":\"2024-01-01T10:00:00Z\",\"channelId\":" + str(c[0]) + ",\"title\":" + str(c[2])
                + ",\"description\":\"\",\"thumbnails\":" + thumbnails(c[4]) + ",\"channelTitle\":" + str(c[3]) + "}";
        return "{\"kind\":\"youtube#playlist\",\"etag\":\"" + etag(snippet) + "\",\"id\":" + str(c[1]) + ",\"snippet\":" + snippet + "}";
    }

    /** playlistItems.tsv: playlistId, video id, title, channelId, channel title. */
    static String playlistItem(String[] c, int position) {
        boolean gone = c[2].equals("Private video") || c[2].equals("Deleted video");
        // Every item gets the same fixed publishedAt, and its description repeats its title. The
        // real API gives each item its own publish time and the video's own description.
        String snippet = "{\"publishedAt\":\"2024-01-01T10:00:00Z\",\"channelId\":" + str(c[3]) + ",\"title\":" + str(c[2])
                + ",\"description\":" + str(gone ? "This video is unavailable." : c[2])
                + ",\"thumbnails\":" + (gone ? "{}" : thumbnails(c[1])) + ",\"channelTitle\":" + str(c[4])
                + ",\"playlistId\":" + str(c[0]) + ",\"position\":" + position
                + ",\"resourceId\":{\"kind\":\"youtube#video\",\"videoId\":" + str(c[1]) + "}}";
        String id = java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString((c[0] + "." + c[1]).getBytes(StandardCharsets.UTF_8));
        return "{\"kind\":\"youtube#playlistItem\",\"etag\":\"" + etag(snippet) + "\",\"id\":" + str(id) + ",\"snippet\":" + snippet + "}";
    }

    static String thumbnails(String videoId) {
        String base = "https://i.ytimg.com/vi/" + videoId + "/";
        // Only the default, medium and high sizes are listed, and each points at the same shared
        // file per size whatever the video. The real API also lists standard and maxres thumbnails
        // for videos that have them.
        return "{\"default\":{\"url\":\"" + base + "default.jpg\",\"width\":120,\"height\":90},"
                + "\"medium\":{\"url\":\"" + base + "mqdefault.jpg\",\"width\":320,\"height\":180},"
                + "\"high\":{\"url\":\"" + base + "hqdefault.jpg\",\"width\":480,\"height\":360}}";
    }

    void apiError(HttpExchange ex, int code, String reason, String message) throws IOException {
        String json = "{\"error\":{\"code\":" + code + ",\"message\":" + str(message)
                + ",\"errors\":[{\"message\":" + str(message) + ",\"domain\":\"youtube\",\"reason\":\"" + reason + "\"}]}}";
        send(ex, code, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static String etag(CharSequence content) {
        return Integer.toHexString(content.toString().hashCode());
    }

    static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
