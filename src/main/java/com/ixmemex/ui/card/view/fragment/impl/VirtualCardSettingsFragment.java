/*
 * Shows the virtual card's masked number and an active or inactive image, and passes card-detail
 * and link-card navigation to the host. onCreate casts the host to VirtualCardSettingsNavigator
 * and attaches a presenter built from the card settings repository, the account balance use case
 * and the error subject. onViewCreated sets the VIRTUAL analytics screen and asks the presenter to
 * load cards; results arrive through the show methods and openBlockCard. BaseFragment2 receives
 * its content, error and loading layouts from the create*View methods.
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
import e.a.a.k.b.VirtualCardSettingsPresenter;
import e.a.a.k.b.s.VirtualCardSettingsPresenterImpl;
import e.a.a.k.c.d.VirtualCardSettingsView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.a.k.b.AccountBalanceUseCase;
import e.a.k.b.CardSettingsRepository;

import io.reactivex.rxjava3.subjects.Subject;

public class VirtualCardSettingsFragment extends BaseFragment2
        implements VirtualCardSettingsView {

    @BindView(R.id.textview_masked_card_number)
    public TextView mTextViewMaskedCardNumber;
    @BindView(R.id.imageview_card)
    public ImageView mImageViewCard;

    public VirtualCardSettingsNavigator navigator;
    public VirtualCardSettingsPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;

        // Throws ClassCastException unless the hosting activity implements
        // VirtualCardSettingsNavigator.
        navigator = (VirtualCardSettingsNavigator) getActivity();

        AppComponent.OtpFragmentComponent component =
                (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        CardSettingsRepository cardSettingsRepository =
                AppComponent.getCardSettingsRepository(component.appComponent);
        AccountBalanceUseCase accountBalanceUseCase =
                AppComponent.getAccountBalanceUseCase(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        VirtualCardSettingsPresenterImpl presenterImpl = new VirtualCardSettingsPresenterImpl(
                cardSettingsRepository, accountBalanceUseCase, errorSubject);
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
        return inflater.inflate(R.layout.layout_virtual_card_image_container, container, false);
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
        // This is the same source as the physical settings screen uses; onViewCreated sets the
        // VIRTUAL screen to tell them apart.
        return AnalyticsEvent.EventSource.MY_CARDS_SETTINGS;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.VIRTUAL);
        // The first load uses loadCards, while both failure retries call refreshCardNumber
        // instead.
        presenter.loadCards();
    }

    @Override
    public void showCardNumber(String cardNumber) {
        mTextViewMaskedCardNumber.setText(cardNumber);
    }

    @Override
    public void showActiveCardImage() {
        // Each image call replaces the previous one, so the presenter's last call decides the
        // shown state.
        mImageViewCard.setImageResource(R.drawable.virtual_card_image_active);
    }

    @Override
    public void showInactiveCardImage() {
        mImageViewCard.setImageResource(R.drawable.virtual_card_image_inactive);
    }

    @Override
    public void showFailure(String message) {
        // Both failures offer a retry through refreshCardNumber. They differ in the code passed to
        // showActionMessage, 200 here and 100 in showLoadFailure, and in the message.
        showActionMessage(200, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshCardNumber();
            }
        });
    }

    @Override
    public void showLoadFailure() {
        showActionMessage(100, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshCardNumber();
            }
        });
    }

    @Override
    public void dismissError() {
        dismissActionMessage();
    }

    /** The virtual card in full, on its own screen. */
    public void onViewCardClick() {
        navigator.navigateToLinkCard();
    }

    /**
     * Blocking is not done here: the presenter gets the request, and openBlockCard is the view
     * callback that leads on to the card details screen.
     */
    public void onBlockCardClick() {
        presenter.blockCard();
    }

    @Override
    public void openBlockCard(String fundSourceId) {
        // Sends the id with the fixed card type "virtual"; the physical screen has its own
        // navigateToCardDetails on a different interface.
        navigator.navigateToCardDetails(fundSourceId, "virtual");
    }

    /**
     * Host contract; onFragmentResumed, called in onResume, comes from BaseView.
     */
    public interface VirtualCardSettingsNavigator extends BaseView {
        void navigateToLinkCard();

        void navigateToCardDetails(String fundSourceId, String cardType);
    }
}
