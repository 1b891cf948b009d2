package e.l.a.a.a.b.l;

/** Stand-in for the live-agent session's states; the SDK relies on the order (2 connected, 4 ended). */
public enum b {
    Ready,
    Connecting,
    Connected,
    Ending,
    Ended
}
