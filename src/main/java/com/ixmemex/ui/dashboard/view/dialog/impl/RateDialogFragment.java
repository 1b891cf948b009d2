/*
 * Shows a dialog that asks the user to rate the app and passes the store link to the hosting
 * activity. onCreate injects and attaches the presenter, which later calls rateApp, and onDestroy
 * detaches it. The hosting activity must implement OnRateListener.
 */
package com.ixmemex.ui.dashboard.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import app.main.mvp.dashboard.presenter.RatePresenter;
import app.main.mvp.dashboard.view.dialog.RateView;

public class RateDialogFragment extends BaseDialogFragment implements RateView {

    @Inject
    public RatePresenter presenter;

    public OnRateListener listener;

    public interface OnRateListener {

        void openUrl(String url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hosting activity must implement OnRateListener, or this cast throws
        // ClassCastException.
        listener = (OnRateListener) getActivity();

        ComponentProvider.getInstance()
            .getInboxComponent()
            .inject(this);

        // Attached only after injection, because presenter stays null until inject runs.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_rate, container, false);
    }

    @Override
    public void onDestroy() {
        // Detached before super, so the presenter stops calling this view before the fragment is
        // torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Taps outside the dialog leave it open.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow()
            .requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void rateApp() {
        listener.openUrl("market://details?id=" + getActivity().getPackageName());
    }
}
