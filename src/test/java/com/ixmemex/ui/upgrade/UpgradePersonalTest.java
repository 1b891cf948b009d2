/*
 * Covers the personal details step. The first test checks that the name and nationality are filled
 * in for the account, that each Next names only the first gap, and that choosing Salary asks for
 * an employer before the address step opens. It then checks that the date and employer are saved
 * in the shared application. The second test puts the backend into maintenance before the step
 * loads its lists, and expects Retry to load them once the backend is back.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusAddressFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusPersonalFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The personal details start from the account's name and the backend's lists; Next names the
 * first gap in a dialog, a salary asks for the employer, and a complete form goes on to the address.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradePersonalTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theFormNamesTheFirstGapThenGoesOnToTheAddress() throws Exception {
        UpgradePlusPersonalFragment personal = UpgradeHost.toPersonal(backend);
        UpgradePlusActivity upgrade = (UpgradePlusActivity) personal.requireActivity();
        // The name arrives asynchronously, so the test waits for it before checking the other
        // filled fields.
        AppHost.await(() -> "Juan".equals(text(upgrade, R.id.edit_text_first_name)));
        assertEquals("Dela Cruz", text(upgrade, R.id.edit_text_last_name));
        assertEquals("Filipino", text(upgrade, R.id.edit_text_nationality));

        UpgradeHost.tap(upgrade, R.id.view_next);
        // With nothing entered, the date of birth is named first.
        assertEquals("Please enter your date of birth.", UpgradeHost.takeError(upgrade));

        UpgradeHost.pickDate(personal.dateOfBirthDialog, 1990, 5, 17);
        UpgradeHost.type(upgrade, R.id.edit_text_place_of_birth_city, "Quezon City");
        UpgradeHost.choose(personal.incomeSourceDialog, "Salary");
        // Choosing Salary makes the employer field visible.
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.edit_text_employment_detail).getVisibility());
        UpgradeHost.choose(personal.workNatureDialog, "Office work");
        UpgradeHost.tap(upgrade, R.id.view_next);
        // Every other field is filled, so the employer is the only gap left, and the address step
        // must not have opened.
        assertEquals("Please enter your employer or business name.", UpgradeHost.takeError(upgrade));
        assertNull(AppHost.shown(upgrade, UpgradePlusAddressFragment.class));

        UpgradeHost.type(upgrade, R.id.edit_text_employment_detail, "Acme Trading");
        UpgradeHost.tap(upgrade, R.id.view_next);
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusAddressFragment.class) != null);
        // The date picked as May 17, 1990 is stored as "1990-05-17".
        assertEquals("1990-05-17", upgrade.upgradePlus.birthDate);
        assertEquals("Acme Trading", upgrade.upgradePlus.employmentDetail);
    }

    /** The choice lists did not load: the error says why, and Retry loads them once the backend is back. */
    @Test
    public void choiceListsThatDidNotLoadAreAskedForAgain() throws Exception {
        UpgradePlusActivity upgrade = UpgradeHost.open(backend);
        // Maintenance is switched on after the benefits are shown but before Next, so it is the
        // personal step's list request that fails.
        backend.backend.setMaintenance("Back in an hour.");
        UpgradeHost.tap(upgrade, R.id.button_next_benefits);
        AppHost.retryWhenBack(backend, upgrade, "Back in an hour.");
        // The work-nature dialog is set only once the lists have loaded after Retry.
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusPersonalFragment.class).workNatureDialog != null);
        assertEquals("Filipino", text(upgrade, R.id.edit_text_nationality));
    }

    /**
     * Reads a field's current text by view id.
     */
    private static String text(UpgradePlusActivity upgrade, int id) {
        return ((EditText) upgrade.findViewById(id)).getText().toString();
    }
}
