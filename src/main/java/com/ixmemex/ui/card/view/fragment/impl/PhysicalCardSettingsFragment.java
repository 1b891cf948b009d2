/*
 * Shows one physical card's number, name and status image, and hands its reset-pin and
 * card-details steps to the host. onCreate reads the fund source id and name from the arguments,
 * casts the host to PhysicalCardSettingsNavigator, and attaches a presenter built from the card
 * settings repository and the error subject. onViewCreated asks that presenter for the details and
 * the name, and results arrive through the show methods. The create*View methods give
 * BaseFragment2 its content, error and loading layouts.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import e.a.a.k.b.PhysicalCardSettingsPresenter;
import e.a.a.k.b.s.PhysicalCardSettingsPresenterImpl;
import e.a.a.k.c.d.PhysicalCardSettingsView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.a.k.b.CardSettingsRepository;

import io.reactivex.rxjava3.subjects.Subject;

public class PhysicalCardSettingsFragment extends BaseFragment2
        implements PhysicalCardSettingsView {

    @BindView(R.id.text_view_card_number)
    public TextView mTextViewCardNumber;
    @BindView(R.id.text_view_card_name)
    public TextView mTextViewCardName;
    @BindView(R.id.image_view_card)
    public ImageView mImageViewCard;

    public PhysicalCardSettingsPresenter presenter;
    public PhysicalCardSettingsNavigator navigator;

    /**
     * Both come from the arguments and stay null when none were passed; they are then handed to
     * the presenter as null.
     */
    public String fundSourceId;
    public String fundSourceName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        Bundle args = getArguments();
        if (args != null) {
            fundSourceId = args.getString("fund_source_id");
            fundSourceName = args.getString("fund_source_name");
        }
        // Throws ClassCastException unless the hosting activity implements
        // PhysicalCardSettingsNavigator.
        navigator = (PhysicalCardSettingsNavigator) getActivity();

        AppComponent.OtpFragmentComponent component =
                (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        CardSettingsRepository cardSettingsRepository =
                AppComponent.getCardSettingsRepository(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        PhysicalCardSettingsPresenterImpl presenterImpl =
                new PhysicalCardSettingsPresenterImpl(cardSettingsRepository, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.onFragmentResumed(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_physical_card_image_container, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycler_view_two_pane, container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_progress_view_gray, container, false);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        // This is the same source as VirtualCardSettingsFragment uses; the two screens are told
        // apart by the screen set in onViewCreated.
        return AnalyticsEvent.EventSource.MY_CARDS_SETTINGS;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.PHYSICAL);
        // Details are loaded by id, while the name is loaded from the value already taken from the
        // arguments.
        presenter.loadCardDetails(fundSourceId);
        presenter.loadCardName(fundSourceName);
    }

    @Override
    public void showFailure(String message) {
        // Both failure paths retry only loadCardDetails with the stored id, so the name is not
        // reloaded. They differ in the code passed to showActionMessage, 200 here and 100 in
        // showLoadFailure, and in the message.
        showActionMessage(200, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCardDetails(fundSourceId);
            }
        });
    }

    @Override
    public void showLoadFailure() {
        showActionMessage(100, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCardDetails(fundSourceId);
            }
        });
    }

    @Override
    public void dismissError() {
        dismissActionMessage();
    }

    @Override
    public void showInactiveCardImage() {
        // Each status image replaces the previous one, so the last call the presenter makes
        // decides what the card shows.
        mImageViewCard.setImageResource(R.drawable.card_image_inactive);
    }

    @Override
    public void showNewCardImage() {
        mImageViewCard.setImageResource(R.drawable.card_image_new);
    }

    @Override
    public void showBlockedCardImage() {
        mImageViewCard.setImageResource(R.drawable.card_image_blocked);
    }

    @Override
    public void showCardName(String cardName) {
        mTextViewCardName.setText(cardName);
    }

    @Override
    public void showCardNumber(String cardNumber) {
        mTextViewCardNumber.setText(cardNumber);
    }

    @Override
    public void onCardNumberEntered(String cardNumber) {
        // Pairs the entered number with this screen's fundSourceId, so the reset-pin screen
        // receives both.
        navigator.navigateToResetPin(cardNumber, fundSourceId);
    }

    @Override
    public void onCardNavigate(String cardNumber, String cardName) {
        navigator.navigateToCardDetails(cardNumber, cardName);
    }

    /**
     * Host contract; onFragmentResumed, called from onResume, is inherited from BaseView.
     */
    public interface PhysicalCardSettingsNavigator extends BaseView {
        void navigateToResetPin(String cardNumber, String fundSourceId);
        void navigateToCardDetails(String cardNumber, String newCardNumber);
    }
}
