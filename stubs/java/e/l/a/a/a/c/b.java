package e.l.a.a.a.c;

/** Stand-in for the live-agent logger: the connection to the logging service (a) and its configuration (b). */
public class b {

    public final e.l.a.a.a.c.f.g.b a;
    public final c b;

    public b(a builder) {
        this.a = new e.l.a.a.a.c.f.g.b(builder.b);
        this.b = builder.a;
    }

    /** Builder: the configuration (a) and the service connection's builder (b). */
    public static class a {
        public c a;
        public e.l.a.a.a.c.f.g.b.a b;
    }
}
