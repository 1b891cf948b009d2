/*
 * Offers the routes as a radio group and passes the checked route to a presenter built with the
 * travel repository. After the views are bound, the fragment attaches to the presenter, registers
 * as the group's listener and starts the presenter. The presenter fills the group through
 * showRoutes and switches between a progress bar and the list with showLoading and showContent.
 * Retry and error events go on to the parent fragment through Callback.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.common.widget.SpeechBubbleView;
import com.ixmemex.domain.model.$$AutoValue_Route;
import com.ixmemex.domain.model.Route;
import com.ixmemex.ui.travel.view.widget.TravelSelectionRadioButton;
import com.ixmemex.ui.travel.view.widget.TravelSelectionRadioGroup;

import app.core.ComponentProvider;
import core.app.feature.travel.module.TravelModule;
import core.app.feature.travel.presenter.RouteSelectionPresenter;
import core.app.feature.travel.presenter.impl.RouteSelectionPresenterImpl;
import core.app.feature.travel.view.contract.RouteSelectionView;
import core.app.feature.travel.view.support.TravelError;
import app.core.common.base.BaseFragment;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.data.repository.TravelRepository;

import java.util.ArrayList;
import java.util.List;

public class RouteSelectionFragment extends BaseFragment implements RouteSelectionView, TravelSelectionRadioGroup.GroupSelectionListener {

    public RouteSelectionPresenter presenter;

    @BindView(R.id.text_travel_route_selection_error) public TextView mTextViewError;
    @BindView(R.id.progress_bar_travel_route_selection_loading) public ProgressBar mProgressBar;
    @BindView(R.id.radio_group_travel_route_selection) public TravelSelectionRadioGroup mRadioGroup;
    @BindView(R.id.speech_bubble_travel_route_selection_error) public SpeechBubbleView mSpeechBubbleView;

    public Callback listener;

    /**
     * Implemented by the parent fragment; unlike the operator screen, there is no completion call.
     */
    public interface Callback {
        void onRetry();
        void onErrorResult(int requestId, String error, TravelError errorType);
    }

    /**
     * Needs the travel component to exist at construction; a missing travel module ends
     * construction with a NullPointerException.
     */
    public RouteSelectionFragment() {
        // Wires the presenter from the travel component.
        AppComponent.TravelComponent component = (AppComponent.TravelComponent) ComponentProvider.getInstance().getTravelComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        TravelModule module = component.travelModule;
        TravelRepository repository = AppComponent.getTravelRepository(component.appComponent);
        if (module == null) {
            throw null;
        }
        RouteSelectionPresenterImpl presenterImpl = new RouteSelectionPresenterImpl(repository);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The parent must implement Callback or this cast throws; with no parent fragment,
        // listener stays null.
        this.listener = (Callback) getParentFragment();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_route_selection, container, false);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before attachView and start, since the presenter's first calls, such as
        // showLoading, use these fields.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        mRadioGroup.setRadioGroupCallback(this);
        // Started last so the group already reports checks to this fragment.
        presenter.start();
    }

    @Override
    public void showRoutes(List<Route> items, Route selected) {
        // The group gets its own copy of the list.
        mRadioGroup.populate(new ArrayList<>(items), selected);
    }

    @Override
    public void clearError() {
        // Resets the outline to a zero-width light gray stroke and hides the message, leaving the
        // bubble shown.
        mSpeechBubbleView.setStroke(Color.LTGRAY, 0.0F);
        mTextViewError.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // showLoading and showContent are exact opposites: of the progress bar and the group, one
        // is visible and the other gone.
        mProgressBar.setVisibility(View.VISIBLE);
        mRadioGroup.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        mRadioGroup.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {
        // Forwards to the parent; listener is only set from onCreate on.
        listener.onRetry();
    }

    @Override
    public void onErrorResult(int requestId, String error, TravelError errorType) {
        listener.onErrorResult(requestId, error, errorType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs APPEAR on every resume, with the Firebase flag set.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.sendFirebaseLogs = true;
        trackEvent(event);
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getSelectionType() {
        // Tags analytics from this screen as ROUTES.
        return AnalyticsEvent.AnalyticsScreen.ROUTES;
    }

    @Override
    public void onItemChecked(Object item) {
        // Items only come from showRoutes, so each one is a Route.
        presenter.selectRoute((Route)item);
    }

    @Override
    public void onItemBound(TravelSelectionRadioButton item, Object data) {
        Route data1 = (Route) data;
        item.setText((($$AutoValue_Route) data1).name);
        // Every route gets the same fixed icon.
        item.setImageResource(R.drawable.ic_travel_route);
    }
}
