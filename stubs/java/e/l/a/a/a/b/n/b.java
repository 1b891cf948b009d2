package e.l.a.a.a.b.n;

/** Stand-in for the live-agent client's empty response. */
public class b {
}
