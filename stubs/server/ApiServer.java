/*
 * Stand-in for the app's HTTP API server (home tabs, theme lists, theme detail, cool fonts, wallpapers,
 * theme and sound pack files, thumbnails, wallpaper images). It answers on 127.0.0.1 from catalog.json
 * beside this file: lists are filtered by key and paged when a page is asked for, themes are looked up
 * by key, packs, thumbnails and images are made from the entry.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ApiServer {
    public static final int PAGE_SIZE = 10;

    public final HttpServer http;
    public final String baseUrl;
    private final JsonObject catalog;

    private ApiServer(HttpServer http, JsonObject catalog) {
        this.http = http;
        this.catalog = catalog;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    /** Serves stubs/server/catalog.json (read from the project directory) on the port, 0 = any free one. */
    public static ApiServer start(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/catalog.json"))) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            return new ApiServer(http, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("API stub server at " + server.baseUrl);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        String page = query.get("page");
        String key = path.length > 1 ? path[1] : query.getOrDefault("key", "");
        JsonElement data = null;
        byte[] file = null;
        String type = "application/json";
        switch (path[0]) {
            case "tabs":
                // GET tabs, or GET tabs/{key}[?page=N]: the tab's themes as page items
                if (path.length == 1) {
                    data = catalog.get("tabs");
                } else {
                    JsonArray items = new JsonArray();
                    for (JsonElement entry : themes(key)) {
                        JsonObject theme = entry.getAsJsonObject();
                        JsonObject item = new JsonObject();
                        item.add("title", theme.get("name"));
                        item.add("thumbUrl", theme.get("preview"));
                        item.add("key", theme.get("key"));
                        item.add("pkgName", theme.get("pkg_name"));
                        items.add(item);
                    }
                    data = page(items, page);
                }
                break;
            case "themes":
                // GET themes?key=K[&page=N] ("" = every theme), or GET themes/{key}
                if (path.length == 1) {
                    JsonObject list = new JsonObject();
                    list.add("themeList", page(themes(key), page));
                    data = list;
                } else {
                    data = theme(key);
                }
                break;
            case "fonts":
                JsonObject fonts = new JsonObject();
                fonts.add("list", page(catalog.getAsJsonArray("fonts"), page));
                data = fonts;
                break;
            case "wallpapers":
                JsonArray wallpapers = new JsonArray();
                for (JsonElement entry : catalog.getAsJsonArray("wallpapers")) {
                    String name = entry.getAsJsonObject().get("key").getAsString();
                    JsonObject wallpaper = new JsonObject();
                    JsonObject author = new JsonObject();
                    author.add("name", entry.getAsJsonObject().get("author"));
                    wallpaper.add("author", author);
                    wallpaper.addProperty("thumbUrl", baseUrl + "thumbs/" + name + ".png");
                    JsonObject content = new JsonObject();
                    content.addProperty("imageUrl", baseUrl + "walls/" + name + ".png");
                    wallpaper.add("content", content);
                    wallpaper.add("lock", entry.getAsJsonObject().get("lock"));
                    wallpapers.add(wallpaper);
                }
                data = wallpapers;
                break;
            case "packs":
            case "sounds":
                // GET packs/{pkg_name}.pack, or sounds/{pkg_name}.pack for the theme's sound pack:
                // the theme's entry as a small JSON file; a theme pack adds the keyboard's picture (a PNG
                // in base64, in the theme's colour) and the panels' text colour
                JsonObject pack = find("themes", "pkg_name", key.replaceFirst("\\.pack$", ""));
                JsonObject packed = pack == null ? null : theme(pack.get("key").getAsString());
                if (packed != null && path[0].equals("packs")) {
                    packed.addProperty("keyboard_preview", Base64.getEncoder().encodeToString(png(pack, 360, 220)));
                    packed.add("colorSuggested", pack.get("text_color"));
                }
                file = packed == null ? null : packed.toString().getBytes(StandardCharsets.UTF_8);
                break;
            case "thumbs":
            case "walls":
                // GET thumbs/{key}.png: a plain card in the theme's or wallpaper's colour; walls/{key}.png:
                // the wallpaper, a plain upright picture in its colour
                String name = key.replaceFirst("\\.png$", "");
                boolean wall = path[0].equals("walls");
                JsonObject thumb = wall ? null : find("themes", "key", name);
                if (thumb == null) {
                    thumb = find("wallpapers", "key", name);
                }
                if (thumb != null) {
                    file = png(thumb, 90, wall ? 160 : 60);
                    type = "image/png";
                }
                break;
            default:
                break;
        }
        if (data != null) {
            JsonObject result = new JsonObject();
            result.add("data", data);
            file = result.toString().getBytes(StandardCharsets.UTF_8);
        }
        int code = file == null ? 404 : 200;
        if (file == null) {
            file = "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, file.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(file);
        }
    }

    /** A plain picture in the colour of the catalog entry. */
    private static byte[] png(JsonObject entry, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.decode(entry.get("color").getAsString()));
        graphics.fillRect(0, 0, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The catalog themes in the tab of the key, all of them for "", as the API shows them. */
    private JsonArray themes(String tab) {
        JsonArray out = new JsonArray();
        for (JsonElement entry : catalog.getAsJsonArray("themes")) {
            JsonObject theme = entry.getAsJsonObject();
            if (tab.isEmpty() || theme.getAsJsonArray("tabs").contains(new JsonPrimitive(tab))) {
                out.add(theme(theme.get("key").getAsString()));
            }
        }
        return out;
    }

    private JsonObject theme(String key) {
        JsonObject entry = find("themes", "key", key);
        if (entry == null) {
            return null;
        }
        JsonObject theme = new JsonObject();
        theme.add("key", entry.get("key"));
        theme.add("name", entry.get("name"));
        theme.add("pkg_name", entry.get("pkg_name"));
        theme.addProperty("preview", baseUrl + "thumbs/" + key + ".png");
        theme.addProperty("download_url", baseUrl + "packs/" + entry.get("pkg_name").getAsString() + ".pack");
        return theme;
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement entry : catalog.getAsJsonArray(list)) {
            if (entry.getAsJsonObject().get(field).getAsString().equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page N (from 1) of PAGE_SIZE entries; all of them when no page is asked for. */
    private static JsonArray page(JsonArray all, String asked) {
        if (asked == null) {
            return all;
        }
        int page = Integer.parseInt(asked);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < all.size() && i < page * PAGE_SIZE; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
