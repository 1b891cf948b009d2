package e.l.a.a.a.c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for a live-agent logging session: queues events and hands them to its logger on flush. */
public class d {

    public final e.l.a.a.a.c.f.a logger;
    public final List<a> listeners = new ArrayList<>();

    public d(e.l.a.a.a.c.f.a logger) {
        this.logger = logger;
    }

    /** Queues one event. */
    public void a(e.l.a.a.a.c.e.b event) {
        logger.events.add(event);
    }

    /** Queues several events. */
    public void c(Collection<? extends e.l.a.a.a.c.e.b> events) {
        logger.events.addAll(events);
    }

    /** Adds a listener. */
    public void e(a listener) {
        listeners.add(listener);
    }

    public void flush() {
        e.l.a.a.a.e.b.a<e.l.a.a.a.c.f.f.a> result = logger.flush();
        for (a listener : listeners) {
            listener.onFlush(result);
        }
    }

    /** Hears of flushes and of the session's end. */
    public interface a {
        void onFlush(e.l.a.a.a.e.b.a<e.l.a.a.a.c.f.f.a> result);

        void onEnded();
    }
}
