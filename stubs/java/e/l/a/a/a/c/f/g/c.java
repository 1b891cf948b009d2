package e.l.a.a.a.c.f.g;

/** Stand-in for the logging service's flush-failure handler at shutdown: the logger is let go anyway. */
public class c implements e.l.a.a.a.e.b.a.c {

    public final e_2 component;
    public final e.l.a.a.a.c.f.a logger;

    public c(e_2 component, e.l.a.a.a.c.f.a logger) {
        this.component = component;
        this.logger = logger;
    }

    @Override
    public void handleError(e.l.a.a.a.e.b.a<?> async, Throwable error) {
        component.f.remove(logger);
    }
}
