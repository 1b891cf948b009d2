package e.l.a.a.a.e.h;

/** Stand-in for the SOS support library's repeating timer; only its builder's interval (b, ms) is set. */
public class f {

    /** Builder. */
    public static class b {
        public long b;
    }
}
