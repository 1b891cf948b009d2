package e.l.a.a.a.e.i;

/** Stand-in for the SOS support library's argument checks. */
public final class a {

    private a() {
    }

    public static <T> T a(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T b(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String c(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("must not be empty");
        }
        return value;
    }
}
