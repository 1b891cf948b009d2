package com.ixmemex.ui.sendmoney;

import android.app.Activity;
import android.widget.EditText;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.sendmoney.view.activity.impl.SendMoneyActivity;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyConfirmationFragment;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyFragment;

/**
 * Opens send money as a user does: logged in, the home screen's Send button; and fills its form.
 */
final class SendMoneyHost {

    static final String MARIA = "09281234567";

    private SendMoneyHost() {
    }

    /** Logs the seeded user (Juan, 1,500.00) in and taps Send on home; the form has its balance. */
    static SendMoneyActivity open(AppHost.Backend backend) throws Exception {
        Activity home = AppHost.logIn(backend);
        AppHost.await(() -> home.findViewById(R.id.toolbarTitle) != null);
        home.findViewById(R.id.toolbarTitle).performClick();
        SendMoneyActivity activity = (SendMoneyActivity) AppHost.next(home);
        AppHost.await(() -> form(activity) != null && form(activity).mTextViewBalance.getText().length() > 0);
        return activity;
    }

    static SendMoneyFragment form(SendMoneyActivity activity) {
        return AppHost.shown(activity, SendMoneyFragment.class);
    }

    /** Types the recipient, the amount and the message, and taps Continue where it can be tapped. */
    static void fill(SendMoneyActivity activity, String recipient, String amount, String message) {
        SendMoneyFragment form = form(activity);
        form.mAutoCompleteTextViewRecipient.setText(recipient);
        ((EditText) form.getView().findViewById(R.id.editTextAmount)).setText(amount);
        form.mEditTextMessage.setText(message);
        if (form.mButtonContinue.isEnabled()) {
            form.mButtonContinue.performClick();
        }
        AppHost.idle();
    }

    /** Sends Maria 100.50 from the form: Continue, then Send once the confirmation knows her. */
    static SendMoneyConfirmationFragment confirm(SendMoneyActivity activity) throws Exception {
        fill(activity, MARIA, "100.50", "Lunch");
        AppHost.await(() -> AppHost.shown(activity, SendMoneyConfirmationFragment.class) != null
                && AppHost.shown(activity, SendMoneyConfirmationFragment.class).mTextViewDisplayName.getText().length() > 0);
        SendMoneyConfirmationFragment confirmation = AppHost.shown(activity, SendMoneyConfirmationFragment.class);
        confirmation.getView().findViewById(R.id.fragment_sendmoneyconfirmation_textview_confirm).performClick();
        AppHost.idle();
        return confirmation;
    }
}
