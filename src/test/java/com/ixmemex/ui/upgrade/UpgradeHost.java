/*
 * Drives Upgrade Plus the way a user does, for the tests in this package: open logs in and follows
 * the upgrade link, and toPersonal and toAddress each build on the step before, filling the form
 * and tapping Next. Each step waits until its fragment shows and one of its choice dialogs is
 * non-null, so that step's lists have loaded before the caller uses them. The tap, type, choose,
 * pickDate and takeError helpers act on the shown activity's views and dialogs, and all but type
 * idle the main looper so the app's reaction has run before the caller asserts.
 */
package com.ixmemex.ui.upgrade;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusAddressFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusBenefitsFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusPersonalFragment;

/** Opens Upgrade Plus as Juan (whose profile is not on the "v2" flow) does: logged in, then the upgrade link. */
final class UpgradeHost {

    private UpgradeHost() {
    }

    static UpgradePlusActivity open(AppHost.Backend backend) throws Exception {
        UpgradePlusActivity upgrade = (UpgradePlusActivity) AppHost.open(AppHost.logIn(backend),
                (navigator, from) -> navigator.navigateToUpgrade(from, true));
        // Waits until the benefits fragment shows, so callers can tap its Next button at once.
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusBenefitsFragment.class) != null);
        return upgrade;
    }

    /** Past the benefits: the personal details form, its lists loaded. */
    static UpgradePlusPersonalFragment toPersonal(AppHost.Backend backend) throws Exception {
        UpgradePlusActivity upgrade = open(backend);
        tap(upgrade, R.id.button_next_benefits);
        // The fragment is checked before its dialog so the second lookup never runs on a null; a
        // non-null workNatureDialog is taken as the sign that the backend's lists have arrived.
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusPersonalFragment.class) != null
                && AppHost.shown(upgrade, UpgradePlusPersonalFragment.class).workNatureDialog != null);
        return AppHost.shown(upgrade, UpgradePlusPersonalFragment.class);
    }

    /** Fills the personal details of an adult (born 1990) in office work for a salary: the address form shows. */
    static UpgradePlusAddressFragment toAddress(AppHost.Backend backend) throws Exception {
        UpgradePlusPersonalFragment personal = toPersonal(backend);
        UpgradePlusActivity upgrade = (UpgradePlusActivity) personal.requireActivity();
        // The month is one-based here: May 17 ends up stored as "1990-05-17".
        pickDate(personal.dateOfBirthDialog, 1990, 5, 17);
        type(upgrade, R.id.edit_text_place_of_birth_city, "Quezon City");
        choose(personal.incomeSourceDialog, "Salary");
        type(upgrade, R.id.edit_text_employment_detail, "Acme Trading");
        choose(personal.workNatureDialog, "Office work");
        tap(upgrade, R.id.view_next);
        // The permanent-country dialog being set marks the address step's country list as loaded.
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusAddressFragment.class) != null
                && AppHost.shown(upgrade, UpgradePlusAddressFragment.class).permanentCountryDialog != null);
        return AppHost.shown(upgrade, UpgradePlusAddressFragment.class);
    }

    static void tap(UpgradePlusActivity upgrade, int id) {
        // A real click, so the view's own listener and the step's checks run.
        upgrade.findViewById(id).performClick();
        AppHost.idle();
    }

    /**
     * Sets the text straight on the field and, unlike tap, runs no idle afterwards.
     */
    static void type(UpgradePlusActivity upgrade, int id, String text) {
        ((EditText) upgrade.findViewById(id)).setText(text);
    }

    /** The error the screen shows, closed again so the next one can show. */
    static String takeError(UpgradePlusActivity upgrade) {
        // The message is read before the dialog is dismissed; with no error dialog shown, nothing
        // is dismissed and the message is returned as is.
        String message = AppHost.shownError(upgrade);
        DialogFragment dialog = AppHost.shownDialog(upgrade, "error_dialog");
        if (dialog != null) {
            dialog.dismiss();
            AppHost.idle();
        }
        return message;
    }

    @SuppressWarnings("unchecked")
    static void choose(AlertDialog dialog, String label) {
        // The list view and its adapter exist only once the dialog has been shown and the looper
        // idled.
        dialog.show();
        AppHost.idle();
        ListView list = dialog.getListView();
        SingleItemSpinnerAdapter<?> rows = (SingleItemSpinnerAdapter<?>) list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows are matched by the label the adapter's own provider gives them; the cast is
            // unchecked because the adapter's item type is unknown here.
            if (label.equals(((SingleItemSpinnerAdapter.LabelProvider<Object>) rows.labelProvider).getLabel(rows.getItem(i)))) {
                // Clicks the first row whose label matches; later duplicates are ignored.
                list.performItemClick(rows.getView(i, null, list), i, i);
                AppHost.idle();
                return;
            }
        }
        // Fails the test if no row has that label, for instance when the list did not load.
        throw new AssertionError("no " + label + " to choose");
    }

    static void pickDate(DatePickerDialog dialog, int year, int month, int day) {
        dialog.show();
        // DatePickerDialog counts months from zero, so 5 becomes 4, which is May.
        dialog.updateDate(year, month - 1, day);
        // The positive button hands the date to the app's own listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }
}
