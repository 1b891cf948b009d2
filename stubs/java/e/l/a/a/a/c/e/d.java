package e.l.a.a.a.c.e;

/** Stand-in for the live-agent logging network mode event. */
public class d extends b {

    public final String mode;
    public final String carrier;

    public d(String application, String correlationId, String mode, String carrier) {
        super(application, correlationId);
        this.mode = mode;
        this.carrier = carrier;
    }
}
