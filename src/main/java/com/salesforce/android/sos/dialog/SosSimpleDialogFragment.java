/*
 * Shows a one-off SOS dialog whose title, message and buttons come from the
 * SosDialogPresenter.Type stored in the arguments. onCreateDialog picks a progress dialog for one
 * type and a themed alert for the rest, and both route button taps to the OnSelectionListener from
 * the arguments. Messages pushed through setMessage are remembered, saved in the instance state
 * and preferred over the type's default text when the dialog is rebuilt.
 */
package com.salesforce.android.sos.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.salesforce.android.sos.R;

public class SosSimpleDialogFragment extends SosDialogFragment {
    public AlertDialog mDialog;
    public String mMessage;
    public SosDialogPresenter.Type mType;

    public static SosSimpleDialogFragment newInstance(SosDialogPresenter.Type type, SosDialogPresenter.OnSelectionListener onSelectionListener) {
        SosSimpleDialogFragment sosSimpleDialogFragment = new SosSimpleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("onSelectionListener", onSelectionListener);
        sosSimpleDialogFragment.setArguments(bundle);
        return sosSimpleDialogFragment;
    }

    /**
     * Adds each button only when the type supplies a label for it, so a type with neither label
     * shows no buttons; both buttons share one click listener, which tells them apart by the
     * button id.
     */
    private AlertDialog showAlert(SosDialogPresenter.Type type, String str, Activity activity, DialogInterface.OnClickListener onClickListener) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, R.style.SosDialogTheme);
        AlertDialog.Builder message = new AlertDialog.Builder(contextThemeWrapper).setTitle(type.getTitle(activity)).setMessage(str);
        if (type.getPositiveMessage(activity) != null) {
            message.setPositiveButton(type.getPositiveMessage(activity), onClickListener);
        }
        if (type.getNegativeMessage(activity) != null) {
            message.setNegativeButton(type.getNegativeMessage(activity), onClickListener);
        }
        AlertDialog create = message.create();
        create.setCanceledOnTouchOutside(false);
        return create;
    }

    /**
     * ProgressDialog is a subclass of AlertDialog, which lets this result be stored in the same
     * mDialog field; -1 and -2 are the positive and negative button ids.
     */
    private AlertDialog showProgress(SosDialogPresenter.Type type, String str, Activity activity, DialogInterface.OnClickListener onClickListener) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(type.getTitle(activity));
        progressDialog.setMessage(str);
        if (type.getPositiveMessage(activity) != null) {
            progressDialog.setButton(-1, type.getPositiveMessage(activity), onClickListener);
        }
        if (type.getNegativeMessage(activity) != null) {
            progressDialog.setButton(-2, type.getNegativeMessage(activity), onClickListener);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.mType = (SosDialogPresenter.Type) getArguments().get("type");
        final SosDialogPresenter.OnSelectionListener onSelectionListener = (SosDialogPresenter.OnSelectionListener) getArguments().get("onSelectionListener");
        final Activity activity = getActivity();
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // mType is read when the click happens; which == -1 means the positive button.
                onSelectionListener.onSelectionMade(SosSimpleDialogFragment.this.mType, which == -1, activity);
            }
        };
        String message = this.mType.getMessage(activity);
        // A saved message replaces the default text only if one was saved; before any setMessage
        // call mMessage is null, so the type's own message is used.
        if (bundle != null) {
            this.mMessage = bundle.getString("message");
            if (this.mMessage != null) {
                message = this.mMessage;
            }
        }
        SosDialogPresenter.Type type = this.mType;
        // Ordinal 2 is the connecting status, shown as a progress dialog
        if (type.ordinal() != 2) {
            this.mDialog = showAlert(type, message, activity, clickListener);
        } else {
            this.mDialog = showProgress(type, message, activity, clickListener);
        }
        return this.mDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // This may store null when no message was ever set, which onCreateDialog treats as keeping
        // the default.
        bundle.putString("message", this.mMessage);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void setMessage(String str) {
        this.mMessage = str;
        // The message is stored even when no dialog exists yet; a dialog built later only picks it
        // up through saved state.
        AlertDialog alertDialog = this.mDialog;
        if (alertDialog != null) {
            alertDialog.setMessage(str);
        }
    }
}
