package core.app.common.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Watches one form field: while its check says validation is on, an empty field calls the error
 * callback and a filled one clears the error.
 */
public class CardFieldValidator implements TextWatcher {

    public interface ValidityCheck {
        boolean isValid();
    }

    public interface ErrorListener {
        void showError();
    }

    /** What runs when the field is filled again. */
    public interface ValidListener {
        void onValid();
    }

    public final TextInputLayout inputLayout;
    public final EditText editText;
    public final TextView errorView;
    public ValidityCheck validityCheck;
    public ErrorListener errorCallback;
    public ValidListener validCallback;

    public CardFieldValidator(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
        this.editText = null;
        this.errorView = null;
    }

    public CardFieldValidator(EditText editText, TextView errorView) {
        this.inputLayout = null;
        this.editText = editText;
        this.errorView = errorView;
    }

    /** Checks only while {@code validityCheck} says so (e.g. once the form was submitted). */
    public CardFieldValidator setValidityCheck(ValidityCheck validityCheck) {
        this.validityCheck = validityCheck;
        return this;
    }

    /** What shows the field's error when it is left empty. */
    public CardFieldValidator setErrorCallback(ErrorListener errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (validityCheck != null && !validityCheck.isValid()) {
            return;
        }
        if (TextUtils.isEmpty(s.toString().trim())) {
            if (errorCallback != null) {
                errorCallback.showError();
            }
        } else {
            if (inputLayout != null) {
                inputLayout.setError(null);
            } else {
                errorView.setVisibility(View.GONE);
            }
            if (validCallback != null) {
                validCallback.onValid();
            }
        }
    }

    public static void showError(TextInputLayout layout, String message) {
        layout.setError(message);
    }

    public static void showError(EditText field, TextView errorView, String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        field.requestFocus();
    }
}
