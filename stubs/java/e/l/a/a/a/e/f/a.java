package e.l.a.a.a.e.f;

/** Stand-in for the SOS support library's logger interface (the type of the SDK's static log fields). */
public interface a {
}
