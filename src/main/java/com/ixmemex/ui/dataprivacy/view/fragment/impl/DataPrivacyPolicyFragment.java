/*
 * Shows the first data-privacy step and passes the user's choices up to the hosting activity.
 * onCreate reads the source argument, takes the activity as the DataPrivacyPolicyListener and
 * attaches a new presenter to this fragment. The presenter then works through the view methods
 * getConsents, isEnableAllChecked, showConsentChoices and acceptConsents, and the last two only
 * forward to the listener. A tapped link in the agreement text and both tap handlers all end in
 * listener.openTermsPage. The presenter is detached in onDestroy, so it must not call the view
 * after that.
 */
package com.ixmemex.ui.dataprivacy.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.Consent;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.feature.dataprivacy.presenter.DataPrivacyPolicyPresenter;
import core.app.feature.dataprivacy.presenter.impl.DataPrivacyPolicyPresenterImpl;
import core.app.feature.dataprivacy.view.contract.DataPrivacyPolicyView;

/**
 * The data privacy screen's first step: the terms and conditions and the privacy policy, with
 * links to read them, an "enable all" box for data and personalization, and Agree.
 */
public class DataPrivacyPolicyFragment extends BaseFragment implements DataPrivacyPolicyView {

    /**
     * Both constants are format arguments of the agreement text and are also opened directly by
     * the tap handlers, so the links in the text and the handlers lead to the same pages.
     */
    public static final String TERMS_AND_CONDITIONS_URL = "https://www.wallet.example/terms-and-conditions?in_app=true";
    public static final String PRIVACY_POLICY_URL = "https://www.wallet.example/privacy-policy?in_app=true";

    /** What the host implements. */
    public interface DataPrivacyPolicyListener extends BaseView {
        void showDataAndPersonalization();

        void onConsentsChosen(List<Consent> consents);

        /** Opens a page of the terms in the in-app browser. */
        void openTermsPage(String url);
    }

    public HtmlTextView mHtmlTextViewAgreeSpiel;
    public CheckBox mCheckBoxEnableDataAndPersonalization;
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    public TextView mTextViewVersion;
    public AppBarLayout mAppBarLayout;

    public DataPrivacyPolicyPresenter presenter;
    public DataPrivacyPolicyListener listener;
    /** The flow that asked for the consents, e.g. "settings"; tracked with the agreement. */
    public String source;

    /**
     * Use this rather than the bare constructor: onCreate reads "source" and getConsents reads
     * "consents" through requireArguments, which throws when no arguments were set.
     */
    public static DataPrivacyPolicyFragment newInstance(ArrayList<Consent> consents, String source) {
        DataPrivacyPolicyFragment fragment = new DataPrivacyPolicyFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("consents", consents);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must implement DataPrivacyPolicyListener, or this cast throws
        // ClassCastException as soon as the fragment is created.
        listener = (DataPrivacyPolicyListener) getActivity();
        source = requireArguments().getString("source");

        analyticsTracker = ComponentProvider.getAppComponent().analyticsTrackerProvider.get();
        // The view is attached last, after listener, source and the tracker are set, so any
        // callback the presenter makes while attaching already finds them.
        DataPrivacyPolicyPresenterImpl presenterImpl = new DataPrivacyPolicyPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCollapsingToolbarLayout.setTitle(getString(R.string.data_privacy_title));
        mTextViewVersion.setText(R.string.data_privacy_terms_version);
        // The two URLs fill the placeholders of the agreement string, and the result is set as
        // HTML; a tapped link's url is then sent to listener.openTermsPage, the same path the tap
        // handlers take.
        mHtmlTextViewAgreeSpiel.setTextHTML(getString(R.string.data_privacy_agree_spiel,
                TERMS_AND_CONDITIONS_URL, PRIVACY_POLICY_URL));
        mHtmlTextViewAgreeSpiel.setOnLinkClickListener((url, link) -> listener.openTermsPage(url));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host which fragment is showing each time this one returns to the foreground.
        listener.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // Detached before the superclass teardown, so the presenter drops its reference to this
        // fragment while the fragment is still intact.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.DATA_PRIVACY;
    }

    public void onClickTermsAndConditions() {
        trackEvent(tap(AnalyticsEvent.EventLabel.VIEW_TERMS_AND_CONDITIONS));
        listener.openTermsPage(TERMS_AND_CONDITIONS_URL);
    }

    public void onClickPrivacyPolicy() {
        trackEvent(tap(AnalyticsEvent.EventLabel.VIEW_PRIVACY_POLICY));
        listener.openTermsPage(PRIVACY_POLICY_URL);
    }

    /**
     * Builds a user-initiated TAP event on the DATA_PRIVACY screen with the given label; both link
     * handlers track through it before opening the page.
     */
    private AnalyticsEvent tap(AnalyticsEvent.EventLabel label) {
        AnalyticsEvent event = AnalyticsEvent.create(getAnalyticsScreen()).setLabel(label);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        return event;
    }

    @Override
    public List<Consent> getConsents() {
        // Read from the arguments on every call; a missing or null "consents" entry, e.g. from
        // newInstance(null, source), yields an empty list, so the presenter can iterate without a
        // null check.
        List<Consent> consents = requireArguments().getParcelableArrayList("consents");
        return consents != null ? consents : new ArrayList<>();
    }

    @Override
    public boolean isEnableAllChecked() {
        // Read from the checkbox each time, so the presenter sees the box's state at the moment it
        // asks, not at creation.
        return mCheckBoxEnableDataAndPersonalization.isChecked();
    }

    @Override
    public void showConsentChoices() {
        listener.showDataAndPersonalization();
    }

    @Override
    public void acceptConsents(List<Consent> consents) {
        listener.onConsentsChosen(consents);
    }
}
