/*
 * Base for SOS dialog fragments. It cannot be cancelled, and it closes itself on resume if no
 * session is active.
 */
package com.salesforce.android.sos.dialog;

import android.app.DialogFragment;
import android.os.Bundle;

import com.salesforce.android.sos.api.Sos;

public abstract class SosDialogFragment extends DialogFragment {

    public abstract void setMessage(String message);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Sos.isSessionActive()) {
            dismiss();
        }
    }
}
