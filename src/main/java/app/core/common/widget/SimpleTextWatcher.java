package app.core.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Shows an account number as it is typed in groups of four digits, "1234 5678 9012". */
public class SimpleTextWatcher implements TextWatcher {

    public final EditText editText;
    private boolean formatting;

    public SimpleTextWatcher(EditText editText) {
        this.editText = editText;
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
        String digits = s.toString().replaceAll("\\s+", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            // Setting the text calls this watcher again; that call leaves it as it is.
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
    }
}
