/*
 * Covers the Travel service opened from the dashboard's travel link. It tests the teaser shown
 * when a shared preference turns ticket sales off, the intro shown on the first visit, and the
 * three selection steps for operator, route and stops. It also tests the priced confirmation, the
 * receipt and the QR ticket. The helpers build on each other in order: openTravel logs in and
 * follows the link, start taps Start and waits for three operators, toStops picks an operator and
 * route, and pickStop chooses from the stop dialog. Balances are read from the backend rule to
 * show that a purchase debits the account and a refused one does not.
 */
package com.ixmemex.ui.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.activity.impl.TransactionsActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.TransactionsFragment;
import com.ixmemex.ui.travel.view.activity.impl.TravelActivity;
import com.ixmemex.ui.travel.view.fragment.impl.OriginDestinationSelectionFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelConfirmationFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelInterstitialFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelReceiptFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelSelectionFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelTeaserFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelTicketFragment;
import com.ixmemex.ui.travel.view.widget.TravelSelectionRadioButton;
import com.ixmemex.ui.travel.view.widget.TravelSelectionRadioGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.common.navigation.ActivityNavigator;
import app.core.data.config.AppConfig;

/** Transport tickets from home's Travel service: the teaser, the intro, and buying a ticket. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    /**
     * The account whose balance is checked after a purchase; the confirmation shows it starting at
     * 1500.00.
     */
    private static final String MOBILE = "09171234567";

    /**
     * Each test gets its own backend, so every test starts from the same balance and ticket
     * history.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Logs in and taps home's Travel service (its link, exampleapp://travel). */
    private static TravelActivity openTravel(AppHost.Backend backend) throws Exception {
        // The link is opened on the dashboard that the login returns, and the TravelActivity it
        // starts is then collected from that dashboard.
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        home.openDeepLinkTarget("exampleapp://travel");
        return (TravelActivity) AppHost.next(home);
    }

    /** The intro's Start, then the operators loaded. */
    private static TravelSelectionFragment start(TravelActivity travel) throws Exception {
        // Start is looked up inside the intro fragment's own view. The wait requires the operator
        // group to exist and hold exactly three choices, so choose can match any operator the
        // tests name.
        AppHost.shown(travel, TravelInterstitialFragment.class).getView().findViewById(R.id.buttonStart).performClick();
        AppHost.await(() -> AppHost.shown(travel, TravelSelectionFragment.class) != null
                && AppHost.shown(travel, TravelSelectionFragment.class).mOperatorSelectionFragment.mRadioGroup != null
                && AppHost.shown(travel, TravelSelectionFragment.class).mOperatorSelectionFragment.mRadioGroup.getChildCount() == 3);
        return AppHost.shown(travel, TravelSelectionFragment.class);
    }

    /** Taps the choice named {@code name}. */
    private static void choose(TravelSelectionRadioGroup group, String name) {
        // Matches by text with contentEquals, because getText returns a CharSequence that need not
        // be a String. The first match is clicked, and a name that matches nothing fails the test
        // with an AssertionError instead of doing nothing.
        for (int i = 0; i < group.getChildCount(); i++) {
            TravelSelectionRadioButton button = (TravelSelectionRadioButton) group.getChildAt(i);
            if (name.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no choice " + name);
    }

    /** Operator, Next, route (once loaded), Next: the stops step shows. */
    private static OriginDestinationSelectionFragment toStops(TravelSelectionFragment selection, String operator,
            String route) throws Exception {
        choose(selection.mOperatorSelectionFragment.mRadioGroup, operator);
        selection.mButtonNext.performClick();
        // Routes appear only after Next, for the chosen operator, so the wait is for the route
        // group to exist and hold at least one choice.
        AppHost.await(() -> selection.mRouteSelectionFragment.mRadioGroup != null
                && selection.mRouteSelectionFragment.mRadioGroup.getChildCount() > 0);
        choose(selection.mRouteSelectionFragment.mRadioGroup, route);
        selection.mButtonNext.performClick();
        // The stops step counts as shown once its fragment is resumed, and only then are its stop
        // fields used.
        AppHost.await(() -> selection.mOriginDestinationSelectionFragment.isResumed());
        return selection.mOriginDestinationSelectionFragment;
    }

    /** Taps the stop's text and picks {@code position} from the list it opens. */
    private static void pickStop(View stopText, int position) {
        stopText.performClick();
        AppHost.idle();
        // The stop list is an AlertDialog, and the latest dialog Robolectric recorded is the one
        // this tap just opened.
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick gets a null view and the position twice, once as position and once as
        // row id. Positions count from the first stop in that dialog's list.
        list.getListView().performItemClick(null, position, position);
        AppHost.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theTeaserSharesAndLeadsToTheShopAndBillsCategories() throws Exception {
        // Where tickets are not sold yet, Travel only teases them.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(AppConfig.KEY_TRAVEL_TICKETS, false).commit();
        TravelActivity travel = openTravel(backend);
        View teaser = AppHost.shown(travel, TravelTeaserFragment.class).getView();

        teaser.findViewById(R.id.button_share).performClick();
        AppHost.idle();
        Intent chooser = shadowOf(travel).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, and the text to share sits in the wrapped intent's
        // EXTRA_TEXT.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Bus and jeepney tickets are coming"));

        teaser.findViewById(R.id.imageview_teaser_toll).performClick();
        AppHost.idle();
        Intent bills = shadowOf(travel).getNextStartedActivity();
        // The toll image opens the bills screen at the transportation category through its link.
        assertEquals(ActivityNavigator.PAY_BILLS_ACTIVITY, bills.getComponent().getClassName());
        assertEquals("exampleapp://paybills/transportation", bills.getDataString());

        teaser.findViewById(R.id.imageview_teaser_p2p).performClick();
        AppHost.idle();
        Intent shop = shadowOf(travel).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), shop.getComponent().getClassName());
        // The P2P image opens the dashboard with the shop link for the Others category, and Travel
        // finishes, so back does not return to the teaser.
        assertEquals("exampleapp://shop?category=Others", shop.getDataString());
        assertTrue(travel.isFinishing());
    }

    @Test
    public void theIntroStartsTheSelectionAndShowsOnlyTheFirstTime() throws Exception {
        TravelActivity travel = openTravel(backend);
        assertTrue(AppHost.screen(travel).contains("[Start]"));
        TravelSelectionFragment selection = start(travel);
        // The selection starts at step 1, where the on-screen back text is hidden.
        assertEquals(1, selection.mStepProgressBar.getCurrentStep());
        assertEquals(View.GONE, selection.mTextViewBack.getVisibility());

        // Once started, Travel opens at the selection.
        TravelActivity again = (TravelActivity) AppHost.start(new Intent().setClassName(travel, ActivityNavigator.TRAVEL_ACTIVITY));
        AppHost.await(() -> AppHost.shown(again, TravelSelectionFragment.class) != null);
        assertEquals(null, AppHost.shown(again, TravelInterstitialFragment.class));
    }

    @Test
    public void buyingATicketMovesTheTotalShowsItsQrAndTheHistoryReopensIt() throws Exception {
        TravelActivity travel = openTravel(backend);
        // Origin index 0 gives Monumento. The destination list leaves out the origin, so index 2
        // there counts only the remaining stops and gives Ayala.
        OriginDestinationSelectionFragment stops = toStops(start(travel), "P2P Bus", "EDSA Carousel");
        pickStop(stops.mTextViewOrigin, 0);
        pickStop(stops.mTextViewDestination, 2);
        assertEquals("Origin\nMonumento", stops.mTextViewOrigin.getText().toString());
        assertEquals("Destination\nAyala", stops.mTextViewDestination.getText().toString());
        AppHost.shown(travel, TravelSelectionFragment.class).mButtonNext.performClick();

        // The confirmation is usable only once its total has text, because pricing fills it in
        // after the fragment appears.
        AppHost.await(() -> AppHost.shown(travel, TravelConfirmationFragment.class) != null
                && AppHost.shown(travel, TravelConfirmationFragment.class).mTextViewTotalTicketPrice != null
                && AppHost.shown(travel, TravelConfirmationFragment.class).mTextViewTotalTicketPrice.length() > 0);
        TravelConfirmationFragment confirmation = AppHost.shown(travel, TravelConfirmationFragment.class);
        // The 70.00 fare plus the 5.00 convenience fee gives the 75.00 total. The 1500.00 balance
        // covers it, so the insufficient-balance note stays hidden.
        assertEquals("PHP 70.00", confirmation.mTextViewFare.getText().toString());
        assertEquals("PHP 5.00", confirmation.mTextViewConvenienceFee.getText().toString());
        assertEquals("PHP 75.00", confirmation.mTextViewTotalTicketPrice.getText().toString());
        assertEquals("PHP 1500.00", confirmation.mTextViewAvailableBalance.getText().toString());
        assertEquals(View.GONE, confirmation.mTextViewInsufficientBalance.getVisibility());
        confirmation.getView().findViewById(R.id.buttonBuy).performClick();

        AppHost.await(() -> AppHost.shown(travel, TravelReceiptFragment.class) != null
                && AppHost.shown(travel, TravelReceiptFragment.class).mReferenceIdText.length() > 0);
        // 1500.00 less the 75.00 total leaves 1425.00 in the backend.
        assertEquals("1425.00", backend.backend.balanceOf(MOBILE));
        TravelReceiptFragment receipt = AppHost.shown(travel, TravelReceiptFragment.class);
        assertEquals("P2P Bus", receipt.mMerchantText.getText().toString());
        assertEquals("PHP 75.00", receipt.mAmountText.getText().toString());
        // Only the TRV- prefix of the reference is fixed; the share text below repeats the
        // merchant, the amount and that prefix.
        assertTrue(receipt.mReferenceIdText.getText().toString().startsWith("TRV-"));

        receipt.getView().findViewById(R.id.buttonShare).performClick();
        AppHost.idle();
        Intent share = shadowOf(travel).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("I paid P2P Bus PHP 75.00 with IxmeMex wallet. Reference: TRV-"));

        receipt.getView().findViewById(R.id.buttonViewQR).performClick();
        AppHost.idle();
        // View QR shows the ticket fragment. Its code has a fixed TKT- prefix, the trip reads
        // "origin to destination", and the QR image is already drawn.
        TravelTicketFragment ticket = AppHost.shown(travel, TravelTicketFragment.class);
        String code = text(ticket.getView(), R.id.text_view_travel_ticket_code);
        assertTrue(code.startsWith("TKT-"));
        assertEquals("Monumento to Ayala", text(ticket.getView(), R.id.text_view_travel_ticket_trip));
        assertNotNull(ticket.imageViewQr.getDrawable());

        // Later, the history's page of the ticket opens its QR code again.
        travel.onBackPressed();
        AppHost.idle();
        AppHost.shown(travel, TravelReceiptFragment.class).getView().findViewById(R.id.buttonBackToHome).performClick();
        DashboardActivity home = (DashboardActivity) AppHost.next(travel);
        home.openDeepLinkTarget("exampleapp://activities");
        TransactionsActivity history = (TransactionsActivity) AppHost.next(home);
        // The row clicked is the second child, so the wait needs at least two rows laid out before
        // the click.
        AppHost.await(() -> list(history) != null && list(history).mRecyclerViewTransactions != null
                && list(history).mRecyclerViewTransactions.getChildCount() > 1);
        RecyclerView rows = list(history).mRecyclerViewTransactions;
        rows.getChildAt(1).performClick();
        AppHost.await(() -> history.findViewById(R.id.button_user_activity_page_ticket) != null);
        history.findViewById(R.id.button_user_activity_page_ticket).performClick();
        // The ticket button on the activity page opens a new TravelActivity at the ticket. It
        // shows the same code, trip and route as when the ticket was bought.
        TravelActivity reopened = (TravelActivity) AppHost.next(history);
        View page = AppHost.shown(reopened, TravelTicketFragment.class).getView();
        assertEquals(code, text(page, R.id.text_view_travel_ticket_code));
        assertEquals("Monumento to Ayala", text(page, R.id.text_view_travel_ticket_trip));
        assertEquals("EDSA Carousel", text(page, R.id.text_view_travel_ticket_route));
    }

    /**
     * Finds the history list by the fragment tag equal to its class name. The result is null until
     * the fragment is added, which the waits above allow for.
     */
    private static TransactionsFragment list(TransactionsActivity history) {
        return (TransactionsFragment) history.getSupportFragmentManager()
                .findFragmentByTag(TransactionsFragment.class.getName());
    }

    @Test
    public void eachStepNeedsItsChoiceAndBackGoesAStepBackThenAsksToLeave() throws Exception {
        TravelActivity travel = openTravel(backend);
        TravelSelectionFragment selection = start(travel);

        // Next with no operator chosen: the step's error.
        selection.mButtonNext.performClick();
        AppHost.idle();
        // Next with nothing chosen shows the step's error, and choosing an operator hides it
        // again.
        assertEquals(View.VISIBLE, selection.mOperatorSelectionFragment.mTextViewError.getVisibility());
        choose(selection.mOperatorSelectionFragment.mRadioGroup, "Modern Jeepney");
        assertEquals(View.GONE, selection.mOperatorSelectionFragment.mTextViewError.getVisibility());
        // Modern Jeepney is the second operator, at child index 1, and once chosen it shows the
        // fragment's selected icon.
        TravelSelectionRadioButton chosen = (TravelSelectionRadioButton) selection.mOperatorSelectionFragment.mRadioGroup.getChildAt(1);
        assertEquals(selection.mOperatorSelectionFragment.getSelectedIconResId(), chosen.getImageResource());

        // The stops step offers as destinations every stop but the origin; Next without both is refused.
        OriginDestinationSelectionFragment stops = toStops(selection, "Modern Jeepney", "Quiapo - Fairview");
        // With origin index 1 chosen, two stops remain as destinations, so this route has three
        // stops.
        pickStop(stops.mTextViewOrigin, 1);
        assertEquals(2, stops.destinationAdapter.getCount());
        assertFalse(stops.destinationAdapter.items.contains(stops.presenter.getOrigin()));
        // Next without a destination shows the stops error and leaves the progress bar at step 3.
        selection.mButtonNext.performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, stops.mTextViewError.getVisibility());
        assertEquals(3, selection.mStepProgressBar.getCurrentStep());

        // Back: a step back, keeping the route chosen; at the first step the back key asks to leave.
        selection.mTextViewBack.performClick();
        // The wait needs the route group to still have a checked item, which shows that going back
        // keeps the earlier choice.
        AppHost.await(() -> selection.mRouteSelectionFragment.isResumed()
                && selection.mRouteSelectionFragment.mRadioGroup.getCheckedItem() != null);
        assertEquals(2, selection.mStepProgressBar.getCurrentStep());
        selection.mTextViewBack.performClick();
        AppHost.await(() -> selection.mOperatorSelectionFragment.isResumed());
        // At the operator step the back key does not finish the activity. It opens a confirm
        // dialog, and that dialog's confirm button finishes it.
        travel.onBackPressed();
        AppHost.idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.button_confirm).performClick();
        assertTrue(travel.isFinishing());
    }

    @Test
    public void aTicketTheBalanceDoesNotCoverIsFlaggedAndRefused() throws Exception {
        TravelActivity travel = openTravel(backend);
        OriginDestinationSelectionFragment stops = toStops(start(travel), "Luzon Liner", "Manila - Baguio");
        pickStop(stops.mTextViewOrigin, 0);
        pickStop(stops.mTextViewDestination, 1);
        AppHost.shown(travel, TravelSelectionFragment.class).mButtonNext.performClick();
        AppHost.await(() -> AppHost.shown(travel, TravelConfirmationFragment.class) != null
                && AppHost.shown(travel, TravelConfirmationFragment.class).mTextViewTotalTicketPrice != null
                && AppHost.shown(travel, TravelConfirmationFragment.class).mTextViewTotalTicketPrice.length() > 0);
        TravelConfirmationFragment confirmation = AppHost.shown(travel, TravelConfirmationFragment.class);
        assertEquals("PHP 1690.00", confirmation.mTextViewTotalTicketPrice.getText().toString());
        assertEquals(View.VISIBLE, confirmation.mTextViewInsufficientBalance.getVisibility());

        confirmation.getView().findViewById(R.id.buttonBuy).performClick();
        AppHost.await(() -> AppHost.shownError(travel) != null);
        assertEquals("You do not have enough balance for this transaction.", AppHost.shownError(travel));
        // The backend's refusal leaves the balance at 1500.00, and the same confirmation fragment
        // instance stays on screen.
        assertEquals("1500.00", backend.backend.balanceOf(MOBILE));
        assertSame(confirmation, AppHost.shown(travel, TravelConfirmationFragment.class));
    }
}
