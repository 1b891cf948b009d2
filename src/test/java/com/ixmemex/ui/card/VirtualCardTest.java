/*
 * Exercises the virtual card activity, reached from home's link action or started by the class
 * name that ActivityNavigator holds. Which fragment appears depends on the account that logged in:
 * the default account activates its card and sees the details, a second account is offered the
 * upgrade, and a third has a card near expiry. The last test opens the same card from my cards,
 * where its settings fragment leads to the card and to blocking. text reads a label's current text
 * by view id.
 */
package com.ixmemex.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.card.view.activity.impl.MyCardsActivity;
import com.ixmemex.ui.card.view.activity.impl.VirtualCardActivity;
import com.ixmemex.ui.card.view.fragment.impl.ActivateVirtualCardFragment;
import com.ixmemex.ui.card.view.fragment.impl.BaseViewVirtualCardFragment;
import com.ixmemex.ui.card.view.fragment.impl.BlockCardFragment;
import com.ixmemex.ui.card.view.fragment.impl.VirtualCardSettingsFragment;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.common.navigation.ActivityNavigator;

/**
 * The virtual card: a verified account activates it from home and sees its details, kept out of
 * screenshots, one that is not is offered the upgrade; a card in its last days shows the expiry notice until it is renewed. Its settings
 * in my cards show it masked and lead to the card and to blocking it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class VirtualCardTest {

    /**
     * A new backend for each test, so the activation and renewal seen here stay in that test.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Used after waits, since the labels fill in when the backend answers.
     */
    private static String text(VirtualCardActivity card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void aVerifiedAccountActivatesItsVirtualCard() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        // Goes through home's own entry point instead of starting the activity directly.
        home.openVirtualCardLinking();
        VirtualCardActivity card = (VirtualCardActivity) AppHost.next(home);
        AppHost.await(() -> AppHost.shown(card, ActivateVirtualCardFragment.class) != null);

        CardScreens.tap(card, R.id.button_activate_now);
        // The number's prefix shows that the details from the backend have been bound, not just
        // the fragment created.
        AppHost.await(() -> AppHost.shown(card, BaseViewVirtualCardFragment.class) != null
                && text(card, R.id.text_view_account_number).startsWith("4000"));
        // A full 16-digit number and a 3-digit CVV2 are shown unmasked on this screen.
        assertEquals(16, text(card, R.id.text_view_account_number).length());
        assertEquals(3, text(card, R.id.text_view_cvv2).length());
        // The account name on the card is the logged-in account's name.
        assertEquals("Juan Dela Cruz", text(card, R.id.text_view_account_name));
        // FLAG_SECURE set on the window is what keeps the details out of screenshots.
        assertTrue((card.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void anAccountThatIsNotVerifiedIsOfferedTheUpgrade() throws Exception {
        AppHost.logInAs(backend, "09351234567", "Welcome12");
        // Started by class name, because ActivityNavigator exposes the activity only as a string.
        VirtualCardActivity card = (VirtualCardActivity) AppHost.start(new android.content.Intent()
                .setClassName(org.robolectric.RuntimeEnvironment.getApplication(), ActivityNavigator.VIRTUAL_CARD_ACTIVITY));
        AppHost.await(() -> AppHost.shown(card, ActivateVirtualCardFragment.class) != null);
        CardScreens.tap(card, R.id.button_activate_now);
        // For this account, the same activate button leads to the upgrade fragment instead of the
        // card details.
        AppHost.await(() -> AppHost.shown(card, UpgradeIxmeMexPlusFragment.class) != null);
    }

    @Test
    public void aCardAboutToExpireShowsTheNoticeUntilRenewed() throws Exception {
        AppHost.logInAs(backend, "09281234567", "Secret123");
        // Maria's virtual card expires in 10 days.
        VirtualCardActivity card = (VirtualCardActivity) AppHost.start(new android.content.Intent()
                .setClassName(org.robolectric.RuntimeEnvironment.getApplication(), ActivityNavigator.VIRTUAL_CARD_ACTIVITY));
        // The notice view may not exist yet or may still be hidden, so the wait checks both that
        // it exists and that it is visible.
        AppHost.await(() -> AppHost.shown(card, BaseViewVirtualCardFragment.class) != null
                && card.findViewById(R.id.text_view_days_before_expiry) != null
                && card.findViewById(R.id.text_view_days_before_expiry).getVisibility() == View.VISIBLE);
        // The day count comes from the backend's expiry date for this account's card.
        assertEquals("Your card expires in 10 days.", text(card, R.id.text_view_days_before_expiry));
        assertEquals("321", text(card, R.id.text_view_cvv2));

        // Tapping the renew link asks the backend to renew the card.
        CardScreens.tap(card, R.id.text_view_renew_notification);
        // A renewal counts as done only once the success dialog is shown and the notice has been
        // hidden.
        AppHost.await(() -> AppHost.shownDialog(card, "success_renew_card_dialog") != null
                && card.findViewById(R.id.text_view_days_before_expiry).getVisibility() != View.VISIBLE);
    }

    @Test
    public void virtualCardSettingsLeadToTheCardAndToBlockingIt() throws Exception {
        AppHost.logInAs(backend, "09281234567", "Secret123");
        MyCardsActivity myCards = CardScreens.myCards();
        // The row appears once the backend's card list has bound.
        AppHost.await(() -> CardScreens.row(myCards, "Virtual Card") != null);
        CardScreens.row(myCards, "Virtual Card").performClick();
        AppHost.idle();
        assertNotNull(AppHost.shown(myCards, VirtualCardSettingsFragment.class));
        // The masked number shows only the last four digits.
        AppHost.await(() -> "•••• 7777".contentEquals(
                ((TextView) myCards.findViewById(R.id.textview_masked_card_number)).getText()));

        // Viewing the card starts the virtual card activity by the navigator's class name.
        CardScreens.tap(myCards, R.id.view_view_card);
        assertEquals(ActivityNavigator.VIRTUAL_CARD_ACTIVITY,
                shadowOf(myCards).getNextStartedActivity().getComponent().getClassName());

        CardScreens.tap(myCards, R.id.view_block_card);
        assertNotNull(AppHost.shown(myCards, BlockCardFragment.class));
        // The virtual card's warning is the lock text, not the lost-card one the physical card
        // showed; it appears after loading, hence the wait.
        AppHost.await(() -> myCards.getString(R.string.card_block_lock_warning).contentEquals(
                ((TextView) myCards.findViewById(R.id.text_view_warning)).getText()));
    }
}
