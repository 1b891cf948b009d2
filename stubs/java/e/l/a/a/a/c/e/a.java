package e.l.a.a.a.c.e;

/** Stand-in for the live-agent logging app background event. */
public class a extends b {

    public final boolean backgrounded;

    public a(String application, String correlationId, boolean backgrounded) {
        super(application, correlationId);
        this.backgrounded = backgrounded;
    }
}
