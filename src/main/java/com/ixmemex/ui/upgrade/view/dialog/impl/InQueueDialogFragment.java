/*
 * Shows a closable dialog whose presenter is registered as an Sos listener for as long as the view
 * exists. The presenter is built and attached in onCreate and added to Sos in onViewCreated. It is
 * removed again in onDestroyView or when the close button is pressed. Unlike the other dialogs
 * here, it extends the framework DialogFragment and binds its own views with ButterKnife.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmemex.R;
import com.salesforce.android.sos.api.Sos;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.ui.upgrade.presenter.InQueuePresenter;
import app.core.ui.upgrade.presenter.impl.InQueuePresenterImpl;
import app.core.ui.upgrade.view.dialog.InQueueView;

public class InQueueDialogFragment extends DialogFragment implements InQueueView {
    public InQueuePresenter presenter;

    @Override
    @OnClick(R.id.imagebutton_upgrade_plus_in_queue_dialog_close)
    public void closeDialog() {
        // Removing here stops Sos events reaching the presenter as soon as the user closes;
        // onDestroyView calls removeListener again later.
        Sos.removeListener(presenter);
        // dismissAllowingStateLoss still closes after the activity state is saved, where dismiss
        // would throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // the presenter module has to be present
        if (((AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent()).presenterModule == null) {
            // throw null raises a NullPointerException when the component has no presenter module.
            throw null;
        }
        InQueuePresenterImpl presenterImpl = new InQueuePresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        presenterImpl.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialogfragment_upgrade_plus_in_queue, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ButterKnife.bind uses InQueueDialogFragment_ViewBinding, which routes close taps to
        // closeDialog.
        ButterKnife.bind(this, view);

        // Registered only once the view exists, matching the removal in onDestroyView.
        Sos.addListener(presenter);
    }

    @Override
    public void onDestroyView() {
        Sos.removeListener(presenter);

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; otherwise super.onStart
        // has shown it, so its window can be sized to full width and content height.
        if(dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
