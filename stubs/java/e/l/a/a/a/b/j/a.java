package e.l.a.a.a.b.j;

import java.io.IOException;

import e.l.a.a.a.b.e_2;
import e.l.a.a.a.b.f;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the live-agent client's affinity interceptor: once the session exists, every request carries the
 * session's affinity token, so the server routes it to the node that holds the session.
 */
public class a implements Interceptor, f {

    private volatile String affinityToken;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String current = request.header("x-liveagent-affinity");
        if (affinityToken != null && (current == null || "null".equals(current))) {
            request = request.newBuilder().header("x-liveagent-affinity", affinityToken).build();
        }
        return chain.proceed(request);
    }

    @Override
    public void onSessionCreated(e_2 sessionInfo) {
        affinityToken = sessionInfo.c;
    }

    @Override
    public void onSessionStateChanged(e.l.a.a.a.b.l.b state, e.l.a.a.a.b.l.b previousState) {
        if (state == e.l.a.a.a.b.l.b.Ended) {
            affinityToken = null;
        }
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onMessagesResponse(e.l.a.a.a.b.n.c messagesResponse) {
    }
}
