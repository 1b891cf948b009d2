package e.l.a.a.a.e.d.b;

/** Stand-in for the SOS support library's connection kinds. */
public enum b {
    UNKNOWN, NONE, CONNECTED
}
