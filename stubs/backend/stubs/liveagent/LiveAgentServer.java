// Stand-in for the live-agent server that the video-support SDK (com.salesforce.android.sos) talks to: an HTTPS
// server on loopback (the SDK only speaks https://{pod}/chat/rest/...) with its own certificate, made at start and
// trusted by this JVM. It keeps one deployment with its agents and answers the SDK's calls from that state.
package stubs.liveagent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stubs.opentok.VideoService;

public final class LiveAgentServer {

    private static final String STORE_PASSWORD = "standin";
    /** The video service account the deployment's sessions run under. */
    public static final String API_KEY = "46000001";

    private final Gson gson = new Gson();
    private final String organizationId;
    private final String deploymentId;
    private HttpsServer server;
    /** Agents signed in to the deployment; availability and routing depend on it. */
    private volatile int agentsOnline = 1;
    /** The live-agent sessions by key, each with its waiting messages and its SOS session, if any. */
    private final Map<String, LiveSession> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    /** Every call received, in order: path and JSON body. */
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    /** One call the SDK made. */
    public static final class Call {
        public final String path;
        public final JsonObject body;
        public final String apiVersion;

        Call(String path, JsonObject body, String apiVersion) {
            this.path = path;
            this.body = body;
            this.apiVersion = apiVersion;
        }
    }

    /** One client's live-agent session and the SOS session requested over it. */
    public static final class LiveSession {
        public final String key;
        final BlockingQueue<JsonObject> messages = new LinkedBlockingQueue<>();
        public String sosSessionId;
        public String state;
        public String openTokSessionId;
        public String openTokToken;
        public JsonObject meta = new JsonObject();
        public int metaVersion;
        public JsonObject request;

        LiveSession(String key) {
            this.key = key;
        }
    }

    public LiveAgentServer(String organizationId, String deploymentId) {
        this.organizationId = organizationId;
        this.deploymentId = deploymentId;
    }

    /** Starts on a free loopback port; the SDK's pod setting is then {@link #pod()}. */
    public LiveAgentServer start() throws Exception {
        File store = certificate();
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/chat/rest/", this::handle);
        // Long polls hold a thread each while they wait.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The host and port the SDK is pointed at. */
    public String pod() {
        return "localhost:" + server.getAddress().getPort();
    }

    public void setAgentsOnline(int count) {
        agentsOnline = count;
    }

    public List<Call> calls(String path) {
        List<Call> found = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                if (call.path.equals(path)) {
                    found.add(call);
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/chat/rest/".length());
        JsonObject body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                    JsonObject.class);
        }
        calls.add(new Call(path, body, exchange.getRequestHeaders().getFirst("x-liveagent-api-version")));
        String key = exchange.getRequestHeaders().getFirst("x-liveagent-session-key");
        JsonObject answer;
        if (path.equals("SosClient/AgentAvailability")) {
            answer = availability(body);
        } else if (path.equals("System/SessionId") && "GET".equals(exchange.getRequestMethod())) {
            answer = newSession();
        } else if (path.startsWith("System/SessionId/") && "DELETE".equals(exchange.getRequestMethod())) {
            answer = sessions.remove(path.substring("System/SessionId/".length())) != null ? new JsonObject() : null;
        } else if (path.equals("System/Messages") && sessions.containsKey(key)) {
            answer = nextMessages(sessions.get(key));
            if (answer == null) {
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            }
        } else if (path.equals("SosClient/SosRequest") && sessions.containsKey(key)) {
            answer = sosRequest(sessions.get(key), body);
        } else if (path.equals("SosClient/PatchMetadata") && sessions.containsKey(key)) {
            answer = patch(sessions.get(key), body);
        } else {
            answer = null;
        }
        if (answer == null) {
            respond(exchange, 404, "{}");
        } else {
            respond(exchange, 200, gson.toJson(answer));
        }
    }

    private JsonObject newSession() {
        String key = "key-" + ids.incrementAndGet();
        sessions.put(key, new LiveSession(key));
        JsonObject result = new JsonObject();
        result.addProperty("id", "id-" + ids.incrementAndGet());
        result.addProperty("key", key);
        result.addProperty("affinityToken", "affinity-" + ids.incrementAndGet());
        result.addProperty("clientPollTimeout", 1);
        return result;
    }

