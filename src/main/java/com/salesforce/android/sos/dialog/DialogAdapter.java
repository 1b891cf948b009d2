package com.salesforce.android.sos.dialog;

import android.app.Activity;

/**
 * Basic implementation of the {@link SosDialogPresenter.OnSelectionListener} to route the
 * selection back to the {@link DialogController}.
 */
public class DialogAdapter implements SosDialogPresenter.OnSelectionListener {

    /**
     * Static, so every listener handed to a dialog reaches the live controller. Null before setup
     * and after teardown.
     */
    public static DialogController sDialogController;

    public static void setDialogController(DialogController dialogController) {
        sDialogController = dialogController;
    }

    @Override
    public void onSelectionMade(SosDialogPresenter.Type type, boolean positive, Activity activity) {
        // Read once into a local so that the null check and the call see the same controller.
        DialogController dialogController = sDialogController;
        if (dialogController != null) {
            // Selections arriving while no controller is set are dropped.
            dialogController.onSelectionMade(type, positive);
        }
    }
}
