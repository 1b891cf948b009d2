package e.l.a.a.a.c.f;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Stand-in for the live-agent logging service's client: its endpoints, serializer and connectivity tracker
 * (d). No logging server stands in, so the client only serializes what it is given.
 */
public class b implements e.l.a.a.a.e.d.b.c.c_2 {

    public final c c;
    public final Gson gson;
    public final e.l.a.a.a.e.d.b.c d;
    public boolean connected;

    public b(a builder) {
        this.c = builder.c;
        this.gson = builder.g.create();
        this.d = builder.f.a(builder.a, this);
    }

    /** Serializes a batch as the server would receive it. */
    public String a(e.l.a.a.a.c.f.e.a batch) {
        return gson.toJson(batch);
    }

    @Override
    public void onConnected() {
        connected = true;
    }

    @Override
    public void onConnectivityChanged(e.l.a.a.a.e.d.b.a connectivity, e.l.a.a.a.e.d.b.b oldType,
            e.l.a.a.a.e.d.b.b newType) {
        connected = newType == e.l.a.a.a.e.d.b.b.CONNECTED;
    }

    /** Builder. */
    public static class a {
        public Context a;
        public e.l.a.a.a.c.c b;
        public c c;
        public e.l.a.a.a.b.a.a_2 d;
        public e.l.a.a.a.b.d.a e;
        public e.l.a.a.a.e.d.b.c.b f;
        public GsonBuilder g;
    }
}
