package core.app.common.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an address's first line within what the backend takes: what is typed past it moves to
 * the start of the second line, and the cursor follows it there.
 */
public class AddressTextWatcher implements TextWatcher {

    public static final int LINE_LENGTH = 30;

    public final EditText line1;
    public final EditText line2;

    public AddressTextWatcher(EditText line1, EditText line2) {
        this.line1 = line1;
        this.line2 = line2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() <= LINE_LENGTH) {
            return;
        }
        String overflow = s.subSequence(LINE_LENGTH, s.length()).toString();
        s.delete(LINE_LENGTH, s.length());
        line2.setText(overflow + line2.getText());
        line2.requestFocus();
        line2.setSelection(overflow.length());
    }
}
