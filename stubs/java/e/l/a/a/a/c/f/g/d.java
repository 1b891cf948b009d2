package e.l.a.a.a.c.f.g;

/** Stand-in for the logging service's flush-done handler at shutdown: the flushed logger is let go. */
public class d implements e.l.a.a.a.e.b.a.b {

    public final e_2 component;
    public final e.l.a.a.a.c.f.a logger;

    public d(e_2 component, e.l.a.a.a.c.f.a logger) {
        this.component = component;
        this.logger = logger;
    }

    @Override
    public void handleComplete(e.l.a.a.a.e.b.a<?> async) {
        component.f.remove(logger);
    }
}
