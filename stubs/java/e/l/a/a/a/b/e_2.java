package e.l.a.a.a.b;

/** Stand-in for the live-agent session's info: session key (b), affinity token (c), retry delay in ms (d). */
public class e_2 {

    public final String a;
    public final String b;
    public final String c;
    public final long d;

    public e_2(String id, String key, String affinityToken, long retryDelayMs) {
        this.a = id;
        this.b = key;
        this.c = affinityToken;
        this.d = retryDelayMs;
    }
}
