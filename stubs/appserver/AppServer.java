/*
 * Stand-in for the app server, which is outside this module: a small HTTP server on 127.0.0.1 that
 * answers from data files in a folder, by default this one (stubs/appserver, from the project
 * root). GET /api/ad/config?scene=S answers ad_S.json; POST /api/ad/history keeps the posted ad
 * history, numbers it and answers it with its ad_history_id; GET /api/airdrop/list?scene=S&level=N
 * answers airdrop_S_N.json; GET /img/NAME serves the file NAME. "{base}" in a data file stands for
 * this server's own address. Start: AppServer PORT [FOLDER].
 */
package appserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppServer {
    private static final String JSON = "application/json; charset=utf-8";

    /** The ad history posts, in the order they came, each with its number. */
    public final List<JsonObject> history = Collections.synchronizedList(new ArrayList<>());
    private final Path folder;
    private final HttpServer server;

    public AppServer(int port, Path folder) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/ad/config", exchange -> answerData(exchange, "ad_" + query(exchange).get("scene")));
        server.createContext("/api/airdrop/list", exchange -> {
            Map<String, String> query = query(exchange);
            answerData(exchange, "airdrop_" + query.get("scene") + "_" + query.get("level"));
        });
        server.createContext("/api/ad/history", this::saveHistory);
        server.createContext("/img/", exchange -> {
            byte[] image = read(exchange.getRequestURI().getPath().substring("/img/".length()));
            send(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image, "application/octet-stream");
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void saveHistory(HttpExchange exchange) throws IOException {
        JsonObject post = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (history) {
            post.addProperty("ad_history_id", history.size() + 1);
            history.add(post);
        }
        send(exchange, 200, post.toString().getBytes(StandardCharsets.UTF_8), JSON);
    }

    private void answerData(HttpExchange exchange, String name) throws IOException {
        byte[] data = read(name + ".json");
        String json = data == null ? "{\"error\":1,\"error_reason\":\"no data: " + name + "\"}"
                : new String(data, StandardCharsets.UTF_8).replace("{base}", baseUrl());
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8), JSON);
    }

    private byte[] read(String name) throws IOException {
        Path file = folder.resolve(name).normalize();
        return file.startsWith(folder) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/appserver"));
        System.out.println("app server stand-in at " + server.baseUrl());
    }
}
