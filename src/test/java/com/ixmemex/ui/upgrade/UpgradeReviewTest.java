/*
 * Walks the review step, from the ID step's end, through to submission. The test checks that the
 * name, present address, ID number and employer from the earlier steps show. It then checks that
 * tapping the address header twice hides and shows the address group. Submit then leads to the
 * success screen, which shows the reference id the backend returned.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusReviewApplicationFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The review shows the whole application in sections that fold; Submit files it and the backend's reference id shows. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeReviewTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theReviewFoldsAndSubmitFilesTheApplication() throws Exception {
        UpgradePlusReviewApplicationFragment review = UpgradeSteps.toReview(backend);
        UpgradePlusActivity upgrade = (UpgradePlusActivity) review.requireActivity();
        assertEquals("Juan Dela Cruz", review.mTextViewName.getText().toString());
        assertTrue(review.mTextViewPresentAddress.getText().toString().startsWith("12 Rizal St, 1100"));
        assertEquals("0111-2345678-9", review.mTextViewGovernmentIdNumber.getText().toString());
        assertEquals("Acme Trading", review.mTextViewEmploymentDetail.getText().toString());

        // Each tap on the header toggles the group: the first hides it, the second shows it again.
        UpgradeHost.tap(upgrade, R.id.upgrade_plus_reviewApplication_linearLayout_dropdown_address);
        assertEquals(View.GONE, review.mGroupAddress.getVisibility());
        UpgradeHost.tap(upgrade, R.id.upgrade_plus_reviewApplication_linearLayout_dropdown_address);
        assertEquals(View.VISIBLE, review.mGroupAddress.getVisibility());

        UpgradeHost.tap(upgrade, R.id.upgrade_plus_reviewApplication_button_next);
        // The success fragment can show before the reference id arrives, so the test waits for
        // each in turn.
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusSuccessFragment.class) != null);
        AppHost.await(() -> "UPG-100001".equals(AppHost.shown(upgrade, UpgradePlusSuccessFragment.class).referenceId));
        // Checks the id is on screen, not only held in the fragment.
        assertTrue(String.join("|", AppHost.screen(upgrade)).contains("UPG-100001"));
    }
}
