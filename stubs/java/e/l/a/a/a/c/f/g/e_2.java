package e.l.a.a.a.c.f.g;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the live-agent logging service's parts: builders, and the clients (e_4) and loggers (f) made. */
public class e_2 {

    public static final e.l.a.a.a.e.f.a g = e.l.a.a.a.e.f.c.b(e_2.class);

    public final Context a;
    public final a.a_2 b = new a.a_2();
    public final e.l.a.a.a.c.f.b.a c_3 = new e.l.a.a.a.c.f.b.a();
    public final e.l.a.a.a.c.f.a.b d = new e.l.a.a.a.c.f.a.b();
    public final List<e.l.a.a.a.c.f.b> e_4 = new ArrayList<>();
    public final List<e.l.a.a.a.c.f.a> f = new ArrayList<>();

    public e_2(Context service) {
        this.a = service;
    }
}
