package com.ixmemex.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.card.view.activity.impl.MyCardsActivity;
import com.ixmemex.ui.card.view.fragment.impl.PhysicalCardSettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.common.navigation.ActivityNavigator;

/**
 * My cards: the account's linked cards as the backend has them, then linking a physical or a
 * virtual card and the card store; a card opens its settings. An account without cards is taken
 * to linking one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyCardsTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void myCardsListsTheLinkedCardsAndOpensTheirScreens() throws Exception {
        AppHost.logIn(backend);
        MyCardsActivity myCards = CardScreens.myCards();
        AppHost.await(() -> CardScreens.row(myCards, "IxmeMex Card") != null);
        assertNotNull(CardScreens.row(myCards, "Link a physical card"));

        // Linking a virtual card: the virtual card's screen.
        CardScreens.row(myCards, "Link a virtual card").performClick();
        AppHost.idle();
        assertEquals(ActivityNavigator.VIRTUAL_CARD_ACTIVITY,
                shadowOf(myCards).getNextStartedActivity().getComponent().getClassName());

        // The card store, in the browser.
        CardScreens.tap(myCards, R.id.button_get_card);
        assertEquals("https://store.wallet.example/", shadowOf(myCards).getNextStartedActivity().getDataString());

        // The card: its settings, with its masked number from the backend.
        CardScreens.row(myCards, "IxmeMex Card").performClick();
        AppHost.idle();
        AppHost.await(() -> AppHost.shown(myCards, PhysicalCardSettingsFragment.class) != null
                && "•••• •••• •••• 1234".contentEquals(((TextView) myCards.findViewById(R.id.text_view_card_number)).getText()));
        assertEquals("IxmeMex Card", ((TextView) myCards.findViewById(R.id.text_view_card_name)).getText().toString());
    }

    @Test
    public void anAccountWithoutCardsIsTakenToLinkingOne() throws Exception {
        AppHost.logInAs(backend, "09351234567", "Welcome12");
        MyCardsActivity myCards = CardScreens.myCards();
        AppHost.await(() -> shadowOf(myCards).peekNextStartedActivity() != null);
        Intent link = shadowOf(myCards).getNextStartedActivity();
        assertEquals(ActivityNavigator.VIRTUAL_CARD_ACTIVITY, link.getComponent().getClassName());
    }
}
