package e.l.a.a.a.c.e;

/** Stand-in for the live-agent logging battery level event. */
public class c extends b {

    public final int percentage;

    public c(String application, String correlationId, int percentage) {
        super(application, correlationId);
        this.percentage = percentage;
    }
}
