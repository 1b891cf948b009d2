package e.l.a.a.a.c.f.g;

import android.os.Binder;

/** Stand-in for the live-agent logging service's binder: it hands out the service's logger. */
public class a extends Binder {

    public final e.l.a.a.a.c.f.a a;

    public a(a_2 builder) {
        this.a = builder.a;
    }

    /** Builder. */
    public static class a_2 {
        public e.l.a.a.a.c.f.a a;
    }
}
