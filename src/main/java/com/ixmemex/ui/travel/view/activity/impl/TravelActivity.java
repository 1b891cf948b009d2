/*
 * Hosts every travel screen in R.id.content_main and reacts to each fragment through the listener
 * interfaces it implements. firstFragment picks the opening screen once. Later steps either
 * replace the content (intro to selection, and the receipt) or add a screen on top of it
 * (confirmation, ticket). onFragmentChanged records the fragment now shown in currentFragment and
 * sets the toolbar; onBackPressed relies on that field. onDestroy drops the travel component from
 * the provider.
 */
package com.ixmemex.ui.travel.view.activity.impl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PurchasedTicket;
import com.ixmemex.domain.model.TicketPurchaseConfirmation;
import com.ixmemex.ui.travel.view.fragment.impl.TravelConfirmationFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelInterstitialFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelReceiptFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelSelectionFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelTeaserFragment;
import com.ixmemex.ui.travel.view.fragment.impl.TravelTicketFragment;

import app.core.ComponentProvider;
import app.core.common.base.BackPressHandler;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

/**
 * The travel screens' host. Opened with a bought ticket ("purchased_ticket", from the transaction
 * history) it shows that ticket's QR code. Otherwise, where tickets are not sold yet it shows the
 * teaser; the first time, the intro, whose Start opens the ticket selection (operator, route, origin
 * and destination), then the confirmation, whose Buy has the backend buy the ticket, then the receipt.
 */
