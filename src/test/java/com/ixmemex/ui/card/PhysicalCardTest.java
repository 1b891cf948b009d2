/*
 * Exercises a physical card's screen opened from home with a card id and name; open returns only
 * after the backend's masked number is on screen. image reads, through the Robolectric shadow,
 * which resource the card picture was inflated from, so the tests compare drawables by resource
 * id. Reset PIN is rejected on the device first, then goes through a password prompt before the
 * backend accepts it. Blocking loads its reasons from the backend and asks for the PIN, and
 * reopening the screen afterwards shows the blocked image.
 */
package com.ixmemex.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.card.view.activity.impl.PhysicalCardActivity;
import com.ixmemex.ui.card.view.fragment.impl.BlockCardFragment;
import com.ixmemex.ui.card.view.fragment.impl.ResetPinFragment;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A physical card's screen from home (the my cards tab's card): its settings, a new PIN checked on
 * the device then stored by the backend once the password is right, and blocking it with a reason
 * from the backend and its PIN, after which its settings show it blocked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PhysicalCardTest {

    /**
     * A new backend for each test, so the block in one test does not affect the other tests.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Each call starts a new activity; the last test calls it twice on the same home screen.
     */
    private PhysicalCardActivity open(DashboardActivity home) throws Exception {
        home.openPhysicalCardSettings("card-1001", "IxmeMex Card");
        PhysicalCardActivity card = (PhysicalCardActivity) AppHost.next(home);
        // The masked number arrives from the backend after start, so this waits for it instead of
        // reading it at once.
        AppHost.await(() -> "•••• •••• •••• 1234".contentEquals(
                ((TextView) card.findViewById(R.id.text_view_card_number)).getText()));
        return card;
    }

    /**
     * The drawable's source resource id, comparable with R.drawable constants.
     */
    private static int image(PhysicalCardActivity card) {
        return shadowOf(((ImageView) card.findViewById(R.id.image_view_card)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsShowTheCard() throws Exception {
        PhysicalCardActivity card = open((DashboardActivity) AppHost.logIn(backend));
        assertEquals("IxmeMex Card", ((TextView) card.findViewById(R.id.text_view_card_name)).getText().toString());
        // An unblocked card shows the new card image.
        assertEquals(R.drawable.card_image_new, image(card));
    }

    @Test
    public void resetPinChecksThePinThenTheBackendStoresIt() throws Exception {
        PhysicalCardActivity card = open((DashboardActivity) AppHost.logIn(backend));
        CardScreens.tap(card, R.id.button_reset_pin);
        assertNotNull(AppHost.shown(card, ResetPinFragment.class));
        // The reset screen repeats the card's masked number.
        assertEquals("•••• •••• •••• 1234", ((TextView) card.findViewById(R.id.tv_card_number)).getText().toString());

        // Checked on the device: a run of digits is too easy to guess.
        CardScreens.type(card, R.id.edit_text_new_pin, "1234");
        // A 1234 PIN matches on both fields, so the check that rejects it is about guessability,
        // not about a mismatch.
        CardScreens.type(card, R.id.edit_text_retype_pin, "1234");
        CardScreens.tap(card, R.id.button_save);
        assertEquals("Your PIN is too easy to guess. Avoid repeated or consecutive digits.", AppHost.shownError(card));
        // The error dialog must be dismissed before the next tap on the screen.
        AppHost.shownDialog(card, "error_dialog").dismiss();

        // The backend checks the password before it stores the PIN.
        CardScreens.type(card, R.id.edit_text_new_pin, "1357");
        CardScreens.type(card, R.id.edit_text_retype_pin, "1357");
        CardScreens.tap(card, R.id.button_save);
        // Save opens the single input dialog for the password; a wrong one is refused by the
        // backend.
        CardScreens.answerInput(card, "wrong-password");
        // The error comes back asynchronously from the backend, hence the wait.
        AppHost.await(() -> AppHost.shownError(card) != null);
        assertEquals("The password you entered is incorrect.", AppHost.shownError(card));
        AppHost.shownDialog(card, "error_dialog").dismiss();

        // The PINs are still in the fields, so only saving and the password are repeated.
        CardScreens.tap(card, R.id.button_save);
        CardScreens.answerInput(card, "Passw0rd1");
        AppHost.await(() -> AppHost.shownDialog(card, "success_dialog") != null);
    }

    @Test
    public void blockingTheCardNeedsAReasonAndItsPin() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        PhysicalCardActivity card = open(home);
        CardScreens.tap(card, R.id.button_block_card);
        assertNotNull(AppHost.shown(card, BlockCardFragment.class));
        RadioGroup reasons = card.findViewById(R.id.radio_group_block_reasons);
        // Reasons come from the backend, and three are expected.
        AppHost.await(() -> reasons.getChildCount() == 3);
        assertEquals("My card was lost", ((RadioButton) reasons.getChildAt(0)).getText().toString());
        // The warning text follows the selected reason, here the one for a lost card.
        assertEquals(card.getString(R.string.card_block_lost_warning),
                ((TextView) card.findViewById(R.id.text_view_warning)).getText().toString());

        reasons.getChildAt(0).performClick();
        CardScreens.tap(card, R.id.button_submit);
        // Here the single input dialog takes the card's PIN instead of the password.
        CardScreens.answerInput(card, "4826");
        AppHost.await(() -> AppHost.shownDialog(card, "success_dialog_block_card") != null);
        // The message uses the last four digits from the masked number.
        assertEquals("Your card ending in 1234 has been blocked.", AppHost.dialogMessage(card, "success_dialog_block_card"));

        // Its settings now show it blocked.
        PhysicalCardActivity again = open(home);
        // The new activity loads the card state again, so the blocked image appears only after
        // loading.
        AppHost.await(() -> image(again) == R.drawable.card_image_blocked);
    }
}
