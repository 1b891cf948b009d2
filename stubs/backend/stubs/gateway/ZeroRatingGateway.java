// Stand-in for the zero-rating SDK's API gateway, which cannot be had here: an HTTPS server on loopback
// (a self-signed certificate made with the JDK's keytool at start; trustingSocketFactory() trusts it) that
// answers POST /api/apps/auth as the SDK expects: for a registered app name and key, a session on the
// gateway's proxy host and port; otherwise the gateway's error. It remembers the last request's headers.
package stubs.gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class ZeroRatingGateway {

    /** The gateway's error codes: the key is not the app's, the request lacks a field. */
    public static final int ERROR_INVALID_APP_KEY = 401;
    public static final int ERROR_MISSING_FIELD = 400;

    private static final char[] PASSWORD = "gateway".toCharArray();

    private final HttpsServer server;
    private final SSLContext context;
    /** Registered apps: package name to app key. */
    private final Map<String, String> apps;
    private final int proxyPort;
    private volatile String lastConnectionHeader;

    private ZeroRatingGateway(HttpsServer server, SSLContext context, Map<String, String> apps, int proxyPort) {
        this.server = server;
        this.context = context;
        this.apps = apps;
        this.proxyPort = proxyPort;
    }

    /** Serves on 127.0.0.1 (any free port) for the registered apps; sessions go through proxyPort. */
    public static ZeroRatingGateway start(Map<String, String> apps, int proxyPort) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            KeyStore keys = selfSigned();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
            ZeroRatingGateway gateway = new ZeroRatingGateway(server, context, apps, proxyPort);
            server.createContext("/api/apps/auth", gateway::auth);
            server.start();
            return gateway;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("cannot set up the gateway's TLS", e);
        }
    }

    /** A key pair for 127.0.0.1 made by keytool, valid for a day. */
    private static KeyStore selfSigned() throws Exception {
        Path dir = Files.createTempDirectory("gateway");
        Path file = dir.resolve("gateway.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "gateway", "-keyalg", "RSA", "-keysize", "2048", "-validity", "1",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.toString(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            keys.load(in, PASSWORD);
        }
        Files.delete(file);
        Files.delete(dir);
        return keys;
    }

    /** The auth endpoint, e.g. {@code https://127.0.0.1:PORT/api/apps/auth}. */
    public String authUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/api/apps/auth";
    }

    /** Sockets that trust this gateway's certificate, as a device trusts the real gateway's. */
    public SSLSocketFactory trustingSocketFactory() {
        return context.getSocketFactory();
    }

    /** The Connection header of the last request. */
    public String lastConnectionHeader() {
        return lastConnectionHeader;
    }

    public void stop() {
        server.stop(0);
    }

    private void auth(HttpExchange exchange) throws IOException {
        lastConnectionHeader = exchange.getRequestHeaders().getFirst("Connection");
        JsonObject reply = new JsonObject();
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        if (!body.has("uuid") || !body.has("app_name") || !body.has("app_key")) {
            error(reply, ERROR_MISSING_FIELD, "uuid, app_name and app_key are required");
        } else if (!body.get("app_key").getAsString().equals(apps.get(body.get("app_name").getAsString()))) {
            error(reply, ERROR_INVALID_APP_KEY, "Invalid application key");
        } else {
            reply.addProperty("status", "OK");
            reply.addProperty("host", "session-" + Integer.toHexString(body.get("uuid").getAsString().hashCode()));
            reply.addProperty("port", proxyPort);
        }
        // The SDK reads the first line of the body only.
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void error(JsonObject reply, int code, String text) {
        reply.addProperty("status", "error");
        reply.addProperty("err_code", code);
        reply.addProperty("err_text", text);
    }
}