public class TravelActivity extends BaseActivity implements TravelTeaserFragment.Listener,
        TravelInterstitialFragment.InterstitialHost, TravelSelectionFragment.Listener,
        TravelConfirmationFragment.ConfirmationHost, TravelReceiptFragment.ReceiptHost {

    /** Remembers that the intro was started once, so it shows no more. */
    public static final String PREFS = "travel";
    /**
     * Read with a default of false, so while the key is missing the intro shows. onStartRequested
     * sets it to true.
     */
    public static final String KEY_INTRO_SEEN = "intro_seen";

    /**
     * Stays null until onFragmentChanged first runs; instanceof on null is false, so onBackPressed
     * then falls through to the default behaviour.
     */
    public Fragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppComponent.TravelComponent component = ComponentProvider.getInstance().getTravelComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        appConfig = component.appComponent.appConfigProvider.get();
        // sessionManager holds the activity navigator here; below it serves sharing, error alerts,
        // web views and going home.
        sessionManager = component.appComponent.activityNavigatorProvider.get();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel);

        // On recreation the restored fragment is kept as it is, and the start screen is not picked
        // again.
        if (savedInstanceState == null) {
            ImageLoader.replaceFragment(this, R.id.content_main, firstFragment());
        }
    }

    private Fragment firstFragment() {
        // The checks run in order, so a ticket passed in wins over everything else. For example, a
        // ticket opened from the history still shows even when the travel feature flag is off.
        PurchasedTicket ticket = getIntent().getParcelableExtra("purchased_ticket");
        if (ticket != null) {
            return TravelTicketFragment.newInstance(ticket);
        }
        if (!appConfig.getFeatureFlags().isTravelTicketsEnabled()) {
            return new TravelTeaserFragment();
        }
        // The intro shows until Start is tapped once. After that, selection opens directly.
        if (!prefs().getBoolean(KEY_INTRO_SEEN, false)) {
            return new TravelInterstitialFragment();
        }
        return new TravelSelectionFragment();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        // Clears the provider's travel component so it is not held after this activity is gone.
        ComponentProvider.getInstance().travelComponent = null;
        super.onDestroy();
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        currentFragment = fragment;
        // The receipt hides the toolbar entirely. Otherwise confirmation and ticket get their own
        // titles, and every other fragment (teaser, intro, selection) gets the intro title.
        boolean receipt = fragment instanceof TravelReceiptFragment;
        setToolbarVisible(!receipt);
        if (!receipt) {
            setToolbarTitle(fragment instanceof TravelConfirmationFragment ? R.string.travel_confirmation_title
                    : fragment instanceof TravelTicketFragment ? R.string.travel_ticket_title : R.string.travel_intro_title);
            setHomeUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment that implements BackPressHandler gets the first chance at the back press;
        // returning true stops the default back behaviour.
        boolean backConsumed = currentFragment instanceof BackPressHandler
                && ((BackPressHandler) currentFragment).onBackPressed();
        if (!backConsumed) {
            super.onBackPressed();
        }
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.TRANSPORT;
    }

    // ---- Teaser

    @Override
    public void onShareRequested(String title) {
        sessionManager.shareText(this, title);
    }

    /** The shop at a category: home takes the link (exampleapp://shop?category=...) and opens its shop tab there. */
    @Override
    public void onP2PSelected(String category) {
        // The category is parsed as a whole link, so it must already be a full link.
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing home instance, and
        // finish closes travel.
        startActivity(new Intent(this, sessionManager.getHomeActivityClass()).setData(Uri.parse(category))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onTollSelected(String category) {
        openBillsCategory(category);
    }

    @Override
    public void onAirfareSelected(String category) {
        openBillsCategory(category);
    }

    /** Pay bills at a category, which it takes from its link's last segment. */
    private void openBillsCategory(String category) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://paybills/" + category))
                .setClassName(this, ActivityNavigator.PAY_BILLS_ACTIVITY));
    }

    // ---- Intro

    @Override
    public void onStartRequested() {
        // The flag is written before the switch to selection, so the intro does not come back even
        // if the user leaves at once. apply writes it asynchronously.
        prefs().edit().putBoolean(KEY_INTRO_SEEN, true).apply();
        ImageLoader.replaceFragment(this, R.id.content_main, new TravelSelectionFragment());
    }

    // ---- Selection

    @Override
    public void onPhotosAccessRequested() {
        try {
            // The view intent has an image type but no data; if no app can handle it, the catch
            // below swallows the error.
            startActivity(new Intent(Intent.ACTION_VIEW).setType("image/*"));
        } catch (ActivityNotFoundException e) {
            // No gallery app on the device: the link does nothing.
        }
    }

    @Override
    public void onPurchaseConfirmed(TicketPurchaseConfirmation confirmation) {
        // The confirmation reads the purchase under "ticket_purchase_confirmation" and is added on
        // top of the selection.
        ImageLoader.addFragment(this, R.id.content_main, withArgument(new TravelConfirmationFragment(), "ticket_purchase_confirmation", confirmation));
    }

    @Override
    public void onFaqClicked() {
        sessionManager.openWebView(this, getString(R.string.travel_faq_url), true, true);
    }

    @Override
    public void onExitConfirmed() {
        finish();
    }

    /**
     * Ticket errors and confirmation errors both end in the same sessionManager error alert.
     */
    @Override
    public void onTicketError(String title, IxmeMexError error) {
        sessionManager.showErrorAlert(this, title, error);
    }

    // ---- Confirmation

    @Override
    public void showError(String message, IxmeMexError error) {
        sessionManager.showErrorAlert(this, message, error);
    }

    /** The ticket is bought: the steps before cannot be gone back to; the receipt stands alone. */
    @Override
    public void onTicketPurchased(PurchasedTicket purchasedTicket) {
        // Clearing the back stack before the replace means back from the receipt cannot reach the
        // selection or confirmation steps.
        ImageLoader.clearBackStack(this);
        ImageLoader.replaceFragment(this, R.id.content_main, withArgument(new TravelReceiptFragment(), "ticket_purchase_execute", purchasedTicket));
    }

    /** {@code fragment} with the one argument it reads. */
    private static Fragment withArgument(Fragment fragment, String key, android.os.Parcelable value) {
        Bundle args = new Bundle();
        args.putParcelable(key, value);
        fragment.setArguments(args);
        return fragment;
    }

    // ---- Receipt

    @Override
    public void showTicket(PurchasedTicket purchasedTicket) {
        // The ticket is added on top of the receipt instead of replacing it.
        ImageLoader.addFragment(this, R.id.content_main, TravelTicketFragment.newInstance(purchasedTicket));
    }

    @Override
    public void onBackToHome() {
        sessionManager.navigateToHome(this, false);
    }

    @Override
    public void shareReceipt(String title, String description, Uri uri) {
        sessionManager.share(this, title, description, uri);
    }
}
