package app.support.view.text;

import android.os.Bundle;
import android.widget.EditText;

/**
 * Small text helpers shared by the input screens.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** The field's text without surrounding blanks. */
    public static String getText(EditText field) {
        return field.getText().toString().trim();
    }

    /** A builder that starts with {@code prefix}. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** A bundle holding one text, as analytics events take their parameters. */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
