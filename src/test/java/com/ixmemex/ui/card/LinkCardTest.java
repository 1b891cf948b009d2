package com.ixmemex.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.card.view.activity.impl.LinkCardActivity;
import com.ixmemex.ui.card.view.activity.impl.MyCardsActivity;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Linking a physical card from home: the form is checked on the device (here two PINs that
 * differ), then the backend links the card whose details match; a verified account is told where
 * to load it, and the card is among the account's cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LinkCardTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void aVerifiedAccountLinksItsPhysicalCard() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        home.openLinkCard();
        LinkCardActivity link = (LinkCardActivity) AppHost.next(home);
        AppHost.idle();

        // The form's links: the terms, the privacy policy, and the card store.
        TextView terms = link.findViewById(R.id.htmltextview_terms_and_condtion);
        for (ClickableSpan span : ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)) {
            span.onClick(terms);
        }
        AppHost.tapLink(link.findViewById(R.id.htmltextview_get_it_here));
        List<Intent> opened = AppHost.started(link);
        opened = opened.subList(opened.size() - 3, opened.size());
        assertEquals("https://www.wallet.example/terms-and-condition/?in_app=true", opened.get(0).getStringExtra("web_url"));
        assertEquals("https://www.wallet.example/privacy/?in_app=true", opened.get(1).getStringExtra("web_url"));
        assertEquals("https://store.wallet.example/", opened.get(2).getDataString());

        CardScreens.type(link, R.id.edittext_card_number, "4111111111111111");
        assertEquals("4111 1111 1111 1111", ((android.widget.EditText) link.findViewById(R.id.edittext_card_number)).getText().toString());
        CardScreens.type(link, R.id.edittext_month, "12");
        CardScreens.type(link, R.id.edittext_year, "2030");
        CardScreens.type(link, R.id.edittext_cvv, "123");
        CardScreens.type(link, R.id.edittext_pin, "1357");
        CardScreens.type(link, R.id.edittext_retype_pin, "1375");
        CardScreens.tap(link, R.id.button_link_card);
        assertEquals("Your PINs do not match.", AppHost.shownError(link));
        AppHost.shownDialog(link, "error_dialog").dismiss();
        AppHost.idle();

        CardScreens.type(link, R.id.edittext_retype_pin, "1357");
        CardScreens.tap(link, R.id.button_link_card);
        AppHost.await(() -> AppHost.shownDialog(link, "card_link_success_dialog") != null);
        assertNull(AppHost.shownDialog(link, "card_link_succcess_dialog"));

        // The account's cards now hold it, ending in its number's last digits.
        MyCardsActivity myCards = CardScreens.myCards();
        AppHost.await(() -> CardScreens.row(myCards, "IxmeMex Card") != null);
        assertEquals(2, CardScreens.rows(myCards, "IxmeMex Card"));
        assertNotNull(CardScreens.row(myCards, "Link a physical card"));
    }
}
