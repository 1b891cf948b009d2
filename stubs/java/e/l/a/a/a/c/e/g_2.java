package e.l.a.a.a.c.e;

/** Stand-in for the live-agent logging state change event. */
public class g_2 extends b {

    public final String newState;
    public final String oldState;
    public final String endReason;

    public g_2(String application, String correlationId, String newState, String oldState, String endReason) {
        super(application, correlationId);
        this.newState = newState;
        this.oldState = oldState;
        this.endReason = endReason;
    }
}
