/*
 * Lets the user pick an origin and a destination stop. The presenter, attached in onViewCreated
 * and started right after, pushes the stop lists into two spinner adapters and tells the view
 * which label to show: a plain hint, or a two-line label of title and stop name. Tapping a label
 * or its icon opens a single-choice dialog backed by the matching adapter, and the chosen row's
 * Stop goes back to the presenter. Touching the label text also shows its icon as pressed.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.common.widget.SpeechBubbleView;
import com.ixmemex.domain.model.$$AutoValue_Stop;
import com.ixmemex.domain.model.Stop;

import app.core.ComponentProvider;
import core.app.feature.travel.module.TravelModule;
import core.app.feature.travel.presenter.OriginDestinationSelectionPresenter;
import core.app.feature.travel.presenter.impl.OriginDestinationSelectionPresenterImpl;
import core.app.feature.travel.view.contract.OriginDestinationSelectionView;
import core.app.feature.travel.view.contract.binder.StopItemBinder;
import core.app.feature.travel.view.support.CustomTypefaceSpan;
import app.core.common.base.BaseFragment;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class OriginDestinationSelectionFragment extends BaseFragment implements OriginDestinationSelectionView {

    public OriginDestinationSelectionPresenter presenter;

    /**
     * Created on the first showOrigins or showDestinations call and reused afterwards; each dialog
     * reads from its adapter, so a list must have been shown before its label is tapped.
     */
    public SingleItemSpinnerAdapter<Stop> originAdapter;
    public SingleItemSpinnerAdapter<Stop> destinationAdapter;

    @BindView(R.id.text_travel_origin_destination_selection_origin) public TextView mTextViewOrigin;
    @BindView(R.id.text_travel_origin_destination_selection_destination) public TextView mTextViewDestination;
    @BindView(R.id.image_view_travel_origin_destination_selection_origin) public ImageView mImageViewOrigin;
    @BindView(R.id.image_view_travel_origin_destination_selection_destination) public ImageView mImageViewDestination;
    @BindView(R.id.text_travel_origin_destination_selection_error) public TextView mTextViewError;
    @BindView(R.id.speech_bubble_travel_origin_destination_selection_error) public SpeechBubbleView mSpeechBubbleView;

    /**
     * Font and appearance spans that buildStopLabel builds once and then shares between the origin
     * and destination labels.
     */
    public CustomTypefaceSpan titleFont;
    public CustomTypefaceSpan subtitleFont;
    public TextAppearanceSpan titleSpan;
    public TextAppearanceSpan subtitleSpan;

    /**
     * Takes the analytics tracker from the app component before building the presenter; a missing
     * travel module ends construction with a NullPointerException.
     */
    public OriginDestinationSelectionFragment() {
        // Wires the presenter from the travel component.
        AppComponent.TravelComponent component = (AppComponent.TravelComponent) ComponentProvider.getInstance().getTravelComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        TravelModule module = component.travelModule;
        AppComponent.getTravelRepository(component.appComponent);
        if (module == null) {
            throw null;
        }
        OriginDestinationSelectionPresenterImpl presenterImpl = new OriginDestinationSelectionPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_origin_destination_selection, container, false);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start() follows attachView so the presenter already has this view when it pushes stops
        // and labels.
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void showOrigins(List<Stop> origins) {
        // The adapter starts empty and is filled by setItems, so later calls reuse the same
        // adapter and only hand it the new list.
        if (originAdapter == null) {
            originAdapter = new SingleItemSpinnerAdapter<>(this.getActivity(), new ArrayList<>(), StopItemBinder.DEFAULT);
        }
        originAdapter.setItems(origins);
    }

    @Override
    public void showDestinations(List<Stop> destinations) {
        if (destinationAdapter == null) {
            destinationAdapter = new SingleItemSpinnerAdapter<>(this.getActivity(), new ArrayList<>(), StopItemBinder.DEFAULT);
        }
        destinationAdapter.setItems(destinations);
    }

    @Override
    public void showOriginHint() {
        // The hint is the bare title string, with no stop name and no spans.
        mTextViewOrigin.setText(R.string.travel_origin);
    }

    @Override
    public void showOrigin(Stop origin) {
        // Shows the title over the stop's name, styled by buildStopLabel.
        mTextViewOrigin.setText(buildStopLabel(getString(R.string.travel_origin), (($$AutoValue_Stop) origin).name));
    }

    @Override
    public void showDestinationHint() {
        mTextViewDestination.setText(R.string.travel_destination);
    }

    @Override
    public void showDestination(Stop destination) {
        mTextViewDestination.setText(buildStopLabel(getString(R.string.travel_destination), (($$AutoValue_Stop) destination).name));
    }

    @Override
    public void clearError() {
        mSpeechBubbleView.setStroke(Color.LTGRAY, 0.0F);
        mTextViewError.setVisibility(View.GONE);
    }

    @OnClick({R.id.text_travel_origin_destination_selection_destination, R.id.image_view_travel_origin_destination_selection_destination})
    public void onClickDestination() {
        // The rows come from destinationAdapter as it is at the time of the click, and picking one
        // calls onDestinationChosen.
        DialogInterface.OnClickListener listener = this::onDestinationChosen;
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setAdapter(destinationAdapter, listener)
                .create();
        // Single choice mode lets the list mark one row as checked.
        dialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        dialog.show();
    }

    @OnClick({R.id.text_travel_origin_destination_selection_origin, R.id.image_view_travel_origin_destination_selection_origin})
    public void onClickOrigin() {
        DialogInterface.OnClickListener listener = this::onOriginChosen;
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setAdapter(originAdapter, listener)
                .create();
        dialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        dialog.show();
    }

    public void onDestinationChosen(DialogInterface dialog, int which) {
        // which is the row position, so it indexes the adapter's items directly: the third row
        // gives which = 2 and items.get(2). The list must not change while the dialog is open.
        presenter.selectDestination(destinationAdapter.items.get(which));
        dialog.dismiss();
    }

    public void onOriginChosen(DialogInterface dialog, int which) {
        presenter.selectOrigin(originAdapter.items.get(which));
        // Closes the dialog once the presenter has the stop.
        dialog.dismiss();
    }

    /**
     * Joins a styled title and a styled subtitle with a newline. For title "From" and subtitle
     * "Central" the result is "From\nCentral": the title spans cover offsets 0 to 4, the newline
     * sits at 4, and the subtitle spans, set on 0 to 7 of their own string, land on 5 to 12 once
     * appended.
     */
    public final CharSequence buildStopLabel(String title, String subtitle) {
        // Spans are built on the first call that has a Context and are reused after that; without
        // a Context they stay null.
        if (titleSpan == null && getContext() != null) {
            Context context = getContext();
            titleSpan = new TextAppearanceSpan(context, R.style.TextAppearance_Travel_StopTitle);
            subtitleSpan = new TextAppearanceSpan(context, R.style.TextAppearance_Travel_StopName);
            titleFont = new CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.font_travel_title));
            subtitleFont = new CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.font_travel_subtitle));
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString spannedTitle = new SpannableString(title);
        // INCLUSIVE_EXCLUSIVE grows the span over text inserted at its start but not over text
        // inserted at its end.
        spannedTitle.setSpan(titleSpan, 0, spannedTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannedTitle.setSpan(titleFont, 0, spannedTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannedTitle);

        builder.append("\n");

        SpannableString spannedSubtitle = new SpannableString(subtitle);
        spannedSubtitle.setSpan(subtitleSpan, 0, spannedSubtitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannedSubtitle.setSpan(subtitleFont, 0, spannedSubtitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannedSubtitle);

        return builder;
    }

    @OnTouch(R.id.text_travel_origin_destination_selection_destination)
    public boolean onDestinationTextTouched(MotionEvent event) {
        // Mirrors the text's touch state onto its icon: down presses it, and up or cancel releases
        // it; other actions such as move leave it as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mImageViewDestination.setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mImageViewDestination.setPressed(false);
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // and opens the dialog.
        return false;
    }

    @OnTouch(R.id.text_travel_origin_destination_selection_origin)
    public boolean onOriginTextTouched(MotionEvent event) {
        // Same as the destination handler, for the origin icon.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mImageViewOrigin.setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mImageViewOrigin.setPressed(false);
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs APPEAR on each resume, as the other selection screens do.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.sendFirebaseLogs = true;
        trackEvent(event);
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getSelectionType() {
        // Tags analytics from this screen as STOPS.
        return AnalyticsEvent.AnalyticsScreen.STOPS;
    }
}
