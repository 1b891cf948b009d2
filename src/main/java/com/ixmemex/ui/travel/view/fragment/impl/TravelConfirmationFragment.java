/*
 * Shows the details of a pending ticket purchase and passes the result of the purchase to the
 * hosting activity. onCreate casts the activity to ConfirmationHost, takes the analytics tracker,
 * use cases, app config and shared error subject from the travel component, builds the presenter
 * and attaches this fragment as its view. onViewCreated gives the presenter the confirmation
 * parcelled in the arguments, and the presenter fills the screen through the show methods. Those
 * methods write to view fields that stay null until TravelConfirmationFragment_ViewBinding assigns
 * them, so the presenter may only call them once the view exists. Purchase results and errors go
 * to the host.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PurchasedTicket;
import com.ixmemex.domain.model.TicketPurchaseConfirmation;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.usecase.ContactUseCase;
import core.app.domain.usecase.TicketUseCase;
import core.app.feature.travel.module.TravelModule;
import core.app.features.travel.presenter.TravelConfirmationPresenter;
import core.app.features.travel.presenter.impl.TravelConfirmationPresenterImpl;
import core.app.features.travel.view.fragment.TravelConfirmationView;

public class TravelConfirmationFragment extends BaseFragment implements TravelConfirmationView {

    /**
     * Each bound field is set by TravelConfirmationFragment_ViewBinding and set back to null by
     * its unbind, so it can only be used between those two calls.
     */
    @BindView(R.id.imageViewOperator)
    public ImageView mImageViewOperator;
    @BindView(R.id.textViewHeading)
    public TextView mTextViewHeading;
    @BindView(R.id.textViewOperator)
    public TextView mTextViewOperator;
    @BindView(R.id.textViewRoute)
    public TextView mTextViewRoute;
    @BindView(R.id.textViewOrigin)
    public TextView mTextViewOrigin;
    @BindView(R.id.textViewDestination)
    public TextView mTextViewDestination;
    @BindView(R.id.textViewFare)
    public TextView mTextViewFare;
    @BindView(R.id.textViewConvenienceFee)
    public TextView mTextViewConvenienceFee;
    @BindView(R.id.textViewTotalTicketPrice)
    public TextView mTextViewTotalTicketPrice;
    @BindView(R.id.textViewAvailableBalance)
    public TextView mTextViewAvailableBalance;
    @BindView(R.id.constraintLayoutBalanceContainer)
    public ConstraintLayout mConstraintLayoutBalanceContainer;
    @BindView(R.id.textViewInsufficientBalance)
    public TextView mTextViewInsufficientBalance;

    /**
     * Created and attached in onCreate and detached in onDestroy; the buy click in the view
     * binding calls onBuyClicked on it.
     */
    public TravelConfirmationPresenter presenter;

    /**
     * Set in onCreate by casting the activity; onResume, onTicketPurchased and showError all go
     * through it.
     */
    public ConfirmationHost host;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The cast throws ClassCastException if the hosting activity does not implement
        // ConfirmationHost.
        host = (ConfirmationHost) getActivity();

        // Builds the presenter from the dependencies held by the travel component
        final AppComponent.TravelComponent component = (AppComponent.TravelComponent) ComponentProvider
                .getInstance()
                .getTravelComponent();
        // The base class's tracker is assigned here, before onViewCreated and the buy click track
        // any events.
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        final TravelModule module = component.travelModule;
        final ContactUseCase contactUseCase = AppComponent.getContactUseCase(component.appComponent);
        final TicketUseCase ticketUseCase = AppComponent.getTicketUseCase(component.appComponent);
        final AppConfig appConfig = component.appComponent.appConfigProvider.get();
        final io.reactivex.rxjava3.subjects.Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        // A missing travel module stops creation, because throwing null raises a
        // NullPointerException.
        if (module == null) {
            throw null;
        }
        // Each fragment instance gets its own presenter, built from the shared error subject, the
        // contact and ticket use cases and the app config.
        final TravelConfirmationPresenterImpl confirmationPresenter =
                new TravelConfirmationPresenterImpl(errorSubject, contactUseCase, ticketUseCase, appConfig);
        Preconditions.checkNotNull(confirmationPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = confirmationPresenter;

        // attachView runs only after presenter and host are both assigned, and detach in onDestroy
        // undoes it.
        confirmationPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_travel_confirmation, container, false);
    }

    @Override
    public void onDestroy() {
        // Detaching before the base teardown pairs with attachView in onCreate.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is told about this fragment on every resume, not only the first one.
        host.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle bundle = getArguments();

        // With no arguments the presenter gets no confirmation from here, but the APPEAR event
        // below is still tracked.
        if (bundle != null) {
            // The key must match the one the caller used to store the confirmation; if the key is
            // missing this returns null, and the null is passed on without a check.
            final TicketPurchaseConfirmation confirmation = bundle.getParcelable("ticket_purchase_confirmation");
            presenter.loadConfirmation(confirmation);
        }

        // An APPEAR event is tracked on each view creation, so a recreated view logs it again.
        final AnalyticsEvent event = new AnalyticsEvent();

        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.userInitiated = true;

        trackEvent(event);
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.CONFIRMATION;
    }

    @Override
    public void showDefaultOperatorLogo() {
        // The three logo methods write to the same image view, so the presenter's last call
        // decides the logo that is shown.
        mImageViewOperator.setImageResource(R.drawable.logo_default_operator);
    }

    @Override
    public void showOperator(String operator) {
        mTextViewOperator.setText(operator);
    }

    @Override
    public void showRoute(String route) {
        mTextViewRoute.setText(route);
    }

    @Override
    public void showOrigin(String origin) {
        mTextViewOrigin.setText(origin);
    }

    @Override
    public void showDestination(String destination) {
        mTextViewDestination.setText(destination);
    }

    @Override
    public void showFare(String fare) {
        mTextViewFare.setText(fare);
    }

    @Override
    public void showConvenienceFee(String convenienceFee) {
        mTextViewConvenienceFee.setText(convenienceFee);
    }

    @Override
    public void showTotalTicketPrice(String totalTicketPrice) {
        mTextViewTotalTicketPrice.setText(totalTicketPrice);
    }

    @Override
    public void showAvailableBalance(String availableBalance) {
        mTextViewAvailableBalance.setText(availableBalance);
    }

    @Override
    public void showInsufficientBalanceWarning() {
        // No method in this class hides the text again or resets the background, so once shown the
        // warning stays for the life of the view.
        mConstraintLayoutBalanceContainer.setBackgroundResource(R.drawable.state_background_primary_to_danger);
        mTextViewInsufficientBalance.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTicketPurchased(PurchasedTicket purchasedTicket) {
        // The ticket goes to the host unchanged, and the host decides what comes next.
        host.onTicketPurchased(purchasedTicket);
    }

    @Override
    public void showHeading(String route) {
        // Whatever string the presenter passes becomes the heading, whatever the parameter is
        // named.
        mTextViewHeading.setText(route);
    }

    @Override
    public void showIcashLogo() {
        mImageViewOperator.setImageResource(R.drawable.logo_icash);
    }

    @Override
    public void showJeepneyLogo() {
        mImageViewOperator.setImageResource(R.drawable.logo_jeepney);
    }

    @Override
    public void showError(IxmeMexError error) {
        // The user sees the generic unknown-error string rather than text from the error, and the
        // error object is passed to the host with it.
        host.showError(getString(R.string.error_unknown), error);
    }

    /**
     * Contract the hosting activity must implement for the cast in onCreate. It adds error display
     * and purchase hand-off to BaseView, which supplies the onFragmentResumed called in onResume.
     */
    public interface ConfirmationHost extends BaseView {

        void showError(String message, IxmeMexError error);

        void onTicketPurchased(PurchasedTicket purchasedTicket);
    }
}
