/*
 * Drives adding money with a new card under Robolectric against the rule's backend, through
 * confirmCard. confirmCard opens the card form, checks the empty amount error, hands back a
 * stubbed camera scan, taps the first preset amount and enters a CVV. It returns the confirmation
 * built from the backend's reply. The tests then submit it. The issuer's side of 3-D Secure is
 * played over plain HTTP by the http helper, and its redirect is fed to the WebView's client,
 * which moves the app on to the receipt. A declined card stops at a receipt dialog over the
 * confirmation instead.
 */
package com.ixmemex.ui.addmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmemex.AppHost;
import com.ixmemex.ui.addmoney.view.activity.impl.AddMoneyActivity;
import com.ixmemex.ui.addmoney.view.dialog.impl.AddMoneyViaCardReceiptDialogFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.AddMoney3dsWebFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.AddMoneyViaCardConfirmationFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.AddMoneyViaCardFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.AddMoneyViaCardReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cards.pay.paycardsrecognizer.sdk.Card;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;

/** Adding money with a new card: the form with its preset amounts and the camera scan, the 3-D Secure page, the receipt. */
@RunWith(RobolectricTestRunner.class)
public class CardTopUpTest {

    /**
     * JUnit rebuilds this rule for each test, so each test starts from the 1500.00 balance the
     * assertions assume.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** The card form, filled from the camera scan and a preset amount; the backend makes the pull to confirm. */
    private AddMoneyViaCardConfirmationFragment confirmCard(AddMoneyActivity addMoney, String number) throws Exception {
        // Opens the card form directly on the activity, without going through the method list.
        addMoney.showAddMoneyViaCard();
        AppHost.idle();
        AddMoneyViaCardFragment form = AppHost.shown(addMoney, AddMoneyViaCardFragment.class);

        // No amount picked: Continue says so and asks nothing of the backend.
        form.mButtonContinue.performClick();
        AppHost.idle();
        // The error view is the only effect checked. The form stays on screen for the steps below.
        assertEquals(View.VISIBLE, form.mTextViewDynamicAmountError.getVisibility());

        // The camera reads the card held up to it (request 301).
        ScanCardActivity.CARD_IN_VIEW = new Card(number, "JUAN DELA CRUZ", "12/30");
        form.getView().findViewById(com.ixmemex.R.id.button_add_via_card_scanCard).performClick();
        // Robolectric records the for-result start instead of launching anything. The recorded
        // intent is then replayed by hand.
        ShadowActivity.IntentForResult scan = shadowOf(addMoney).getNextStartedActivityForResult();
        assertEquals(ScanCardActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Resolving the intent fails unless the package manifest declares the scan activity.
        assertNotNull(addMoney.getPackageManager().resolveActivity(scan.intent, 0));
        // Runs the camera activity through its lifecycle with the same intent, so that its result
        // code and result intent exist to be handed back.
        Activity camera = Robolectric.buildActivity(ScanCardActivity.class, scan.intent).setup().get();
        // Delivers that result to the add money activity, as if the camera had returned to it.
        shadowOf(addMoney).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // A static field outlives the test, so it is cleared here to keep later tests from reading
        // this card.
        ScanCardActivity.CARD_IN_VIEW = null;
        AppHost.idle();
        assertEquals(number, form.getCardNumber());
        // The scanned expiry 12/30 is split into month 12 and a four-digit year, 2030.
        assertEquals("12", form.getMonth());
        assertEquals("2030", form.getYear());

        // The first preset is PHP 500: the amount sent is the one tapped.
        RecyclerView amounts = form.mDynamicAmountsRecyclerView;
        // The preset amounts also need a measure and layout pass before any preset's view holder
        // exists.
        amounts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        amounts.layout(0, 0, 1080, 2000);
        // Taps the radio button of the preset at adapter position 0, which is PHP 500.
        amounts.findViewHolderForAdapterPosition(0).itemView.findViewById(com.ixmemex.R.id.radio_button_amount).performClick();
        assertEquals("500", form.getAmount());
        // The scanned card carries no CVV, so it is typed in before Continue.
        form.mEditTextCvv.setText("123");
        AppHost.idle();
        form.mButtonContinue.performClick();
        // The confirmation comes after a backend round trip, so this polls until it shows.
        AppHost.await(() -> AppHost.shown(addMoney, AddMoneyViaCardConfirmationFragment.class) != null);
        return AppHost.shown(addMoney, AddMoneyViaCardConfirmationFragment.class);
    }

    /**
     * Makes a blocking request with HttpURLConnection and returns the whole response body as UTF-8
     * text. A null body sends no payload.
     */
    private String http(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            // The output stream has to be enabled before getOutputStream is called to write the
            // JSON body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws when the response status is an error, so a failed call fails
        // the test rather than returning an error body.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private AddMoneyActivity openAddMoney() throws Exception {
        Activity home = AppHost.logIn(backend);
        return (AddMoneyActivity) AppHost.open(home, (navigator, activity) -> navigator.navigateToCashIn(activity, true));
    }

    @Test
    public void theCardFormSendsTheScannedCardAndThePresetAmount() throws Exception {
        AddMoneyActivity addMoney = openAddMoney();
        AddMoneyViaCardConfirmationFragment confirmation = confirmCard(addMoney, "4111111111111111");

        assertEquals("500.00", confirmation.mTextViewAmount.getText().toString());
        // The fee is added on top: 500.00 plus PHP 15.00 gives the PHP 515.00 taken from the card.
        assertEquals("PHP 15.00", confirmation.mTextViewConvenienceFee.getText().toString());
        assertEquals("PHP 515.00", confirmation.mTextViewDeductedAmount.getText().toString());
        // The card's number is shown with only its last four digits, 1111.
        assertEquals("Visa •••• 1111", confirmation.mTextViewCardNumber.getText().toString());
        // A new card is saved once the top-up goes through, and the confirmation says so.
        assertEquals(View.VISIBLE, confirmation.mTextViewSubSpiel.getVisibility());
    }

    @Test
    public void theIssuersPageApprovesTheTopUpAndTheReceiptSharesAScreenshot() throws Exception {
        AddMoneyActivity addMoney = openAddMoney();
        confirmCard(addMoney, "4111111111111111").getView().findViewById(com.ixmemex.R.id.buttonSubmit).performClick();
        AppHost.await(() -> AppHost.shown(addMoney, AddMoney3dsWebFragment.class) != null);
        AddMoney3dsWebFragment page = AppHost.shown(addMoney, AddMoney3dsWebFragment.class);
        WebView webView = page.mWebView;
        String pageUrl = shadowOf(webView).getLastLoadedUrl();
        // The failure message carries the actual URL. The page id in its query is what the GET
        // below reads.
        assertTrue(pageUrl, pageUrl.startsWith(backend.backend.url() + "v1/add-money/pull-funds/page?id="));

        // Pages that are not the pull's redirect addresses decide nothing.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://issuer.example/otp");
        AppHost.idle();
        assertNotNull(AppHost.shown(addMoney, AddMoney3dsWebFragment.class));

        // The user approves on the issuer's page, which then sends the browser to the success address.
        JsonObject shown = JsonParser.parseString(http("GET", pageUrl, null)).getAsJsonObject();
        assertEquals("515.00", shown.get("amount").getAsString());
        // Approves by the page's id. The backend's reply holds the address that the issuer would
        // send the browser to.
        String redirect = JsonParser.parseString(http("POST", backend.backend.url() + "v1/add-money/pull-funds/approve",
                "{\"id\":\"" + shown.get("id").getAsString() + "\",\"approve\":true}")).getAsJsonObject()
                .get("redirectUrl").getAsString();
        // The wallet is credited as soon as the backend approves, before the app sees the
        // redirect: 1500.00 plus 500.00, without the fee.
        assertEquals("2000.00", backend.backend.balanceOf("09171234567"));
        // Handing the redirect to the WebView's client is what moves the app from the web page to
        // the receipt.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
        AppHost.idle();

        AddMoneyViaCardReceiptFragment receipt = AppHost.shown(addMoney, AddMoneyViaCardReceiptFragment.class);
        assertNotNull(receipt);
        // The receipt shows the 500.00 credited, not the 515.00 charged.
        assertEquals("PHP 500.00", receipt.mAmountText.getText().toString());
        assertEquals("Visa •••• 1111", receipt.mFundSourceText.getText().toString());
        assertTrue(receipt.mReferenceIdText.getText().toString().startsWith("PF-"));

        AppHost.started(addMoney);
        receipt.getView().findViewById(com.ixmemex.R.id.share).performClick();
        // Share starts a chooser that wraps a JPEG intent, which is the screenshot the test name
        // refers to.
        Intent chooser = shadowOf(addMoney).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void aDeclinedCardsReceiptOpensOverTheConfirmation() throws Exception {
        AddMoneyActivity addMoney = openAddMoney();
        // The backend declines this card number, so submitting leads to the receipt dialog tagged
        // card_receipt rather than an issuer page.
        confirmCard(addMoney, "4000000000000002").getView().findViewById(com.ixmemex.R.id.buttonSubmit).performClick();
        AppHost.await(() -> AppHost.shownDialog(addMoney, "card_receipt") != null);
        AddMoneyViaCardReceiptDialogFragment receipt = (AddMoneyViaCardReceiptDialogFragment) AppHost.shownDialog(addMoney, "card_receipt");
        assertEquals("PHP 500.00", receipt.mTextViewAmount.getText().toString());
        assertEquals("Visa •••• 0002", receipt.mTextViewFundSource.getText().toString());
        // With the top-up declined, the balance stays at 1500.00 and the add money receipt line is
        // hidden.
        assertEquals(View.GONE, receipt.mTextViewAddMoneyReceipt.getVisibility());
        assertEquals("1500.00", backend.backend.balanceOf("09171234567"));

        // Closed, it leaves the confirmation to go back and try another card.
        receipt.getDialog().findViewById(com.ixmemex.R.id.image_view_receipt_close).performClick();
        AppHost.idle();
        assertNull(AppHost.shownDialog(addMoney, "card_receipt"));
        assertNotNull(AppHost.shown(addMoney, AddMoneyViaCardConfirmationFragment.class));
    }
}
