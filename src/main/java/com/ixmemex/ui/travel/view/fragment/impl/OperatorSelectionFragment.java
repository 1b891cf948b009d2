/*
 * Shows the operators as a radio group for the user to pick one, and passes the choice to a
 * presenter that the constructor builds with the travel repository from the travel component. Once
 * the view exists, the fragment binds its views, attaches itself to the presenter, registers as
 * the group's listener and starts the presenter, which then calls back through the view contract
 * to fill the group or clear the error. Done, retry and error events go on to the parent fragment,
 * which must implement Callback.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.common.widget.SpeechBubbleView;
import com.ixmemex.domain.model.$$AutoValue_Operator;
import com.ixmemex.domain.model.Operator;
import com.ixmemex.ui.travel.view.widget.TravelSelectionRadioButton;
import com.ixmemex.ui.travel.view.widget.TravelSelectionRadioGroup;

import app.core.ComponentProvider;
import core.app.feature.travel.module.TravelModule;
import core.app.feature.travel.presenter.OperatorSelectionPresenter;
import core.app.feature.travel.presenter.impl.OperatorSelectionPresenterImpl;
import core.app.feature.travel.view.contract.OperatorSelectionView;
import core.app.feature.travel.view.support.TravelError;
import app.core.common.base.BaseFragment;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.data.repository.TravelRepository;

import java.util.ArrayList;
import java.util.List;

public class OperatorSelectionFragment extends BaseFragment implements OperatorSelectionView, TravelSelectionRadioGroup.GroupSelectionListener {

    /**
     * Implemented by the parent fragment, which receives the end of the selection and any retry or
     * error requests.
     */
    public interface Callback {
        void onDone();
        void onRetry();
        void onErrorResult(int requestId, String error, TravelError errorType);
    }

    public OperatorSelectionPresenter presenter;

    @BindView(R.id.text_travel_operator_selection_error) public TextView mTextViewError;
    @BindView(R.id.radio_group_travel_operator_selection) public TravelSelectionRadioGroup mRadioGroup;
    @BindView(R.id.speech_bubble_travel_operator_selection_error) public SpeechBubbleView mSpeechBubbleView;

    public Callback listener;

    /**
     * Runs on every instantiation, so the travel component must already exist when the fragment is
     * created; a missing travel module ends construction with a NullPointerException.
     */
    public OperatorSelectionFragment() {
        // Wires the presenter from the travel component.
        AppComponent.TravelComponent component = (AppComponent.TravelComponent) ComponentProvider.getInstance().getTravelComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        TravelModule module = component.travelModule;
        TravelRepository repository = AppComponent.getTravelRepository(component.appComponent);
        if (module == null) {
            throw null;
        }
        OperatorSelectionPresenterImpl presenterImpl = new OperatorSelectionPresenterImpl(repository);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The parent must implement Callback or this cast throws ClassCastException; a fragment
        // with no parent fragment leaves listener null.
        this.listener = (Callback) getParentFragment();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_travel_operator_selection, container, false);
    }

    @Override
    public void onDestroy() {
        // With the parent dropped here, onDone, onRetry and onErrorResult may only be reached
        // between onCreate and onDestroy.
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaches while the views still exist, pairing with the attachView call in onViewCreated.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because attachView and start may already call showOperators or
        // clearError, which use the bound fields.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        mRadioGroup.setRadioGroupCallback(this);
        // start() runs last so the group already has its listener when the presenter first fills
        // it.
        presenter.start();
    }

    @Override
    public void showOperators(List<Operator> operators, Operator selected) {
        // The group gets a fresh copy, never the presenter's own list object.
        mRadioGroup.populate(new ArrayList<>(operators), selected);
    }

    @Override
    public void clearError() {
        // Resets the bubble outline to a zero-width light gray stroke and hides the message; the
        // bubble itself is left shown.
        mSpeechBubbleView.setStroke(Color.LTGRAY, 0.0F);
        mTextViewError.setVisibility(View.GONE);
    }

    @Override
    public void onDone() {
        listener.onDone();
    }

    @Override
    public int getSelectedIconResId() {
        // Each icon getter returns one fixed drawable, one per state: selected, default and
        // disabled.
        return R.drawable.ic_travel_operator_selected;
    }

    @Override
    public int getDefaultIconResId() {
        return R.drawable.ic_travel_operator_default;
    }

    @Override
    public int getDisabledIconResId() {
        return R.drawable.ic_travel_operator_disabled;
    }

    @Override
    public void onRetry() {
        listener.onRetry();
    }

    @Override
    public void onErrorResult(int requestId, String error, TravelError errorType) {
        listener.onErrorResult(requestId, error, errorType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an APPEAR event on every resume, not only the first display, with the Firebase flag
        // set.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.sendFirebaseLogs = true;
        trackEvent(event);
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getSelectionType() {
        // Tags analytics from this screen as OPERATORS.
        return AnalyticsEvent.AnalyticsScreen.OPERATORS;
    }

    @Override
    public void onItemChecked(Object item) {
        // Every item in the group came from showOperators, so the cast to Operator holds.
        presenter.selectOperator((Operator)item);
    }

    @Override
    public void onItemBound(TravelSelectionRadioButton item, Object data) {
        Operator data1 = (Operator) data;
        // The label is the operator's name, and the presenter decides which icon this operator
        // gets.
        item.setText((($$AutoValue_Operator) data1).name);
        item.setImageResource(presenter.getOperatorIcon(data1));
    }
}
