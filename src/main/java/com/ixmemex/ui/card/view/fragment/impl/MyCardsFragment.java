/*
 * Lists the user's fund sources as cards in a vertical RecyclerView and routes the screen's taps.
 * onCreate builds a presenter from the app component's account balance use case and app config,
 * and attaches this fragment as its view. onViewCreated sets up the list and asks the presenter to
 * load cards; results come back through showCards, showErrorAlert or onNoCardsFound. Each tap
 * handler tracks a TAP analytics event first, then hands off to the host activity or to the
 * presenter.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import e.a.a.k.b.MyCardsPresenter;
import e.a.a.k.b.s.MyCardsPresenterImpl;
import e.a.a.k.c.b.MyCardsAdapter;
import e.a.a.k.c.d.MyCardsView;
import e.a.a.k.c.f.CardItemDecoration;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.model.FundSource;
import e.a.k.b.AccountBalanceUseCase;

import java.util.ArrayList;
import java.util.List;

public class MyCardsFragment extends BaseFragment implements MyCardsView,
        MyCardsAdapter.Listener {

    @BindView(R.id.recycler_view_cards)
    public RecyclerView mRecyclerView;

    /**
     * Host activity, cast in onCreate; every navigation and dialog on this screen goes through it.
     */
    public MyCardsNavigator navigator;
    public MyCardsPresenter presenter;
    /**
     * The adapter, layout manager and decoration stay null until onViewCreated, so showCards
     * relies on that method having run first.
     */
    public MyCardsAdapter adapter;
    public LinearLayoutManager layoutManager;
    public CardItemDecoration itemDecoration;

    @NonNull
    @Override
    public String getTitle() {
        return getString(R.string.card_my_cards_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // Throws ClassCastException unless the hosting activity implements MyCardsNavigator, so
        // the host contract is checked as soon as the fragment is created.
        navigator = (MyCardsNavigator) getActivity();

        // The shared fragment component has to be an OtpFragmentComponent; its appComponent
        // supplies the tracker, the balance use case and the config used below.
        AppComponent.OtpFragmentComponent component =
                (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        AccountBalanceUseCase accountBalanceUseCase =
                AppComponent.getAccountBalanceUseCase(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        MyCardsPresenterImpl presenterImpl = new MyCardsPresenterImpl(accountBalanceUseCase, appConfig);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // The presenter is attached before any view is inflated; the first request only comes from
        // loadCards in onViewCreated.
        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_my_cards, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onFragmentResumed is inherited from BaseView, which MyCardsNavigator extends; the host
        // is told on every resume, not just the first.
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MyCardsAdapter(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        itemDecoration = new CardItemDecoration();
        mRecyclerView.addItemDecoration(itemDecoration);
        presenter.loadCards();
    }

    @Override
    public void showCards(List<FundSource> fundSources) {
        // Copies the list so later changes to the caller's list do not reach the adapter; a null
        // list throws NullPointerException here.
        adapter.items = new ArrayList<>(fundSources);
        adapter.notifyDataSetChanged();
        // The decoration gets the same count the adapter now holds; for three fund sources,
        // cardCount becomes 3.
        itemDecoration.cardCount = fundSources.size();
    }

    @Override
    public void showErrorAlert() {
        // The second string is the retry label that the host shows together with the network error
        // message.
        navigator.showDialog(getString(R.string.message_network_connection_error_general),
                getString(R.string.general_retry));
    }

    @Override
    public void onNoCardsFound() {
        // When the presenter reports no cards, the user lands on the same link card screen that
        // the virtual link tap opens.
        navigator.openLinkCardScreen();
    }

    @Override
    public String getDeepLinkUrl() {
        // Reads the data string of the activity's intent. It is null when the intent carries no
        // data, including after consumeDeepLink or clearDeepLink has cleared it.
        return getActivity().getIntent().getDataString();
    }

    @Override
    public void consumeDeepLink(String path) {
        // Marks the screen's analytics event as reached from a deep link. It then clears the
        // intent data so that a later getDeepLinkUrl returns null and the link is not handled
        // twice.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        getActivity().getIntent().setData(null);
    }

    @Override
    public void clearDeepLink() {
        getActivity().getIntent().setData(null);
    }

    @Override
    public void onLinkCardRequested() {
        navigator.openLinkCardFlow();
    }

    /**
     * Physical linking is handed to the presenter, whereas onVirtualLinkClicked opens the link
     * card screen directly.
     */
    public void onPhysicalLinkClicked() {
        // Every tap handler builds its event the same way: source from getEventSource, TAP action,
        // user-initiated, a label, and for card taps a TYPE of PHYSICAL or VIRTUAL. The event is
        // tracked before navigation starts.
        AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.LINK_CARD);
        event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "PHYSICAL");
        analyticsTracker.track(getActivity(), event);
        presenter.onLinkCardRequested();
    }

    public void onVirtualLinkClicked() {
        AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.LINK_CARD);
        event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "VIRTUAL");
        analyticsTracker.track(getActivity(), event);
        navigator.openLinkCardScreen();
    }

    public void onVirtualSettingsClicked() {
        AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SETTINGS);
        event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "VIRTUAL");
        analyticsTracker.track(getActivity(), event);
        navigator.openVirtualCardSettingsScreen();
    }

    public void onPhysicalSettingsClicked(String number, String id) {
        AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SETTINGS);
        event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "PHYSICAL");
        analyticsTracker.track(getActivity(), event);
        navigator.openCardSettingsScreen(number, id);
    }

    public void onGetItHereClicked() {
        AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        // Unlike the card taps, this event carries no TYPE attribute.
        event.setLabel(AnalyticsEvent.EventLabel.GET_IT_HERE);
        analyticsTracker.track(getActivity(), event);
        navigator.openGetItHereScreen();
    }

    /** A row's first action is bound to no view: the rows' taps are the other actions. */
    @Override
    public void onFirstActionClicked() {
    }

    public interface MyCardsNavigator extends BaseView {
        void openCardSettingsScreen(String cardNumber, String fundSourceId);
        void openVirtualCardSettingsScreen();
        void openLinkCardFlow();
        void openLinkCardScreen();
        void showDialog(String message, String retry);
        void openGetItHereScreen();
    }
}
