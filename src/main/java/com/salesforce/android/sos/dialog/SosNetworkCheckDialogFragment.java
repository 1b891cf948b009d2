/*
 * Shows a horizontal progress dialog while the SOS network test runs and mirrors the test's
 * progress into it. The fragment registers itself as a network test listener when its dialog is
 * built and unregisters in onDestroy, so progress callbacks only arrive while the fragment exists.
 * Progress and maximum are saved into the instance state and read back when the dialog is rebuilt,
 * and the button choice goes to the OnSelectionListener carried in the arguments.
 */
package com.salesforce.android.sos.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosNetworkTestListener;

public class SosNetworkCheckDialogFragment extends SosDialogFragment implements SosNetworkTestListener {
    public ProgressDialog mDialog;

    /**
     * The listener travels as a Serializable in the arguments bundle, so it is recreated along
     * with the fragment's arguments.
     */
    public static SosNetworkCheckDialogFragment newInstance(SosDialogPresenter.OnSelectionListener onSelectionListener) {
        SosNetworkCheckDialogFragment sosNetworkCheckDialogFragment = new SosNetworkCheckDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("onSelectionListener", onSelectionListener);
        sosNetworkCheckDialogFragment.setArguments(bundle);
        return sosNetworkCheckDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        final SosDialogPresenter.Type type = SosDialogPresenter.Type.NETWORK_TEST;
        final SosDialogPresenter.OnSelectionListener onSelectionListener = (SosDialogPresenter.OnSelectionListener) getArguments().get("onSelectionListener");
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE; since only the negative button is added,
                // a tap on it reports false.
                onSelectionListener.onSelectionMade(type, which == -1, activity);
            }
        };
        this.mDialog = new ProgressDialog(activity);
        this.mDialog.setTitle(type.getTitle(activity));
        this.mDialog.setMessage(type.getMessage(activity));
        this.mDialog.setButton(-2, type.getNegativeMessage(activity), clickListener);
        this.mDialog.setProgressStyle(1);
        this.mDialog.setCanceledOnTouchOutside(false);
        this.mDialog.setProgressNumberFormat("");
        // On recreation, restore the last progress and maximum written by onSaveInstanceState; on
        // first creation the dialog starts at its defaults.
        if (savedInstanceState != null) {
            this.mDialog.setProgress(savedInstanceState.getInt("progress"));
            this.mDialog.setMax(savedInstanceState.getInt("max"));
        }
        Sos.addNetworkTestListener(this);
        return this.mDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sos.removeNetworkTestListener(this);
    }

    @Override
    public void onNetworkTestStarted() {
    }

    @Override
    public void onNetworkTestEnded(boolean flag, boolean otherFlag) {
    }

    @Override
    public void onNetworkTestProgress(int progress, int max) {
        // Called by the network test as it advances; for example, progress 3 with max 10 shows the
        // bar at thirty percent.
        this.mDialog.setProgress(progress);
        this.mDialog.setMax(max);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        bundle.putInt("progress", this.mDialog.getProgress());
        bundle.putInt("max", this.mDialog.getMax());
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void setMessage(String message) {
        this.mDialog.setMessage(message);
    }
}
