/*
 * Exercises the voucher claim flow against the shared backend through VouchersHost: a row on the
 * Available tab opens the details, the claim button leads to the receipt, and a confirmation
 * dialog is shown over the receipt. The helpers chain in that order, details then claim, and each
 * waits for the next fragment in the vouchers container before returning it. The tests cover the
 * refused-claim error, the details fields and report link, the receipt's share, copy and home
 * buttons, and the promo voucher's confirmation.
 */
package com.ixmemex.ui.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.support.view.activity.impl.SupportActivity;
import com.ixmemex.ui.vouchers.view.activity.impl.VouchersActivity;
import com.ixmemex.ui.vouchers.view.dialog.impl.VouchersClaimSuccessDialogFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VoucherDetailsFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import core.app.di.component.AppComponent;

/** A voucher's details and its claim, the receipt, and the claim confirmation. */
@RunWith(RobolectricTestRunner.class)
public class VoucherClaimTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Casts the found view to TextView, so the id must name a text view inside root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the available voucher at {@code position} and waits for its details. */
    private static VoucherDetailsFragment details(VouchersActivity hub, int position) throws Exception {
        // Tab 1 is Available; row positions passed in count within that tab.
        VouchersPageFragment available = VouchersHost.tab(hub, 1);
        VouchersHost.row(available, position).findViewById(R.id.layout_available_voucher).performClick();
        // A details fragment alone is not enough: the wait also needs its presenter to hold the
        // voucher, which the first test passes to the repository.
        AppHost.await(() -> VouchersHost.shown(hub) instanceof VoucherDetailsFragment
                && ((VoucherDetailsFragment) VouchersHost.shown(hub)).presenter.getVoucher() != null);
        return (VoucherDetailsFragment) VouchersHost.shown(hub);
    }

    /** Claims the voucher shown and waits for its receipt. */
    private static VouchersReceiptFragment claim(VouchersActivity hub, VoucherDetailsFragment details) throws Exception {
        details.mButtonClaim.performClick();
        // The receipt counts only once its view exists, since callers read its text views straight
        // away.
        AppHost.await(() -> VouchersHost.shown(hub) instanceof VouchersReceiptFragment
                && VouchersHost.shown(hub).getView() != null);
        return (VouchersReceiptFragment) VouchersHost.shown(hub);
    }

    /**
     * Null when no confirmation is attached under its class-name tag, as after it is closed.
     */
    private static VouchersClaimSuccessDialogFragment confirmation(VouchersActivity hub) {
        return (VouchersClaimSuccessDialogFragment) hub.getSupportFragmentManager()
                .findFragmentByTag(VouchersClaimSuccessDialogFragment.class.getName());
    }

    @Test
    public void detailsShowTheVoucherAndClaimIsRecordedByTheBackend() throws Exception {
        VouchersActivity hub = VouchersHost.openCollection(backend);
        // The app component gives direct access to the voucher repository, used to change and read
        // the backend's state outside the screens.
        AppComponent root = ComponentProvider.getAppComponent();

        // A claim the backend refuses (claimed meanwhile elsewhere): its message is shown.
        VoucherDetailsFragment promo = details(hub, 1);
        assertEquals("Coffee Treat", text(promo.getView(), R.id.tv_voucher_code_promo));
        // blockingGet waits until the repository's claim completes, so the backend already holds
        // the claim when the button is pressed.
        AppComponent.getVoucherRepository(root).claimVoucher(promo.presenter.getVoucher()).blockingGet();
        promo.mButtonClaim.performClick();
        AppHost.await(() -> AppHost.shownError(hub) != null);
        // The refusal surfaces as the backend's message in the app's error dialog.
        assertEquals("You have already claimed this voucher.", AppHost.shownError(hub));
        ((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("error_dialog")).dismiss();
        hub.getSupportFragmentManager().popBackStack();
        AppHost.idle();

        VoucherDetailsFragment details = details(hub, 0);
        View screen = details.getView();
        assertEquals("Summer Cashback", text(screen, R.id.tv_campaign));
        assertEquals("PHP 50.00", text(screen, R.id.tv_amount));
        assertEquals("VCH-101-SUMMER", text(screen, R.id.tv_voucher_code));
        assertTrue(text(screen, R.id.tv_validity).startsWith("Valid for "));
        assertEquals("Claim", details.mButtonClaim.getText().toString());
        assertEquals(View.VISIBLE, details.mVoucherReminderIcon.getVisibility());

        // Report an issue: support.
        screen.findViewById(R.id.tv_voucher_report).performClick();
        AppHost.idle();
        // nextStarted only reads the intent the hub asked for; the support screen is then started
        // separately to check its text.
        Intent support = VouchersHost.nextStarted(hub);
        assertEquals(SupportActivity.class.getName(), support.getComponent().getClassName());
        assertTrue(AppHost.screen(AppHost.start(support)).contains("Help and support"));

        // Claim: the backend keeps it, and the receipt follows.
        claim(hub, details);
        // The repository, not the screen, shows the claim was stored: voucher "101" now reports
        // status claimed.
        assertEquals("claimed", AppComponent.getVoucherRepository(root).getVoucher("101").blockingGet().status());
    }

    @Test
    public void receiptSharesItsScreenshotCopiesTheCodeAndGoesHome() throws Exception {
        VouchersActivity hub = VouchersHost.openCollection(backend);
        VouchersReceiptFragment receipt = claim(hub, details(hub, 0));
        // The confirmation dialog appears on claim; it is dismissed and idle runs the dismissal
        // before the receipt's views are read.
        confirmation(hub).dismiss();
        AppHost.idle();
        View screen = receipt.getView();
        assertEquals("Summer Cashback", text(screen, R.id.voucher_name_textview));
        assertEquals("PHP 50.00", text(screen, R.id.voucher_amount_textview));
        assertEquals("VCH-101-SUMMER", text(screen, R.id.voucher_code_textview));
        assertTrue(text(screen, R.id.voucher_ref_id_textview).startsWith("VR"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.receipt_footer).getVisibility());

        screen.findViewById(R.id.btn_receipt_share).performClick();
        AppHost.idle();
        // Share goes out as a chooser; the actual share intent is carried inside it as
        // EXTRA_INTENT.
        Intent chooser = VouchersHost.nextStarted(hub);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is offered as a content URI under the app's file provider authority, pointing
        // at the screenshot written to the cache.
        assertEquals("content://com.ixmemex.fileprovider/screenshots/receipt_snapshot.jpg", image.toString());
        File file = new File(new File(hub.getCacheDir(), "screenshots"), "receipt_snapshot.jpg");
        // A non-empty file in cache/screenshots shows the screenshot was actually written, not
        // just linked.
        assertTrue(file.length() > 0);

        screen.findViewById(R.id.voucher_code_copybtn).performClick();
        AppHost.idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the code in the system clipboard and confirms with a snackbar.
        assertEquals("VCH-101-SUMMER", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied", VouchersHost.snackbar(hub));

        screen.findViewById(R.id.btn_backtohome).performClick();
        // Going home starts the dashboard and finishes the hub, so the vouchers are not left
        // beneath it.
        Intent home = VouchersHost.nextStarted(hub);
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void theClaimIsConfirmedOverTheReceipt() throws Exception {
        VouchersActivity hub = VouchersHost.openCollection(backend);
        // The promo voucher: what it gave is its promo code.
        VouchersReceiptFragment receipt = claim(hub, details(hub, 1));
        // The dialog fragment can be attached before its Dialog exists, so both are awaited.
        AppHost.await(() -> confirmation(hub) != null && confirmation(hub).getDialog() != null);
        // getRootView from one of the dialog's views gives the root in which the other ids are
        // searched.
        View dialog = confirmation(hub).getDialog().findViewById(R.id.tv_voucher_name).getRootView();
        assertEquals("Coffee Treat", text(dialog, R.id.tv_voucher_name));
        // For a promo voucher the confirmation's amount field holds the promo code.
        assertEquals("BREW25OFF", text(dialog, R.id.tv_amount_value));
        // The confirmation's reference id and date must match the receipt underneath.
        assertEquals(text(receipt.getView(), R.id.voucher_ref_id_textview), text(dialog, R.id.tv_reference_id_value));
        assertEquals(text(receipt.getView(), R.id.voucher_date_textview), text(dialog, R.id.tv_date_value));
        assertEquals("BREW25OFF", text(receipt.getView(), R.id.voucher_code_textview));
        // The receipt shows the promo code in place of an amount, whose view is GONE.
        assertEquals(View.GONE, receipt.getView().findViewById(R.id.voucher_amount_textview).getVisibility());

        dialog.findViewById(R.id.iv_close).performClick();
        AppHost.idle();
        // Close removes the confirmation fragment while the receipt stays and the hub keeps
        // running, unlike the home button.
        assertNull(confirmation(hub));
        assertTrue(VouchersHost.shown(hub) instanceof VouchersReceiptFragment);
        assertFalse(hub.isFinishing());
    }
}
