package e.l.a.a.a.c.e;

/** Stand-in for the live-agent logging device information event. */
public class e_2 extends b {

    public final String sdkVersion;
    public final String d;
    public final String b;
    public final String c;
    public final String e;

    public e_2(String application, String correlationId, String sdkVersion, String d, String b, String c, String e) {
        super(application, correlationId);
        this.sdkVersion = sdkVersion;
        this.d = d;
        this.b = b;
        this.c = c;
        this.e = e;
    }
}
