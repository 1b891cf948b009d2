/*
 * Checks the ID step's gate. Next is refused until a type is chosen and a number of the accepted
 * form is entered, then refused again until a photo is added. Once all three are present, the
 * activity's upgradePlus application holds the type, the number and a non-empty photo file.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusIdentificationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ID step asks for a type from the accepted list and a well-formed number, then a photo
 * (here from the camera stand-in); with all three it goes on, and the application holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeIdentificationTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theIdNeedsTypeNumberAndPhoto() throws Exception {
        UpgradePlusIdentificationFragment id = UpgradeSteps.toIdentification(backend);
        UpgradePlusActivity upgrade = (UpgradePlusActivity) id.requireActivity();

        // With nothing filled in, the first refusal names both the type and the number.
        UpgradeHost.tap(upgrade, R.id.buttonNext);
        assertEquals("Please choose your ID type and enter its number as printed on the ID.", UpgradeHost.takeError(upgrade));

        UpgradeHost.choose(id.identityTypeDialog, "UMID");
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.editTextGovernmentIdNumber).getVisibility());
        // The number field shows once a type is chosen; "#12" does not pass and gives the same
        // message as an empty number.
        UpgradeHost.type(upgrade, R.id.editTextGovernmentIdNumber, "#12");
        UpgradeHost.tap(upgrade, R.id.buttonNext);
        assertEquals("Please choose your ID type and enter its number as printed on the ID.", UpgradeHost.takeError(upgrade));

        // A number in the 4-7-1 grouping passes, so the next gap named is the photo.
        UpgradeHost.type(upgrade, R.id.editTextGovernmentIdNumber, "0111-2345678-9");
        UpgradeHost.tap(upgrade, R.id.buttonNext);
        assertEquals("Please add a photo of your government ID.", UpgradeHost.takeError(upgrade));

        // Goes through the camera choice with its permissions granted, so the photo view shows.
        UpgradeSteps.photographId(upgrade);
        assertEquals(View.VISIBLE, id.mImageViewGovernmentIDPhoto.getVisibility());
        UpgradeHost.tap(upgrade, R.id.buttonNext);
        // Checks that the final Next copied the chosen type, the number and the photo into the
        // shared application.
        assertEquals("UMID", upgrade.upgradePlus.governmentIdType);
        assertEquals("0111-2345678-9", upgrade.upgradePlus.governmentIdNumber);
        assertTrue(upgrade.upgradePlus.governmentIdFile.length() > 0);
    }
}
