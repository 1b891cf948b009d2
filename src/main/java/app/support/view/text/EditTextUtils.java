package app.support.view.text;

/**
 * Small text helpers shared by the input screens.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** A builder that starts with {@code prefix}. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
