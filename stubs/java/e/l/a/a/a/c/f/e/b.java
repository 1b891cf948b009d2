package e.l.a.a.a.c.f.e;

import java.util.List;

/** Stand-in for the live-agent logging service's batch factory. */
public class b {

    public a a(List<e.l.a.a.a.c.e.b> events) {
        return new a(events);
    }
}
