package core.app.feature.paybills.view.form.listener;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Opens the day field's list of choices when the field is tapped.
 */
public class DayDialogToggle implements Consumer<Object> {

    public final AlertDialog dialog;

    public DayDialogToggle(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object click) {
        dialog.show();
    }
}
