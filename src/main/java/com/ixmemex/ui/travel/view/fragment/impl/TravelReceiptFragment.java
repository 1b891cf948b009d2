/*
 * Shows the result of a ticket purchase and lets the user share the receipt, view the ticket or go
 * back home. onCreate tags the fragment's analytics with the "transport" screen, casts the
 * activity to ReceiptHost and attaches a new presenter. onViewCreated passes the ticket stored
 * under "ticket_purchase_execute" to the presenter's executePurchase, and the presenter then calls
 * back the show, animate, capture and display methods. To share, ScreenshotHelper renders the
 * receipt container to a file, and the share text and the file's Uri go to the host. The back
 * press is always consumed and turned into a return home.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.PurchasedTicket;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.DateUtils;
import core.app.common.util.Preconditions;
import app.core.ui.util.ScreenshotHelper;
import app.core.ui.util.SnackbarUtils;
import core.app.di.component.AppComponent;
import core.app.features.travel.presenter.TravelReceiptPresenter;
import core.app.features.travel.presenter.impl.TravelReceiptPresenterImpl;
import core.app.features.travel.view.fragment.TravelReceiptView;

import org.joda.time.LocalDateTime;

public class TravelReceiptFragment extends BaseFragment implements TravelReceiptView,
        app.core.common.base.BackPressHandler {

    @BindView(R.id.imageViewSuccess)
    public ImageView mSuccessImageView;
    @BindView(R.id.textViewMerchant)
    public TextView mMerchantText;
    @BindView(R.id.textViewAmount)
    public TextView mAmountText;
    @BindView(R.id.textViewRefCode)
    public TextView mReferenceIdText;
    @BindView(R.id.constraintLayoutContainer)
    public ConstraintLayout mScrollContainerLayout;
    @BindView(R.id.imageViewBackground)
    public ImageView mImageLayoutBackground;

    public TravelReceiptPresenter presenter;

    public ReceiptHost host;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // This sets the SCREEN attribute on the base class's analyticsEvent; the tap events built
        // in the view binding set the same value on their own.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "transport");
        // The cast throws ClassCastException if the activity does not implement ReceiptHost.
        host = (ReceiptHost) getActivity();

        // Builds the presenter from the travel component
        final AppComponent.TravelComponent component = (AppComponent.TravelComponent) ComponentProvider
                .getInstance()
                .getTravelComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // A missing travel module stops creation, because throwing null raises a
        // NullPointerException.
        if (component.travelModule == null) {
            throw null;
        }
        // The presenter has no constructor dependencies; it is attached here and detached in
        // onDestroy.
        final TravelReceiptPresenterImpl receiptPresenter = new TravelReceiptPresenterImpl();
        Preconditions.checkNotNull(receiptPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = receiptPresenter;

        receiptPresenter.attachView(this);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_travel_receipt, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        host.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle bundle = getArguments();

        // The share and QR clicks in the binding read the same argument again, so the ticket has
        // to stay under this key for the life of the fragment.
        if (bundle != null) {
            final PurchasedTicket purchasedTicket = bundle.getParcelable("ticket_purchase_execute");
            // This runs every time the view is created, not only the first time.
            presenter.executePurchase(purchasedTicket);
        }
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.RECEIPT;
    }

    @Override
    public void showMerchant(String merchant) {
        mMerchantText.setText(merchant);
    }

    @Override
    public void showAmount(String amount) {
        mAmountText.setText(amount);
    }

    @Override
    public void showReferenceId(String referenceId) {
        mReferenceIdText.setText(referenceId);
    }

    @Override
    public void animateSuccess() {
        SnackbarUtils.animate(
                mScrollContainerLayout,
                getSlideDistance(),
                0.0F,
                mSuccessImageView);
    }

    @Override
    public void captureAndShareReceipt(
            final String merchantName,
            final String amount,
            final String referenceId,
            final String paidWith) {
        // The date in the share text is the time of sharing, not the time of purchase, and it is
        // taken in the device's default time zone.
        final LocalDateTime currentDateTime = LocalDateTime.now();
        final String date = DateUtils.formatDate(currentDateTime.toDateTime());

        // The callback receives the captured file. The template is filled with merchant, amount,
        // reference, payment method and date in that order, so its placeholders must follow that
        // order.
        final ScreenshotHelper.ShareCallback callback = file ->
                host.shareReceipt(
                        "Share Receipt",
                        getString(
                                R.string.share_receipt_template,
                                merchantName,
                                amount,
                                referenceId,
                                paidWith,
                                date),
                        ScreenshotHelper.getUriForFile(getActivity(), file));

        // All helper settings below must be made before capture is called.
        final ScreenshotHelper screenshotHelper = new ScreenshotHelper(mScrollContainerLayout, callback);
        screenshotHelper.cornerRadius = getResources()
                .getDimensionPixelSize(R.dimen.dimen_home_page_background_container_corner_radius);
        screenshotHelper.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_background_secondary));
        screenshotHelper.backgroundView = mImageLayoutBackground;
        screenshotHelper.capture("receipt_snapshot.jpg", 1080, 0);
    }

    @Override
    public void displayTicket(PurchasedTicket purchasedTicket) {
        // Showing the ticket is left to the host.
        host.showTicket(purchasedTicket);
    }

    @Override
    public boolean onBackPressed() {
        // The back press is always consumed and sent to the host as onBackToHome, the same call
        // the back-to-home button makes.
        host.onBackToHome();
        return true;
    }

    /**
     * Contract the hosting activity must implement for the cast in onCreate; it covers the ticket
     * display, the return home and the share.
     */
    public interface ReceiptHost extends BaseView {
        void showTicket(final PurchasedTicket purchasedTicket);

        void onBackToHome();

        void shareReceipt(final String title, final String description, final Uri uri);
    }
}
