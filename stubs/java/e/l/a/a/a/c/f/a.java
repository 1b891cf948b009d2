package e.l.a.a.a.c.f;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the live-agent logging service's logger: it keeps events until a flush hands them to the client. */
public class a {

    public final List<e.l.a.a.a.c.e.b> events = new ArrayList<>();
    public final e.l.a.a.a.c.f.b client;
    public final e.l.a.a.a.c.f.e.b batches;
    public final List<String> sent = new ArrayList<>();

    public a(b builder) {
        this.client = builder.c;
        this.batches = builder.d;
    }

    /** Sends the kept events as one batch. */
    public synchronized e.l.a.a.a.e.b.a<e.l.a.a.a.c.f.f.a> flush() {
        e.l.a.a.a.e.b.b<e.l.a.a.a.c.f.f.a> result = new e.l.a.a.a.e.b.b<>();
        int count = events.size();
        sent.add(client.a(batches.a(events)));
        events.clear();
        result.g(new e.l.a.a.a.c.f.f.a(count));
        return result;
    }

    /** Builder. */
    public static class b {
        public Context a;
        public e.l.a.a.a.c.c b;
        public e.l.a.a.a.c.f.b c;
        public e.l.a.a.a.c.f.e.b d;
        public e.l.a.a.a.e.h.f.b e;
        public e.l.a.a.a.b.i.b.c f;
    }
}
