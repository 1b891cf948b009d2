package e.l.a.a.a.c.e;

/** Stand-in for the live-agent logging error event. */
public class f extends b {

    public final String description;
    public final Integer severity;
    public final String stackTrace;
    public final String type;
    public final String domain;
    public final String code;

    public f(String application, String correlationId, String description, Integer severity, String stackTrace, String type, String domain, String code) {
        super(application, correlationId);
        this.description = description;
        this.severity = severity;
        this.stackTrace = stackTrace;
        this.type = type;
        this.domain = domain;
        this.code = code;
    }
}
