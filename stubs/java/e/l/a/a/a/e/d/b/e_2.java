package e.l.a.a.a.e.d.b;

/** Stand-in for the SOS support library's network types. */
public enum e_2 {
    WIFI, MOBILE
}
