/*
 * Drives the SMS code screen that padala opens for a registered customer, under Robolectric with
 * the fake backend the rule supplies. PadalaHost opens padala and then the code screen, and the
 * greeting must name the customer. The test types a wrong code and expects the error dialog, then
 * asks for a new code and types that one. It expects the screen to finish with the verified code
 * and the customer in its result. Each wait depends on the one before: the resend must change the
 * backend's last code before that code can be read.
 */
package com.ixmemex.ui.negosyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.VerifyPadalaCode;
import com.ixmemex.ui.negosyo.view.activity.impl.NegosyoOTPActivity;
import com.ixmemex.ui.negosyo.view.activity.impl.PadalaActivity;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoOTPPadalaFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer's SMS code screen, as padala opens it for a registered sender. */
@RunWith(RobolectricTestRunner.class)
public class NegosyoOtpTest {

    /**
     * One backend per test; the codes it issues are read back through lastOtp.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void customerCode() throws Exception {
        PadalaActivity padala = PadalaHost.openPadala(backend);
        Activity otp = PadalaHost.openOtp(padala);
        // Padala opens it with its source, which the screen reads.
        assertEquals("PADALA", otp.getIntent().getStringExtra("source"));
        NegosyoOTPPadalaFragment form = AppHost.shown((NegosyoOTPActivity) otp, NegosyoOTPPadalaFragment.class);
        assertTrue(AppHost.screen(otp).toString(), AppHost.screen(otp).contains("Enter the code sent to Ana Reyes"));

        // A wrong code is refused.
        String first = backend.lastOtp(PadalaHost.CUSTOMER);
        // Chooses a code that cannot match: if the issued code is 000000 it types 111111,
        // otherwise 000000.
        form.fillDigits(first.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.btn_otp_continue).performClick();
        AppHost.await(() -> AppHost.shownError((NegosyoOTPActivity) otp) != null);
        assertEquals("The code you entered is incorrect.", AppHost.shownError((NegosyoOTPActivity) otp));
        AppHost.shownDialog((NegosyoOTPActivity) otp, "error_dialog").dismiss();

        // A new code replaces the first.
        form.onLinkClick("resend", form.mHtmlTextViewResendCode);
        // Waits until the backend's last code for the customer differs from first; reading second
        // any earlier could return the old code.
        AppHost.await(() -> !first.equals(backend.lastOtp(PadalaHost.CUSTOMER)));
        String second = backend.lastOtp(PadalaHost.CUSTOMER);
        // Waits until the presenter exists and its verification code no longer equals the form's
        // own verification code, and only then types the second code.
        AppHost.await(() -> form.presenter != null
                && !((e.a.a.s.b.e0.PadalaOtpPresenterImpl) form.presenter).verification.verificationCode()
                        .equals(form.verification.verificationCode()));
        form.fillDigits(second);
        otp.findViewById(R.id.btn_otp_continue).performClick();
        AppHost.await(otp::isFinishing);
        assertEquals(3, shadowOf(otp).getResultCode());
        Intent result = shadowOf(otp).getResultIntent();
        // The verified code comes back under this extra and must be the second code, not the
        // first.
        VerifyPadalaCode code = result.getParcelableExtra("padala_code_verification");
        assertEquals(second, code.code());
        assertNotEquals(null, result.getParcelableExtra("padala_customer"));
    }
}
