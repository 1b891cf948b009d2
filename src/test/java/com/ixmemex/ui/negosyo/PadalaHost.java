package com.ixmemex.ui.negosyo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.NegosyoDashboardActivity;
import com.ixmemex.ui.negosyo.view.activity.impl.PadalaActivity;
import com.ixmemex.ui.negosyo.view.fragment.impl.PadalaSenderDetailFragment;

/** The agent's padala screen, opened from the dashboard, and its sender step. */
final class PadalaHost {

    /** A registered padala customer (negosyo.json). */
    static final String CUSTOMER = "09181234567";

    private PadalaHost() {
    }

    /** The padala screen, as a tap on the dashboard's balance opens it. */
    static PadalaActivity openPadala(AppHost.Backend backend) throws Exception {
        NegosyoDashboardActivity dashboard = NegosyoHost.logInAgent(backend);
        dashboard.findViewById(R.id.text_view_negosyo_balance).performClick();
        AppHost.idle();
        PadalaActivity padala = (PadalaActivity) AppHost.next(dashboard);
        AppHost.await(() -> AppHost.shown(padala, PadalaSenderDetailFragment.class) != null);
        return padala;
    }

    /** Enters the sender and taps Verify; gives the dialog that follows, shown under {@code tag}. */
    static AlertDialog verifySender(PadalaActivity padala, String mobileNumber, String lastName, String tag)
            throws Exception {
        ((EditText) padala.findViewById(R.id.fragment_padala_sender_detail_editText_customer_mobile_number))
                .setText(mobileNumber);
        ((EditText) padala.findViewById(R.id.fragment_padala_sender_detail_editText_customer_last_name))
                .setText(lastName);
        padala.findViewById(R.id.fragment_padala_sender_detail_button_verify).performClick();
        AppHost.await(() -> AppHost.shownDialog(padala, tag) != null);
        return (AlertDialog) AppHost.shownDialog(padala, tag).getDialog();
    }

    /** Taps the dialog's button and gives the screen it asked for (not started). */
    static Intent tap(Activity host, AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AppHost.idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /** The registered customer verified: the OTP screen the registered dialog opens, started. */
    static Activity openOtp(PadalaActivity padala) throws Exception {
        AlertDialog registered = verifySender(padala, CUSTOMER, "reyes", "customer_registered_dialog");
        Intent otp = tap(padala, registered, DialogInterface.BUTTON_POSITIVE);
        return AppHost.start(otp);
    }
}