    /** Waits a moment for the session's next messages; null when none came. */
    private JsonObject nextMessages(LiveSession session) {
        try {
            JsonObject first = session.messages.poll(1, TimeUnit.SECONDS);
            if (first == null) {
                return null;
            }
            List<JsonObject> list = new ArrayList<>();
            list.add(first);
            session.messages.drainTo(list);
            return messages(list.toArray(new JsonObject[0]));
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /**
     * An SOS session for the deployment: it gets a video session and waits in the queue (CREATED) until an agent
     * answers; a request for another deployment is refused.
     */
    private JsonObject sosRequest(LiveSession session, JsonObject body) {
        if (body == null || !organizationId.equals(text(body, "organizationId"))
                || !deploymentId.equals(text(body, "deploymentId")) || session.sosSessionId != null) {
            return null;
        }
        session.request = body;
        session.sosSessionId = "sos-" + ids.incrementAndGet();
        String[] video = VideoService.createSession(API_KEY);
        session.openTokSessionId = video[0];
        session.openTokToken = video[1];
        if (body.has("defaultMeta") && !body.get("defaultMeta").isJsonNull()) {
            session.meta = gson.fromJson(body.get("defaultMeta").getAsString(), JsonObject.class);
        }
        update(session, "CREATED");
        return new JsonObject();
    }

    /** Applies the device's meta patch to the session's meta. */
    private JsonObject patch(LiveSession session, JsonObject body) {
        if (body == null || !body.has("patch")) {
            return null;
        }
        JsonObject patch = gson.fromJson(body.get("patch").getAsString(), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : patch.entrySet()) {
            session.meta.add(entry.getKey(), entry.getValue());
        }
        session.metaVersion++;
        return new JsonObject();
    }

    /** The session waiting for an agent, once its SOS request came in. */
    public LiveSession waitingSession() {
        for (LiveSession session : sessions.values()) {
            if ("CREATED".equals(session.state)) {
                return session;
            }
        }
        return null;
    }

    /** An agent answers the waiting session: it joins the video session and publishes its camera. */
    public void answer(LiveSession session, String agentName) {
        session.meta.addProperty("agentName", agentName);
        update(session, "ANSWERED");
        VideoService.joinAsAgent(API_KEY, session.openTokSessionId, session.openTokToken, "agentVideo");
    }

    /** The agent puts the session on hold from its console, or takes it off hold. */
    public void holdByAgent(LiveSession session, boolean hold) {
        session.meta.addProperty("agentHold", hold);
        session.metaVersion++;
        update(session, session.state);
    }

    /** The agent ends the session from its console. */
    public void endByAgent(LiveSession session) {
        session.messages.add(message("SosClient/SessionEnd", new JsonObject()));
    }

    private void update(LiveSession session, String state) {
        session.state = state;
        JsonObject data = new JsonObject();
        data.addProperty("sfdcSosSessionId", session.sosSessionId);
        data.addProperty("isAnswered", "ANSWERED".equals(state));
        data.addProperty("sessionState", state);
        data.addProperty("opentokSessionKey", API_KEY);
        data.addProperty("opentokSessionId", session.openTokSessionId);
        data.addProperty("opentokSessionToken", session.openTokToken);
        data.addProperty("sosVersion", text(session.request, "sosVersion"));
        data.addProperty("sosAppVersion", text(session.request, "sosAppVersion"));
        data.addProperty("isSessionRecordingEnabled", false);
        data.addProperty("isBackwardFacingCameraEnabled", true);
        data.addProperty("isCameraEnabled", true);
        data.addProperty("metaVersion", session.metaVersion);
        data.addProperty("meta", gson.toJson(session.meta));
        JsonObject content = new JsonObject();
        content.add("sessionData", data);
        session.messages.add(message("SosClient/SessionUpdate", content));
    }

    /** The deployment is available when the request names it and an agent is online. */
    private JsonObject availability(JsonObject body) {
        boolean ours = body != null && organizationId.equals(text(body, "organizationId"))
                && deploymentId.equals(text(body, "deploymentId"));
        JsonObject result = new JsonObject();
        result.addProperty("isAvailable", ours && agentsOnline > 0);
        return messages(message("AgentAvailabilityResponse", result));
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static JsonObject message(String type, JsonObject content) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("message", content);
        return message;
    }

    private static JsonObject messages(JsonObject... list) {
        JsonArray array = new JsonArray();
        for (JsonObject message : list) {
            array.add(message);
        }
        JsonObject result = new JsonObject();
        result.add("messages", array);
        return result;
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static File certificate;

    /**
     * One certificate for all the servers of a run: the SDK's HTTP clients are made once and keep the trust they
     * were made with.
     */
    private static synchronized File certificate() throws Exception {
        if (certificate == null) {
            certificate = makeCertificate();
        }
        return certificate;
    }

    /** A self-signed certificate for localhost, made with the JDK's keytool (the JDK has no API for it). */
    private static File makeCertificate() throws Exception {
        File dir = Files.createTempDirectory("liveagent").toFile();
        File store = new File(dir, "liveagent.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "liveagent", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost", "-ext",
                "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        return store;
    }
}
