package e.l.a.a.a.b.i;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.l.a.a.a.b.d;
import e.l.a.a.a.e.b.a;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

/**
 * Stand-in for the live-agent request queue: sends the session's requests one at a time, in order, each with the
 * next sequence number, and reads each answer into the type asked for. A failure to reach the server is an
 * IOException; a refusal by the server is another exception.
 */
public class b {

    private final d session;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private int sequence;

    b(d session) {
        this.session = session;
    }

    public <T> a<T> a(final e.l.a.a.a.b.m.d request, final Class<T> type) {
        final e.l.a.a.a.e.b.b<T> async = new e.l.a.a.a.e.b.b<>();
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    e.l.a.a.a.a.d http = request.build(session.client.a, session.client.c, ++sequence);
                    final T result;
                    try (Response response = session.client.b.newCall(http.a()).execute()) {
                        if (!response.isSuccessful()) {
                            throw new IllegalStateException("LiveAgent refused " + request.getUrl(session.client.a)
                                    + ": HTTP " + response.code());
                        }
                        String body = response.body() == null ? "" : response.body().string();
                        result = session.client.c.fromJson(body.isEmpty() ? "{}" : body, type);
                    }
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            async.g(result);
                        }
                    });
                } catch (final IOException | RuntimeException failure) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            async.h_5(failure);
                        }
                    });
                }
            }
        });
        return async;
    }

    /** Stops sending. */
    public void c() {
        sender.shutdownNow();
    }

    /** Builder: context (a_5) and the live-agent session (d). */
    public static class c {
        public Context a_5;
        public d d;

        public b a() {
            e.l.a.a.a.e.i.a.b(d, "session must not be null");
            return new b(d);
        }
    }
}
