package core.app.common.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Tells {@link #onChanged()} when the field's text changed. With {@link #formatCardNumber} the text
 * is kept as a card number is printed: digits in groups of four.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    public final EditText editText;
    public boolean formatCardNumber;
    private boolean formatting;

    public SimpleTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public abstract void onChanged();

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
        if (formatCardNumber) {
            String digits = s.toString().replaceAll("\\D", "");
            StringBuilder grouped = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                if (i > 0 && i % 4 == 0) {
                    grouped.append(' ');
                }
                grouped.append(digits.charAt(i));
            }
            if (!grouped.toString().equals(s.toString())) {
                // Replacing the text calls back here: that pass must leave it as it is.
                formatting = true;
                s.replace(0, s.length(), grouped);
                formatting = false;
            }
        }
        onChanged();
    }
}
