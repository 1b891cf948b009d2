package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusAddressFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The permanent address is the present one until the box is cleared; then its own fields,
 * hint and errors show (the permanent ones, not the present address's).
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAddressTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void aSeparatePermanentAddressHasItsOwnHintAndErrors() throws Exception {
        UpgradePlusAddressFragment address = UpgradeHost.toAddress(backend);
        UpgradePlusActivity upgrade = (UpgradePlusActivity) address.requireActivity();
        assertEquals(View.GONE, upgrade.findViewById(R.id.view_permanent_address).getVisibility());
        assertEquals("Philippines", ((EditText) upgrade.findViewById(R.id.edit_text_present_address_country)).getText().toString());

        UpgradeHost.tap(upgrade, R.id.button_next_address);
        assertEquals("Please enter your present address and zip code.", UpgradeHost.takeError(upgrade));

        UpgradeHost.type(upgrade, R.id.edit_text_present_address_line1, "12 Rizal St");
        UpgradeHost.type(upgrade, R.id.edit_text_present_address_zip_code, "1100");
        address.mCheckBoxCompatPermanentAddress.setChecked(false);
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.view_permanent_address).getVisibility());
        assertEquals("Permanent address (house no., street)", address.mEditTextPermanentAddressLine1.getHint().toString());

        UpgradeHost.type(upgrade, R.id.edit_text_permanent_address_line1, "Blk 3 @ Lot 9");
        UpgradeHost.type(upgrade, R.id.edit_text_permanent_address_zip_code, "4000");
        UpgradeHost.tap(upgrade, R.id.button_next_address);
        assertEquals("Your permanent address has characters we cannot accept.", UpgradeHost.takeError(upgrade));

        // A permanent zip code that is not four digits is refused too; the step stays.
        UpgradeHost.type(upgrade, R.id.edit_text_permanent_address_line1, "Blk 3 Lot 9");
        UpgradeHost.type(upgrade, R.id.edit_text_permanent_address_zip_code, "40A0");
        UpgradeHost.tap(upgrade, R.id.button_next_address);
        assertEquals("Please complete your permanent address.", UpgradeHost.takeError(upgrade));
    }

    /** The countries did not load: the error says why, and Retry loads them once the backend is back. */
    @Test
    public void countriesThatDidNotLoadAreAskedForAgain() throws Exception {
        UpgradePlusActivity before = (UpgradePlusActivity) UpgradeHost.toAddress(backend).requireActivity();
        backend.backend.setMaintenance("Back in an hour.");
        // A turn makes the address step anew, which asks for the countries again.
        UpgradePlusActivity upgrade = AppHost.turn(before);
        AppHost.retryWhenBack(backend, upgrade, "Back in an hour.");
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusAddressFragment.class).permanentCountryDialog != null);
        assertEquals("Philippines", ((EditText) upgrade.findViewById(R.id.edit_text_present_address_country)).getText().toString());
    }
}
