package e.l.a.a.a.e.g;

/** Stand-in for the SOS support library's device orientation. */
public enum a {
    PORTRAIT, LANDSCAPE
}
