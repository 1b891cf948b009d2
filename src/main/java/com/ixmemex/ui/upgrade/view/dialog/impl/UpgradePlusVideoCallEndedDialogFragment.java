/*
 * Shows a dialog with done and call-again choices, whose actions are handled in the binding class.
 * onCreate fetches the analytics tracker, then builds and attaches a presenter that takes no
 * dependencies. onCreateView locks the dialog and removes its title before inflating, and onStart
 * sizes the window.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import app.core.base.view.DialogView;
import core.app.di.component.AppComponent;
import app.core.ui.upgrade.presenter.UpgradePlusVideoCallEndedPresenter;
import app.core.ui.upgrade.presenter.impl.UpgradePlusVideoCallEndedPresenterImpl;

public class UpgradePlusVideoCallEndedDialogFragment extends BaseDialogFragment implements DialogView {
    /**
     * Declares no methods; the binding class casts callbacks to UpgradePlusVideoCallFragment to
     * reach that fragment's host and presenter.
     */
    public interface Callbacks {
    }

    /**
     * Not assigned in this class; it must hold an UpgradePlusVideoCallFragment before either
     * button is tapped.
     */
    public Callbacks callbacks;
    public UpgradePlusVideoCallEndedPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent.UpgradeComponentImpl component =
                (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // the presenter module has to be present
        if (component.presenterModule == null) {
            // throw null raises a NullPointerException when no presenter module is set.
            throw null;
        }
        UpgradePlusVideoCallEndedPresenterImpl presenterImpl = new UpgradePlusVideoCallEndedPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // requestFeature must run before content is set on the dialog's window, which
        // DialogFragment does only after onCreateView returns, so it is called before inflating.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.dialog_upgrade_plus_video_call_ended, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // With no dialog there is nothing to size; otherwise super.onStart has shown it, so the
        // window is set to full width and content height.
        if(dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
