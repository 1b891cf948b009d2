// Stand-in for the ad network that the ad/survey request service asks, which cannot be had here: an HTTP
// server on loopback that answers GET /properties/{id}/ad?w=&h= with the property's creative of that size,
// {"image", "link"}, from the creatives in a seed file (stubs/backend/adnetwork.json); a property it does
// not know, or a size the property has no creative in, gets a 404. It remembers the x-uuid of each request.
package stubs.adnetwork;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AdNetwork {

    private static final Pattern AD = Pattern.compile("/properties/([^/]+)/ad");

    private final HttpServer server;
    /** The creatives of each property: width, height, image (a path on this server) and link. */
    private final JsonObject properties;
    private final List<String> uuids = new CopyOnWriteArrayList<>();

    private AdNetwork(HttpServer server, JsonObject properties) {
        this.server = server;
        this.properties = properties;
    }

    /** Loads stubs/backend/adnetwork.json and serves on 127.0.0.1 (any free port). */
    public static AdNetwork start() {
        try {
            JsonObject seed = JsonParser.parseString(
                    Files.readString(Path.of("stubs/backend/adnetwork.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            AdNetwork network = new AdNetwork(server, seed.getAsJsonObject("properties"));
            server.createContext("/", network::handle);
            server.start();
            return network;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base address, without a trailing slash, as RequestService.serverUrl takes it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The x-uuid header of each ad request so far (null where it had none). */
    public List<String> uuids() {
        return uuids;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Matcher ad = AD.matcher(exchange.getRequestURI().getPath());
        JsonObject creative = null;
        if ("GET".equals(exchange.getRequestMethod()) && ad.matches()) {
            uuids.add(exchange.getRequestHeaders().getFirst("x-uuid"));
            creative = creative(ad.group(1), query(exchange.getRequestURI().getRawQuery()));
        }
        byte[] bytes;
        int status;
        if (creative != null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("image", url() + creative.get("image").getAsString());
            reply.addProperty("link", creative.get("link").getAsString());
            bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            status = 200;
        } else {
            bytes = "{\"error\":\"no ad\"}".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The property's creative of the asked width and height, or null. */
    private JsonObject creative(String property, Map<String, String> query) {
        JsonArray creatives = properties.has(property) ? properties.getAsJsonArray(property) : new JsonArray();
        for (JsonElement element : creatives) {
            JsonObject c = element.getAsJsonObject();
            if (c.get("width").getAsString().equals(query.get("w")) && c.get("height").getAsString().equals(query.get("h"))) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return params;
    }
}
