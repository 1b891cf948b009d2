package app.support.view.text;

import android.text.InputType;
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

    /** {@code number} after {@code prefix}, as dates pad their months and days: pad("0", 7) is "07". */
    public static String pad(String prefix, int number) {
        return prefix + number;
    }

    /** Keeps the keyboard from suggesting words in a field of names and places. */
    public static void setup(EditText field) {
        field.setInputType(field.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Makes a field that is filled from a list: it takes no typing and no keyboard, and a tap on it (or on
     * its layout) is what {@link #clicks} reports.
     */
    public static void makeReadOnly(com.google.android.material.textfield.TextInputLayout layout, EditText field) {
        field.setFocusable(false);
        field.setFocusableInTouchMode(false);
        field.setCursorVisible(false);
        field.setKeyListener(null);
        field.setOnClickListener(v -> layout.performClick());
    }

    /** Whether the layout's field has the focus, as it changes. */
    public static io.reactivex.rxjava3.core.Observable<Boolean> focusChanges(com.google.android.material.textfield.TextInputLayout layout) {
        return io.reactivex.rxjava3.core.Observable.create(emitter -> {
            EditText field = layout.getEditText();
            field.setOnFocusChangeListener((v, hasFocus) -> emitter.onNext(hasFocus));
            emitter.setCancellable(() -> field.setOnFocusChangeListener(null));
        });
    }

    /** The taps on the layout or its field. */
    public static io.reactivex.rxjava3.core.Observable<Object> clicks(com.google.android.material.textfield.TextInputLayout layout) {
        return io.reactivex.rxjava3.core.Observable.create(emitter -> {
            layout.setOnClickListener(v -> emitter.onNext(v));
            emitter.setCancellable(() -> layout.setOnClickListener(null));
        });
    }
}
