package e.l.a.a.a.c.f.e;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the live-agent logging service's batch of events, as one flush sends them. */
public class a {

    public final List<e.l.a.a.a.c.e.b> events;

    public a(List<e.l.a.a.a.c.e.b> events) {
        this.events = new ArrayList<>(events);
    }
}
