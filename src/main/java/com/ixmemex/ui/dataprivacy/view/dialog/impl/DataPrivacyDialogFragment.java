/*
 * A dialog that holds the consents and source it was created with and reports acceptance to its
 * activity. newInstance stores both in the arguments. onCreate requires the activity to implement
 * DataPrivacyDialogListener and attaches a new presenter, which onDestroy detaches. getConsents
 * and getSource expose the arguments through the DataPrivacyDialogView contract.
 * onConsentsAccepted, the contract's acceptance callback, forwards the consents with the source to
 * the activity and dismisses the dialog.
 */
package com.ixmemex.ui.dataprivacy.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Consent;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import core.app.feature.dataprivacy.presenter.DataPrivacyDialogPresenter;
import core.app.feature.dataprivacy.presenter.impl.DataPrivacyDialogPresenterImpl;
import core.app.feature.dataprivacy.view.contract.DataPrivacyDialogView;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user to agree to the data privacy terms. OK gives the consents it was shown with and
 * hands them, with the "source" it was opened from, to the activity behind it.
 */
public class DataPrivacyDialogFragment extends BaseDialogFragment implements DataPrivacyDialogView {

    /** What the activity that shows the dialog implements to get the answers. */
    public interface DataPrivacyDialogListener {
        void onConsentsAccepted(List<Consent> consents, String source);
    }

    @BindView(R.id.data_privacy_title_)
    public TextView mTextViewTitle;

    public DataPrivacyDialogPresenter presenter;
    public DataPrivacyDialogListener listener;

    public static DataPrivacyDialogFragment newInstance(List<Consent> consents, String source) {
        DataPrivacyDialogFragment fragment = new DataPrivacyDialogFragment();
        Bundle args = new Bundle();
        // The consents are copied into an ArrayList, the type putParcelableArrayList takes, so any
        // List can be passed in, and later adds or removes on the caller's list do not reach the
        // arguments.
        args.putParcelableArrayList("consents", new ArrayList<>(consents));
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (DataPrivacyDialogListener) getActivity();

        analyticsTracker = ComponentProvider.getAppComponent().analyticsTrackerProvider.get();
        DataPrivacyDialogPresenterImpl presenterImpl = new DataPrivacyDialogPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // The presenter stays attached from here until onDestroy detaches it.
        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_data_privacy, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public List<Consent> getConsents() {
        Bundle args = getArguments();
        // Never returns null: missing arguments and a missing list both give an empty list.
        List<Consent> consents = args != null ? args.getParcelableArrayList("consents") : null;
        return consents != null ? consents : new ArrayList<>();
    }

    @Override
    public String getSource() {
        Bundle args = getArguments();
        // Returns null when there are no arguments or no source was given, and that null reaches
        // the listener unchanged.
        return args != null ? args.getString("source") : null;
    }

    @Override
    public void onConsentsAccepted(List<Consent> consents) {
        // Forwards the consents before dismissing, while the listener taken in onCreate is still
        // the host activity.
        listener.onConsentsAccepted(consents, getSource());
        dismiss();
    }
}
