package e.l.a.a.a.b.l;

/** Stand-in for the live-agent session's metrics, which decide its state. */
public enum a {
    Initiated,
    SessionCreated,
    EndRequested,
    Deleted
}
