package e.l.a.a.a.c.e;

/** Stand-in for the live-agent logging orientation event. */
public class h_2 extends b {

    public final e.l.a.a.a.e.g.a orientation;

    public h_2(String application, String correlationId, e.l.a.a.a.e.g.a orientation) {
        super(application, correlationId);
        this.orientation = orientation;
    }
}
