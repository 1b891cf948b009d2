package e.l.a.a.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import e.l.a.a.a.b.l.b;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the live-agent session: once initiated it asks the server for a session (System/SessionId), then
 * long-polls its messages (System/Messages) and hands them, typed by the registry, to the message receivers;
 * ending it deletes the session on the server. Listeners hear of creation, state changes and errors on the main
 * thread.
 */
public class d {

    /** The state machine; the SDK sets the Initiated metric to start. */
    public final e.l.a.a.a.e.e.a<b, e.l.a.a.a.b.l.a> b_3;
    /** The listeners (a) and message receivers (b). */
    public final c c_3 = new c();
    public final e.l.a.a.a.b.a client;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final ExecutorService network = Executors.newSingleThreadExecutor();
    private volatile e_2 sessionInfo;

    /** Listener lists. */
    public static class c {
        public final List<f> a = new ArrayList<>();
        public final List<f> b = new ArrayList<>();
    }

    d(e.l.a.a.a.b.a liveAgentClient) {
        client = liveAgentClient;
        Map<b, EnumSet<e.l.a.a.a.b.l.a>> states = new LinkedHashMap<>();
        states.put(b.Ready, EnumSet.noneOf(e.l.a.a.a.b.l.a.class));
        states.put(b.Connecting, EnumSet.of(e.l.a.a.a.b.l.a.Initiated));
        states.put(b.Connected, EnumSet.of(e.l.a.a.a.b.l.a.Initiated, e.l.a.a.a.b.l.a.SessionCreated));
        states.put(b.Ending, EnumSet.of(e.l.a.a.a.b.l.a.EndRequested));
        states.put(b.Ended, EnumSet.of(e.l.a.a.a.b.l.a.EndRequested, e.l.a.a.a.b.l.a.Deleted));
        b_3 = new e.l.a.a.a.e.e.a<>(b.Ready, e.l.a.a.a.b.l.a.class, states);
        b_3.c(new e.l.a.a.a.e.e.a.b<b>() {
            @Override
            public void onStateChanged(b state, b previous) {
                for (f listener : new ArrayList<>(c_3.a)) {
                    listener.onSessionStateChanged(state, previous);
                }
                switch (state) {
                    case Connecting:
                        network.execute(d.this::createSession);
                        break;
                    case Connected:
                        network.execute(d.this::poll);
                        break;
                    case Ending:
                        network.execute(d.this::deleteSession);
                        break;
                    case Ended:
                        network.shutdownNow();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public e_2 f() {
        return sessionInfo;
    }

    /** Ends the session. */
    public void c() {
        if (b_3.d() == b.Ending || b_3.d() == b.Ended) {
            return;
        }
        b_3.b(e.l.a.a.a.b.l.a.EndRequested, true);
        b_3.a();
    }

    private void createSession() {
        try {
            JsonObject answer = call(new Request.Builder().url(client.url("System/SessionId")).get()
                    .header("x-liveagent-affinity", "null"));
            final e_2 info = new e_2(answer.get("id").getAsString(), answer.get("key").getAsString(),
                    answer.get("affinityToken").getAsString(), answer.get("clientPollTimeout").getAsLong() * 1000);
            sessionInfo = info;
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    for (f listener : new ArrayList<>(c_3.a)) {
                        listener.onSessionCreated(info);
                    }
                    b_3.b(e.l.a.a.a.b.l.a.SessionCreated, true);
                    b_3.a();
                }
            });
        } catch (Exception failure) {
            error(failure);
        }
    }

    private void poll() {
        while (b_3.d() == b.Connected && !Thread.currentThread().isInterrupted()) {
            try {
                JsonObject answer = call(new Request.Builder().url(client.url("System/Messages")).get()
                        .header("x-liveagent-session-key", sessionInfo.b));
                if (answer == null) {
                    continue;
                }
                List<e.l.a.a.a.b.n.d> messages = new ArrayList<>();
                for (JsonElement element : answer.getAsJsonArray("messages")) {
                    JsonObject message = element.getAsJsonObject();
                    String type = message.get("type").getAsString();
                    Class<?> messageClass = client.d.b(type);
                    Object content = messageClass == null ? message.get("message")
                            : client.c.fromJson(message.get("message"), messageClass);
                    messages.add(new e.l.a.a.a.b.n.d(type, content));
                }
                final e.l.a.a.a.b.n.c response = new e.l.a.a.a.b.n.c(messages,
                        answer.has("sequence") ? answer.get("sequence").getAsInt() : 0);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        for (f receiver : new ArrayList<>(c_3.b)) {
                            receiver.onMessagesResponse(response);
                        }
                    }
                });
            } catch (Exception failure) {
                if (b_3.d() != b.Connected) {
                    return;
                }
                error(failure);
                // The server may be briefly away: poll again after the session's retry delay.
                try {
                    Thread.sleep(Math.min(sessionInfo.d, 1000));
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    private void deleteSession() {
        try {
            if (sessionInfo != null) {
                call(new Request.Builder().url(client.url("System/SessionId/" + sessionInfo.b)).delete()
                        .header("x-liveagent-session-key", sessionInfo.b));
            }
        } catch (Exception failure) {
            // The session is over for this client whether or not the server heard of it.
            error(failure);
        }
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                b_3.b(e.l.a.a.a.b.l.a.Deleted, true);
                b_3.a();
            }
        });
    }

    /** The JSON answer, or null for "no content". */
    private JsonObject call(Request.Builder request) throws IOException {
        request.header("x-liveagent-api-version", e.l.a.a.a.b.a.API_VERSION);
        try (Response response = client.b.newCall(request.build()).execute()) {
            if (response.code() == 204) {
                return null;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String body = response.body() == null ? "" : response.body().string();
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private void error(final Throwable failure) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                for (f listener : new ArrayList<>(c_3.a)) {
                    listener.onError(failure);
                }
            }
        });
    }

    /** Builder: context (a_5) and client (b). */
    public static class a {
        public Context a_5;
        public e.l.a.a.a.b.a b;

        public d a() {
            e.l.a.a.a.e.i.a.b(b, "client must not be null");
            return new d(b);
        }
    }
}
