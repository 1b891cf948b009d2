package app.core.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

/**
 * Checks an email field as the user types: its listener hears whether the text is an email
 * address, with a message that names the field.
 */
public class EmailTextWatcher implements TextWatcher {

    public interface EmailTextWatcherListener {

        void onValidEmail();

        /** Not an email address (an empty field is not reported). */
        void onInvalidEmail(String message);
    }

    public final String fieldLabel;
    public EmailTextWatcherListener listener;

    public EmailTextWatcher(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener == null) {
            return;
        }
        String text = s.toString().trim();
        if (text.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            listener.onValidEmail();
        } else {
            listener.onInvalidEmail(fieldLabel + " is not a valid email address.");
        }
    }
}
