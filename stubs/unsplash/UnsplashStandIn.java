/*
 * Stand-in for the Unsplash photo service (api.unsplash.com), which can't be reached here. A small HTTP server on
 * this machine: GET /search/photos searches the photos listed in photos.json (every query word in the description
 * or the tags, the orientation, per_page and page, a client_id required) and GET /photos/<id>.png serves each a
 * placeholder picture. Point the app's "UnsplashBaseUrl" setting at url().
 */
package unsplash;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class UnsplashStandIn implements Runnable {
    private final ServerSocket socket;
    private final JsonArray photos;
    private final byte[] picture;

    /** Serves the photos listed in dir/photos.json and dir/photo.png as their picture. */
    public UnsplashStandIn(File dir) throws IOException {
        photos = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "photos.json").toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        picture = Files.readAllBytes(new File(dir, "photo.png").toPath());
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "UnsplashStandIn");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void close() throws IOException {
        socket.close();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                serve(client);
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        StringBuilder head = new StringBuilder();
        int c;
        while (!head.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1) head.append((char) c);
        String[] requestLine = head.toString().split(" ");
        String target = requestLine.length > 1 ? requestLine[1] : "/";
        String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        Map<String, String> query = new HashMap<>();
        if (target.contains("?")) {
            for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (path.equals("/search/photos")) {
            if (query.get("client_id") == null || query.get("client_id").isEmpty()) {
                respond(client, 401, "application/json", "{\"errors\":[\"OAuth error: The access token is invalid\"]}".getBytes(StandardCharsets.UTF_8));
            } else {
                respond(client, 200, "application/json", search(query).toString().getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.startsWith("/photos/") && find(path.substring(8).replace(".png", "")) != null) {
            respond(client, 200, "image/png", picture);
        } else {
            respond(client, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject find(String id) {
        for (JsonElement e : photos) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject search(Map<String, String> query) {
        String words = query.getOrDefault("query", "").toLowerCase(Locale.ROOT).trim();
        String orientation = query.get("orientation");
        // per_page has no upper limit here, while Unsplash caps it at 30.
        int perPage = Math.max(1, Integer.parseInt(query.getOrDefault("per_page", "10")));
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        JsonArray matches = new JsonArray();
        for (JsonElement e : photos) {
            JsonObject photo = e.getAsJsonObject();
            String text = (photo.get("description").getAsString() + " " + photo.get("tags").toString()).toLowerCase(Locale.ROOT);
            boolean match = !words.isEmpty();
            for (String word : words.split("\\s+")) match &= text.contains(word);
            int width = photo.get("width").getAsInt(), height = photo.get("height").getAsInt();
            if (orientation != null && !orientation.equals(height > width ? "portrait" : width > height ? "landscape" : "squarish")) match = false;
            if (match) matches.add(withUrls(photo));
        }
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(matches.size(), page * perPage); i++) results.add(matches.get(i));
        JsonObject response = new JsonObject();
        response.addProperty("total", matches.size());
        response.addProperty("total_pages", (matches.size() + perPage - 1) / perPage);
        response.add("results", results);
        return response;
    }

    private JsonObject withUrls(JsonObject photo) {
        JsonObject result = photo.deepCopy();
        JsonObject urls = new JsonObject();
        // Every size points at the same placeholder picture, and only full, regular and small are
        // filled in, whereas Unsplash also returns raw and thumb URLs, each a different rendition.
        String picture = url() + "photos/" + photo.get("id").getAsString() + ".png";
        urls.addProperty("full", picture);
        urls.addProperty("regular", picture);
        urls.addProperty("small", picture);
        result.add("urls", urls);
        return result;
    }

    private static void respond(Socket client, int code, String type, byte[] body) throws IOException {
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + code + " " + (code == 200 ? "OK" : "Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }
}
