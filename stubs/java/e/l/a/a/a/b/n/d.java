package e.l.a.a.a.b.n;

/** Stand-in for one live-agent message: its type (a) and its content (b), read into the registered class. */
public class d {

    public final String a;
    public final Object b;

    public d(String type, Object content) {
        this.a = type;
        this.b = content;
    }
}
