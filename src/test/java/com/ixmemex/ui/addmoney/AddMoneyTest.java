package com.ixmemex.ui.addmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.activity.impl.AddMoneyActivity;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeCancelDialogFragment;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeExpiredDialogFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerDetailsFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInBarcodeFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInCodeFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInCodeV2Fragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.SevenElevenBarcodeFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.SevenElevenBarcodeV2Fragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.SevenElevenFragment;
import com.ixmemex.ui.addmoney.view.viewholder.impl.AccountLimitViewHolder;
import com.ixmemex.ui.addmoney.view.viewholder.impl.AddMoneyMethodViewHolder;
import com.ixmemex.ui.addmoney.view.viewholder.impl.LoadUpPartnerViewHolder;
import com.ixmemex.ui.common.view.dialog.impl.SuccessDialogFragment;

import org.joda.time.DateTimeUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import core.domain.state.AddMoneyState;

/**
 * Add money from the app's start: the router opens it over home, and each way to add money runs
 * against the backend, down to the partner's counter paying the code in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    private static AddMoneyActivity openAddMoney(Activity from) throws Exception {
        AppHost.navigator().navigateToCashIn(from, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // As the system does: only an activity that the manifest declares opens.
        assertNotNull(intent.getComponent().getClassName(), from.getPackageManager().resolveActivity(intent, 0));
        AddMoneyActivity addMoney = (AddMoneyActivity) AppHost.start(intent);
        LoadUpPartnerFragment list = AppHost.shown(addMoney, LoadUpPartnerFragment.class);
        AppHost.await(() -> list.adapter.getItemCount() > 0);
        layOut(list.mRecyclerViewLoadUpPartnerList);
        return addMoney;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The row of the list whose holder is of {@code type} and shows {@code text}. */
    private static <T extends RecyclerView.ViewHolder> T row(AddMoneyActivity addMoney, Class<T> type, String text) {
        RecyclerView list = AppHost.shown(addMoney, LoadUpPartnerFragment.class).mRecyclerViewLoadUpPartnerList;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder) && AppHost.screen(addMoney).contains(text)
                    && holder.itemView.toString() != null && contains(holder.itemView, text)) {
                return type.cast(holder);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void tapPartner(AddMoneyActivity addMoney, String name) {
        row(addMoney, LoadUpPartnerViewHolder.class, name).mLoadUpPartnerImageView.performClick();
        AppHost.idle();
    }

    /** Types the amount and continues, as the user does on the amount screens. */
    private static void enterAmount(AddMoneyActivity addMoney, int editText, int button, String amount) {
        ((EditText) addMoney.findViewById(editText)).setText(amount);
        addMoney.findViewById(button).performClick();
        AppHost.idle();
    }

    private static void tapInDialog(AddMoneyActivity addMoney, String tag, int id) {
        AppHost.shownDialog(addMoney, tag).getDialog().findViewById(id).performClick();
        AppHost.idle();
    }

    /** The partner's counter takes the money for {@code code}, as the partner's own system tells the backend. */
    private void payIn(String code) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.backend.url() + "v1/partners/cash-in").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"code\":\"" + code + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /** The user leaves {@code screen} and comes back a day later, when its code's time has run out. */
    private static void comeBackADayLater(androidx.fragment.app.Fragment screen) {
        screen.onPause();
        DateTimeUtils.setCurrentMillisOffset(24 * 60 * 60 * 1000L);
        try {
            screen.onResume();
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void theMethodsListShowsPartnersMethodsAndTheLimitAndRoutesEachPick() throws Exception {
        AddMoneyActivity addMoney = openAddMoney(AppHost.logInAs(backend, "09281234567", "Secret123"));
        assertEquals("Add money", String.valueOf(addMoney.getSupportActionBar().getTitle()));
        List<String> screen = AppHost.screen(addMoney);
        for (String shown : new String[] {"Over the counter", "Tambunting", "7-Eleven", "Remittance", "Western Union",
                "Debit or credit card", "Pull money from your bank", "Your monthly add money limit",
                "You can still add PHP 50000.00 this month."}) {
            assertTrue(shown + " in " + screen, screen.contains(shown));
        }

        // Western Union is for upgraded accounts: this basic account is asked to upgrade.
        tapPartner(addMoney, "Western Union");
        assertNotNull(AppHost.shownDialog(addMoney, "upgrade_required_dialog"));
        // Back leaves the required upgrade up: upgrading is the only way on.
        AppHost.shownDialog(addMoney, "upgrade_required_dialog").getDialog().onBackPressed();
        AppHost.idle();
        assertNotNull(AppHost.shownDialog(addMoney, "upgrade_required_dialog"));
        tapInDialog(addMoney, "upgrade_required_dialog", R.id.button_upgrade_now);
        assertEquals(ActivityNavigator.EKYC_ACTIVITY, shadowOf(addMoney).getNextStartedActivity().getComponent().getClassName());
        AppHost.idle();

        // A card needs the upgrade too: the upgrade screen shows in the flow.
        row(addMoney, AddMoneyMethodViewHolder.class, "Debit or credit card").itemView.performClick();
        AppHost.idle();
        assertNotNull(AppHost.shown(addMoney, com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment.class));

        // The limit row's link opens the account limits.
        addMoney.onBackPressed();
        AddMoneyActivity again = openAddMoney(AppHost.logIn(backend));
        row(again, AccountLimitViewHolder.class, "Learn more").mTextViewLearnMore.performClick();
        assertEquals("com.ixmemex.ui.accountlimits.view.activity.impl.AccountLimitsActivity",
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        AppHost.idle();

        // An over-the-counter partner opens the amount.
        tapPartner(again, "Tambunting");
        assertNotNull(AppHost.shown(again, MoneyInFragment.class));
    }

    @Test
    public void aPartnerWithoutCodesShowsItsIconAndSteps() throws Exception {
        AddMoneyActivity addMoney = openAddMoney(AppHost.logIn(backend));
        tapPartner(addMoney, "Palawan Express");
        LoadUpPartnerDetailsFragment details = AppHost.shown(addMoney, LoadUpPartnerDetailsFragment.class);
        assertNotNull(details);
        assertEquals("Palawan Express", String.valueOf(addMoney.getSupportActionBar().getTitle()));
        assertEquals("Ask the teller to send the money to your wallet's mobile number.",
                details.mHtmlTextViewSteps.getText().toString().trim());

        // Back from the step shows the method list again; Back there closes add money.
        addMoney.onBackPressed();
        AppHost.idle();
        assertNull(AppHost.shown(addMoney, LoadUpPartnerDetailsFragment.class));
        assertNotNull(AppHost.shown(addMoney, LoadUpPartnerFragment.class));
        assertEquals("Add money", String.valueOf(addMoney.getSupportActionBar().getTitle()));
        addMoney.onBackPressed();
        assertTrue(addMoney.isFinishing());
    }

    @Test
    public void theAmountIsCheckedLocallyThenTheBackendMakesTheCode() throws Exception {
        AddMoneyActivity addMoney = openAddMoney(AppHost.logIn(backend));
        // Up from the amount returns to the method list.
        tapPartner(addMoney, "Tambunting");
        addMoney.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        AppHost.idle();
        assertNull(AppHost.shown(addMoney, MoneyInFragment.class));
        AppHost.await(() -> AppHost.shown(addMoney, LoadUpPartnerFragment.class).adapter.getItemCount() > 0);
        layOut(AppHost.shown(addMoney, LoadUpPartnerFragment.class).mRecyclerViewLoadUpPartnerList);
        tapPartner(addMoney, "Tambunting");
        assertTrue(AppHost.screen(addMoney).toString(),
                AppHost.screen(addMoney).contains("Minimum of PHP 100.00, maximum of PHP 10,000.00"));
        assertTrue(AppHost.screen(addMoney).contains("Cash-ins post right after you pay."));

        // Below the partner's minimum: refused on the phone, nothing reaches the backend.
        enterAmount(addMoney, R.id.edit_text_amount, R.id.button_money_in_continue, "50");
        assertEquals("Please enter an amount from PHP 100.00 to PHP 10,000.00.",
                AppHost.dialogMessage(addMoney, "error_dialog"));
        AppHost.shownDialog(addMoney, "error_dialog").dismiss();
        AppHost.idle();

        enterAmount(addMoney, R.id.edit_text_amount, R.id.button_money_in_continue, "500");
        AppHost.await(() -> AppHost.shown(addMoney, MoneyInCodeFragment.class) != null);
        MoneyInCodeFragment code = AppHost.shown(addMoney, MoneyInCodeFragment.class);
        AppHost.await(() -> code.mTextViewCode != null && code.mTextViewCode.getText().length() == 10);
        assertEquals("PHP 500.00", code.mTextViewAmount.getText().toString());
        assertEquals("Tambunting", code.mTextViewName.getText().toString());
        // Not a padala partner: no padala button; its steps show.
        assertFalse(addMoney.findViewById(R.id.button_padala).isShown());
        assertTrue(code.mHtmlTextViewSteps.isShown());
    }

    @Test
    public void aCodePaidAtTheCounterGrowsTheBalanceAndAnExpiredOneIsReplaced() throws Exception {
        AddMoneyActivity addMoney = openAddMoney(AppHost.logIn(backend));
        assertEquals("1500.00", backend.backend.balanceOf("09171234567"));
        tapPartner(addMoney, "Tambunting");
        enterAmount(addMoney, R.id.edit_text_amount, R.id.button_money_in_continue, "500");
        AppHost.await(() -> AppHost.shown(addMoney, MoneyInCodeFragment.class) != null
                && AppHost.shown(addMoney, MoneyInCodeFragment.class).mTextViewCode.getText().length() == 10);
        payIn(AppHost.shown(addMoney, MoneyInCodeFragment.class).mTextViewCode.getText().toString());
        assertEquals("2000.00", backend.backend.balanceOf("09171234567"));

        // A code that runs out shows the expired dialog on the main thread; Generate gets a new code.
        AddMoneyActivity quick = openAddMoney(AppHost.logIn(backend));
        tapPartner(quick, "Quick Cash");
        enterAmount(quick, R.id.edit_text_amount, R.id.button_money_in_continue, "200");
        AppHost.await(() -> AppHost.shown(quick, MoneyInCodeFragment.class) != null
                && AppHost.shown(quick, MoneyInCodeFragment.class).mTextViewCode.getText().length() == 10);
        MoneyInCodeFragment code = AppHost.shown(quick, MoneyInCodeFragment.class);
        // A padala partner that names no steps: the padala button shows, no steps.
        assertTrue(quick.findViewById(R.id.button_padala).isShown());
        assertFalse(code.mHtmlTextViewSteps.isShown());
        String first = code.mTextViewCode.getText().toString();
        AppHost.await(() -> AppHost.shownDialog(quick, "expired_dialog") != null);
        tapInDialog(quick, "expired_dialog", R.id.text_view_expired_generate);
        AppHost.await(() -> code.mTextViewCode.getText().length() == 10
                && !first.equals(code.mTextViewCode.getText().toString()));

        // The old code no longer pays in; close asks first, and Yes ends the flow.
        code.showCancelDialog();
        AppHost.idle();
        assertNotNull(AppHost.shownDialog(quick, "cancel_fragment"));
        tapInDialog(quick, "cancel_fragment", R.id.button_cancel_yes);
        assertTrue(quick.isFinishing());
    }

    @Test
    public void aCodeWithAFeeShowsItsBarcodeAndWhatReachesTheWallet() throws Exception {
        AddMoneyActivity addMoney = openAddMoney(AppHost.logIn(backend));
        tapPartner(addMoney, "Bayad Center");
        assertFalse(addMoney.findViewById(R.id.text_view_note).isShown());
        enterAmount(addMoney, R.id.edit_text_amount, R.id.button_money_in_continue, "1000");
        AppHost.await(() -> AppHost.shown(addMoney, MoneyInCodeV2Fragment.class) != null
                && AppHost.shown(addMoney, MoneyInCodeV2Fragment.class).mTextViewBarcodeText.getText().length() > 0);
        MoneyInCodeV2Fragment code = AppHost.shown(addMoney, MoneyInCodeV2Fragment.class);
        assertEquals("PHP 1,000.00", code.mTextViewAmount.getText().toString());
        assertEquals("PHP 15.00", code.mTextViewConvenienceFee.getText().toString());
        assertEquals("PHP 985.00", code.mTextViewSentToYourWallet.getText().toString());
        assertNotNull(code.mImageViewBarcode.getDrawable());
        // The barcode shows, not the plain code; no padala button.
        assertTrue(code.mImageViewBarcode.isShown());
        assertFalse(code.mTextViewCode.isShown());
        assertFalse(addMoney.findViewById(R.id.button_continue_padala).isShown());
        payIn(code.mTextViewBarcodeText.getText().toString());
        assertEquals("2485.00", backend.backend.balanceOf("09171234567"));

        // A padala partner's plain code without steps: the code and the padala button, no barcode.
        AddMoneyActivity plain = openAddMoney(AppHost.logIn(backend));
        tapPartner(plain, "Cebuana Lhuillier");
        enterAmount(plain, R.id.edit_text_amount, R.id.button_money_in_continue, "200");
        AppHost.await(() -> AppHost.shown(plain, MoneyInCodeV2Fragment.class) != null
                && AppHost.shown(plain, MoneyInCodeV2Fragment.class).mTextViewCode.getText().length() == 10);
        MoneyInCodeV2Fragment v2 = AppHost.shown(plain, MoneyInCodeV2Fragment.class);
        assertTrue(v2.mTextViewCode.isShown());
        assertFalse(v2.mImageViewBarcode.isShown());
        assertFalse(v2.mHtmlTextViewSteps.isShown());
        assertTrue(plain.findViewById(R.id.button_continue_padala).isShown());

        // The barcode screen of a partner that scans codes without a fee.
        AddMoneyActivity barcode = openAddMoney(AppHost.logIn(backend));
        tapPartner(barcode, "SM Bills Payment");
        enterAmount(barcode, R.id.edit_text_amount, R.id.button_money_in_continue, "300");
        AppHost.await(() -> AppHost.shown(barcode, MoneyInBarcodeFragment.class) != null
                && AppHost.shown(barcode, MoneyInBarcodeFragment.class).mTextViewCode.getText().length() == 10);
        MoneyInBarcodeFragment screen = AppHost.shown(barcode, MoneyInBarcodeFragment.class);
        assertNotNull(screen.mImageViewBarcode.getDrawable());
        assertTrue(screen.mTextViewValidUntil.getText().length() > 0);
        // This partner names no steps: none show.
        assertFalse(screen.mHtmlTextViewSteps.isShown());

        // A top-up code without a fee: the amount alone, no fee lines, and its code.
        AddMoneyActivity noFee = openAddMoney(AppHost.logIn(backend));
        tapPartner(noFee, "M Lhuillier");
        enterAmount(noFee, R.id.edit_text_amount, R.id.button_money_in_continue, "300");
        AppHost.await(() -> AppHost.shown(noFee, MoneyInCodeV2Fragment.class) != null
                && AppHost.shown(noFee, MoneyInCodeV2Fragment.class).mTextViewCode.getText().length() == 10);
        MoneyInCodeV2Fragment free = AppHost.shown(noFee, MoneyInCodeV2Fragment.class);
        assertEquals("Amount", free.mTextViewAmountLabel.getText().toString());
        assertFalse(free.mTextViewConvenienceFee.isShown());
        assertTrue(free.mTextViewCode.isShown());
    }

    @Test
    public void sevenElevenMakesAReferenceThatTheCashierPaysIn() throws Exception {
        AddMoneyActivity addMoney = openAddMoney(AppHost.logIn(backend));
        tapPartner(addMoney, "7-Eleven");
        assertNotNull(AppHost.shown(addMoney, SevenElevenFragment.class));
        assertTrue(AppHost.screen(addMoney).toString(), AppHost.screen(addMoney).contains("Minimum of PHP 100.00"));
        // The stated minimum itself may continue.
        ((EditText) addMoney.findViewById(R.id.edit_text_seven_eleven_amount)).setText("100");
        assertTrue(addMoney.findViewById(R.id.button_seven_eleven_continue).isEnabled());
        // Over the maximum: refused on the phone, with the range that applies.
        enterAmount(addMoney, R.id.edit_text_seven_eleven_amount, R.id.button_seven_eleven_continue, "20000");
        assertEquals("Please enter an amount within PHP 100.00 - 10,000.00.", AppHost.dialogMessage(addMoney, "error_dialog"));
        AppHost.shownDialog(addMoney, "error_dialog").dismiss();
        AppHost.idle();
        enterAmount(addMoney, R.id.edit_text_seven_eleven_amount, R.id.button_seven_eleven_continue, "700");
        AppHost.await(() -> AppHost.shown(addMoney, SevenElevenBarcodeFragment.class) != null
                && AppHost.shown(addMoney, SevenElevenBarcodeFragment.class).mTextViewCode.getText().length() == 13);
        SevenElevenBarcodeFragment reference = AppHost.shown(addMoney, SevenElevenBarcodeFragment.class);
        assertEquals("PHP 700.00", reference.mTextViewAmount.getText().toString());
        assertTrue(reference.mTextViewExpiry.getText().length() > 0);
        // An hour to go: not expired.
        assertTrue(!reference.isExpired());
        payIn(reference.mTextViewCode.getText().toString());
        assertEquals("2200.00", backend.backend.balanceOf("09171234567"));
        // Its time runs out while the screen is open: the timer shows the expired dialog.
        reference.showExpiredDialog();
        AppHost.idle();
        // Back on the screen, the backend says it is paid: the flow ends with the success message alone.
        comeBackADayLater(reference);
        AppHost.await(() -> AppHost.shownDialog(addMoney, "success") != null);
        assertNull(AppHost.shownDialog(addMoney, "expired_dialog"));
        // Its OK shows the method list again, not the paid reference.
        AppHost.shownDialog(addMoney, "success").dismiss();
        AppHost.idle();
        assertNotNull(AppHost.shown(addMoney, LoadUpPartnerFragment.class));

        // A reference with a fee shows it, and a new reference replaces the old one.
        AddMoneyActivity cliqq = openAddMoney(AppHost.logIn(backend));
        tapPartner(cliqq, "7-Eleven CLiQQ");
        enterAmount(cliqq, R.id.edit_text_seven_eleven_amount, R.id.button_seven_eleven_continue, "500");
        AppHost.await(() -> AppHost.shown(cliqq, SevenElevenBarcodeV2Fragment.class) != null
                && AppHost.shown(cliqq, SevenElevenBarcodeV2Fragment.class).mTextViewCode.getText().length() == 13);
        SevenElevenBarcodeV2Fragment v2 = AppHost.shown(cliqq, SevenElevenBarcodeV2Fragment.class);
        assertEquals("PHP 10.00", v2.mTextViewConvenienceFee.getText().toString());
        assertEquals("PHP 490.00", v2.mTextViewSentToYourWallet.getText().toString());
        String first = v2.mTextViewCode.getText().toString();
        v2.onGenerateClicked();
        AppHost.await(() -> !first.equals(v2.mTextViewCode.getText().toString()));
        assertNotEquals(first, v2.mTextViewCode.getText().toString());

        // Edit amount returns to this partner's own amount screen.
        cliqq.findViewById(R.id.button_seven_eleven_edit_amount_v2).performClick();
        AppHost.idle();
        assertEquals("7-Eleven CLiQQ", AppHost.shown(cliqq, SevenElevenFragment.class).loadUpPartner.name);

        // Its code paid, back on the screen after its time ran out: the success message, not the expired one.
        enterAmount(cliqq, R.id.edit_text_seven_eleven_amount, R.id.button_seven_eleven_continue, "2000");
        AppHost.await(() -> AppHost.shown(cliqq, SevenElevenBarcodeV2Fragment.class) != null && "PHP 2,000.00".equals(
                AppHost.shown(cliqq, SevenElevenBarcodeV2Fragment.class).mTextViewAmount.getText().toString()));
        SevenElevenBarcodeV2Fragment paid = AppHost.shown(cliqq, SevenElevenBarcodeV2Fragment.class);
        payIn(paid.mTextViewCode.getText().toString());
        comeBackADayLater(paid);
        AppHost.await(() -> AppHost.shownDialog(cliqq, "success") != null);
        assertNull(AppHost.shownDialog(cliqq, "expired_dialog"));
        // Back again with the success still up: the status is asked again, and one payment shows one success.
        List<AddMoneyState> states = new ArrayList<>(); // the last state, then the new answer's
        ComponentProvider.getInstance().getAddMoneyComponent().addMoneyStateSubject.subscribe(states::add);
        comeBackADayLater(paid);
        AppHost.await(() -> states.size() == 2);
        assertEquals(1, cliqq.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SuccessDialogFragment).count());
        // Back past its time while the status call fails: the expired dialog comes up beside the success;
        // back again, the status says paid: the expired dialog closes, the success stays alone.
        backend.backend.setMaintenance("Back soon");
        DateTimeUtils.setCurrentMillisOffset(24 * 60 * 60 * 1000L);
        try {
            paid.onPause();
            paid.onResume();
            AppHost.await(() -> AppHost.shownDialog(cliqq, "expired_dialog") != null);
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
        backend.backend.setMaintenance(null);
        // Back, and away again before the answer lands: the answer "paid" still closes the expired dialog.
        comeBackADayLater(paid);
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(cliqq, new Bundle());
        AppHost.await(() -> cliqq.getSupportFragmentManager().findFragmentByTag("expired_dialog") == null);
        assertEquals(1, cliqq.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SuccessDialogFragment).count());
        // The phone turns with the success up: no crash, and the success still shows.
        assertNotNull(AppHost.shownDialog(AppHost.turn(cliqq), "success"));
    }
}
