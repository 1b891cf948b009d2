/*
 * Tests top-up by code from the agent's side menu. A helper logs the agent in, taps the drawer's
 * Top Up entry and returns the activity that tap started. One test enters a valid code, checks the
 * confirmation's figures, sends, and checks both wallets and the success receipt. The other checks
 * that a code for a wallet agents cannot top up is refused without moving money. It also checks
 * that turning the top-up flag off in the app's shared preferences makes a newly started screen
 * show the service-unavailable fragment.
 */
package com.ixmemex.ui.negosyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.NegosyoDashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.ServiceUnavailableFragment;
import com.ixmemex.ui.negosyo.view.activity.impl.NegosyoTopUpActivity;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoTopUpConfirmationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.data.config.AppConfig;

/** Top-up by code, from the agent menu's Top Up entry. */
@RunWith(RobolectricTestRunner.class)
public class NegosyoTopUpTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** The agent's dashboard, then the screen its menu's Top Up entry starts. */
    private NegosyoTopUpActivity openTopUp() throws Exception {
        NegosyoDashboardActivity dashboard = NegosyoHost.logInAgent(backend);
        // The entry lives in the drawer fragment's view, so it is looked up there rather than in
        // the activity's layout.
        dashboard.drawerFragment.getView().findViewById(R.id.text_view_menu_top_up).performClick();
        AppHost.idle();
        return (NegosyoTopUpActivity) AppHost.next(dashboard);
    }

    /**
     * Types the code into the field with the wallet-number id and taps Continue; callers wait for
     * the outcome themselves.
     */
    private static void enterCode(NegosyoTopUpActivity topUp, String code) {
        ((EditText) topUp.findViewById(R.id.edit_text_wallet_number)).setText(code);
        topUp.findViewById(R.id.button_continue).performClick();
    }

    @Test
    public void topUpByCode() throws Exception {
        NegosyoTopUpActivity topUp = openTopUp();
        enterCode(topUp, "am-1234");
        // The confirmation must be resumed, not only attached, before its text is read.
        AppHost.await(() -> AppHost.shown(topUp, NegosyoTopUpConfirmationFragment.class) != null
                && AppHost.shown(topUp, NegosyoTopUpConfirmationFragment.class).isResumed());
        List<String> screen = AppHost.screen(topUp);
        assertTrue(screen.toString(), screen.contains("09171234567"));
        assertTrue(screen.toString(), screen.contains("300.00"));
        // The 5.00 fee is shown with a currency sign, while the receipt below uses PHP.
        assertTrue(screen.toString(), screen.contains("\u20b15.00"));

        topUp.findViewById(R.id.button_send_top_up).performClick();
        AppHost.await(() -> AppHost.shownDialog(topUp, "success_dialog") != null);
        // The amount and fee left the agent's wallet; the amount reached the customer's.
        assertEquals("4695.00", backend.backend.balanceOf(NegosyoHost.AGENT));
        // Worked: 5000.00 less the 300.00 top-up and the 5.00 fee leaves 4695.00; the customer's
        // wallet rises by 300.00 to 1800.00.
        assertEquals("1800.00", backend.backend.balanceOf("09171234567"));
        android.app.Dialog receipt = AppHost.shownDialog(topUp, "success_dialog").getDialog();
        // The receipt shows the same balance with a thousands comma and PHP in front.
        assertEquals("PHP 4,695.00",
                ((TextView) receipt.findViewById(R.id.text_view_top_up_updated_balance)).getText().toString());
        assertEquals("PHP 300.00",
                ((TextView) receipt.findViewById(R.id.text_view_top_up_success_amount)).getText().toString());

        receipt.findViewById(R.id.button_top_up_close).performClick();
        // Closing the receipt finishes the screen.
        assertTrue(topUp.isFinishing());
    }

    @Test
    public void codesAgentsCannotUse() throws Exception {
        NegosyoTopUpActivity topUp = openTopUp();
        // A code of a wallet agents cannot top up gets its own notice.
        enterCode(topUp, "AM-9999");
        AppHost.await(() -> AppHost.shownError(topUp) != null);
        assertEquals("This code is for a wallet that IxmeMex agents cannot top up.", AppHost.shownError(topUp));
        // The refused code leaves the agent's 5000.00 untouched.
        assertEquals("5000.00", backend.backend.balanceOf(NegosyoHost.AGENT));

        // With top-up off in the app's settings, the screen says the service is unavailable.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(AppConfig.KEY_NEGOSYO_TOP_UP, false).commit();
        // Started after the commit, so the new screen is set up with the flag already false;
        // topUp, opened before the change, is not reused.
        NegosyoTopUpActivity off = (NegosyoTopUpActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), NegosyoTopUpActivity.class));
        assertNotNull(AppHost.shown(off, ServiceUnavailableFragment.class));
    }
}
