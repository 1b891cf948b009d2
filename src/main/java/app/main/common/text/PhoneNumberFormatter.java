package app.main.common.text;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.StringRes;

import com.ixmemex.R;

/**
 * Formats a mobile number field as the user types: the country prefix, then the ten digits in
 * groups of three, three and four ("+63 917 123 4567"). Its callback hears whether the digits
 * can still be a mobile number.
 */
public class PhoneNumberFormatter implements TextWatcher {

    public interface Callback {

        void onInvalidNumber(@StringRes int message);

        void onValidNumber();
    }

    public final String prefix;
    /** The number the field held when the formatter was added. */
    public final String number;
    public Callback callback;
    private boolean formatting;

    public PhoneNumberFormatter(String prefix, String number) {
        this.prefix = prefix;
        this.number = number;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        String prefixDigits = prefix.replaceAll("[^0-9]", "");
        if (s.toString().startsWith(prefix) && digits.startsWith(prefixDigits)) {
            digits = digits.substring(prefixDigits.length());
        } else if (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        if (digits.length() > 10) {
            digits = digits.substring(0, 10);
        }
        StringBuilder text = new StringBuilder();
        if (!digits.isEmpty()) {
            text.append(prefix).append(' ');
            for (int i = 0; i < digits.length(); i++) {
                if (i == 3 || i == 6) {
                    text.append(' ');
                }
                text.append(digits.charAt(i));
            }
        }
        formatting = true;
        s.replace(0, s.length(), text);
        formatting = false;
        if (callback != null) {
            if (!digits.isEmpty() && digits.charAt(0) != '9') {
                callback.onInvalidNumber(R.string.change_mobile_error_prefix);
            } else {
                callback.onValidNumber();
            }
        }
    }
}
