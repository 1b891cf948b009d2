/*
 * Builds the consent step's checkboxes. onViewCreated adds one CheckBox per consent from the
 * arguments to the consent group, labelled from the consent's name and tagged with that name. The
 * DataAndPersonalizationView methods set all boxes at once, read them back as new Consent objects,
 * and pass the chosen list to the host activity, which must implement
 * DataAndPersonalizationListener. The presenter is attached in onCreate and detached in onDestroy.
 * Checked states survive recreation through a boolean array that onSaveInstanceState writes and
 * the next onViewCreated reads by position.
 */
package com.ixmemex.ui.dataprivacy.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.Consent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.feature.dataprivacy.presenter.DataAndPersonalizationPresenter;
import core.app.feature.dataprivacy.presenter.impl.DataAndPersonalizationPresenterImpl;
import core.app.feature.dataprivacy.view.contract.DataAndPersonalizationView;

/**
 * The data privacy screen's second step: a box per consent (data use and personalization), an
 * "enable all" box that sets them all, and Next.
 */
public class DataAndPersonalizationFragment extends BaseFragment implements DataAndPersonalizationView {

    /** What the host implements. */
    public interface DataAndPersonalizationListener extends BaseView {
        void onConsentsChosen(List<Consent> consents);
    }

    public LinearLayout mLinearLayoutConsentGroup;
    public CheckBox mCheckBoxEnableDataAndPersonalization;
    public Button mNextButton;

    public DataAndPersonalizationPresenter presenter;
    public DataAndPersonalizationListener listener;

    public static DataAndPersonalizationFragment newInstance(ArrayList<Consent> consents) {
        DataAndPersonalizationFragment fragment = new DataAndPersonalizationFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("consents", consents);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (DataAndPersonalizationListener) getActivity();

        analyticsTracker = ComponentProvider.getAppComponent().analyticsTrackerProvider.get();
        DataAndPersonalizationPresenterImpl presenterImpl = new DataAndPersonalizationPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_and_personalization, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Consent> consents = requireArguments().getParcelableArrayList("consents");
        // The boxes are created in code without ids, so the platform does not restore their
        // checked state; this saved array does that instead.
        boolean[] checked = savedInstanceState != null ? savedInstanceState.getBooleanArray("consentsChecked") : null;
        // Missing consents produce no boxes rather than a failure.
        for (Consent consent : consents != null ? consents : new ArrayList<Consent>()) {
            CheckBox box = new CheckBox(requireContext());
            box.setText(label(consent.name));
            box.setTag(consent.name);
            // The index is the box's position in the group, the same position onSaveInstanceState
            // stored it under. Example: a saved [true, false] with three consents restores the
            // first two boxes and gives the third its consent's accepted value.
            int index = mLinearLayoutConsentGroup.getChildCount();
            box.setChecked(checked != null && index < checked.length ? checked[index] : consent.accepted);
            mLinearLayoutConsentGroup.addView(box);
        }
    }

    /** A consent's name as the user reads it: "personalized_offers" shows as "Personalized offers". */
    private static String label(String name) {
        // Only underscores become spaces, and only the first character is upper-cased, using
        // Locale.ROOT so the device language cannot change the result. "data_USE" gives "Data
        // USE", and an empty name stays empty.
        String words = name.replace('_', ' ');
        return words.isEmpty() ? words : words.substring(0, 1).toUpperCase(Locale.ROOT) + words.substring(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // When no group is bound, nothing is saved, and the next onViewCreated falls back to each
        // consent's accepted value.
        if (mLinearLayoutConsentGroup != null) {
            boolean[] checked = new boolean[mLinearLayoutConsentGroup.getChildCount()];
            for (int i = 0; i < checked.length; i++) {
                checked[i] = ((CheckBox) mLinearLayoutConsentGroup.getChildAt(i)).isChecked();
            }
            outState.putBooleanArray("consentsChecked", checked);
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.DATA_PRIVACY;
    }

    @Override
    public void setAllConsentsChecked(boolean checked) {
        // Sets every box in the group, which means one per consent from the arguments.
        for (int i = 0; i < mLinearLayoutConsentGroup.getChildCount(); i++) {
            ((CheckBox) mLinearLayoutConsentGroup.getChildAt(i)).setChecked(checked);
        }
    }

    @Override
    public List<Consent> getChosenConsents() {
        List<Consent> chosen = new ArrayList<>();
        for (int i = 0; i < mLinearLayoutConsentGroup.getChildCount(); i++) {
            CheckBox box = (CheckBox) mLinearLayoutConsentGroup.getChildAt(i);
            // Each Consent is rebuilt from the box's tag, which holds the name, and from its
            // checked state, in the order the boxes were added.
            chosen.add(new Consent((String) box.getTag(), box.isChecked()));
        }
        return chosen;
    }

    @Override
    public void acceptConsents(List<Consent> consents) {
        // In DataPrivacyActivity, a host of this step, the list becomes the result map and the
        // screen finishes.
        listener.onConsentsChosen(consents);
    }
}
