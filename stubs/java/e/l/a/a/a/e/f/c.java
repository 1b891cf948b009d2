package e.l.a.a.a.e.f;

/** Stand-in for the SOS support library's logger factory: one logcat logger per class, tagged with its name. */
public final class c {

    private c() {
    }

    public static a b(Class<?> owner) {
        return new b(owner.getSimpleName());
    }
}
