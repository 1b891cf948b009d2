package e.app.common.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an amount field and tells its callback, after each edit, whether the amount lies within
 * the bounds: at least {@code min} (above it when it is 0) and at most {@code max} (a null bound does not limit). The text may
 * carry the "PHP" prefix and thousands separators.
 */
public class AmountTextWatcher implements TextWatcher {

    /** Told after each edit whether the amount is valid. */
    public interface AmountWatcherCallback {
        void onAmountValid();

        void onAmountInvalid();
    }

    public final EditText editText;
    public final Double min;
    public final Double max;
    public AmountWatcherCallback callback;

    public AmountTextWatcher(EditText editText, Double min, Double max) {
        this.editText = editText;
        this.min = min;
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (callback == null) {
            return;
        }
        if (isValid(s.toString())) {
            callback.onAmountValid();
        } else {
            callback.onAmountInvalid();
        }
    }

    /** Whether {@code text} is an amount within the bounds. */
    public boolean isValid(String text) {
        double amount;
        try {
            amount = Double.parseDouble(text.replace("PHP", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return false;
        }
        return (min == null || amount > min || min > 0 && amount == min) && (max == null || amount <= max);
    }
}
