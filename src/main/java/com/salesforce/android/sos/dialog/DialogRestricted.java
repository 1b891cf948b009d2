package com.salesforce.android.sos.dialog;

/**
 * If your {@link android.app.Activity} requires to restrict the types of dialogs that make sense contextually.
 * Managed using {@link DialogController}.
 */
public interface DialogRestricted {

    /**
     * Override the logic to return true or false depending on what dialog actions are expected to
     * occur within this Activity.
     * @param action Action attempting to be executed.
     * @return True if the action is allowed to execute.
     */
    boolean isDialogActionSupported(DialogAction action);
}
