/*
 * Files an application through the flow, then opens the upgrade again from that activity with
 * navigateToUpgrade(from, true) and expects the view-application screen in place of the steps,
 * filled from the backend's stored record; collapsing the personal card hides its group, and the
 * button goes to the video call.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusVideoCallFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusViewApplicationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Once filed, the upgrade link opens the application as the backend keeps it; while it waits
 * for its video call, the button leads there.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeViewApplicationTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void aFiledApplicationOpensInPlaceOfTheFlow() throws Exception {
        UpgradePlusActivity filed = (UpgradePlusActivity) UpgradeSteps.toSuccess(backend).requireActivity();
        // AppHost.open starts the navigation from the filed activity and returns the activity it
        // leads to.
        UpgradePlusActivity upgrade = (UpgradePlusActivity) AppHost.open(filed,
                (navigator, from) -> navigator.navigateToUpgrade(from, true));
        // The wait also requires the reference id text, so the later field checks run only once
        // the record has been bound to the views.
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusViewApplicationFragment.class) != null
                && "UPG-100001".equals(AppHost.shown(upgrade, UpgradePlusViewApplicationFragment.class)
                        .mTextViewReferenceId.getText().toString()));
        UpgradePlusViewApplicationFragment application = AppHost.shown(upgrade, UpgradePlusViewApplicationFragment.class);
        assertEquals("Juan Dela Cruz", application.mTextViewName.getText().toString());
        assertEquals("0111-2345678-9", application.mTextViewGovernmentIdNumber.getText().toString());
        assertEquals("Go to video call", application.mButton.getText().toString());

        // One tap on the personal card's dropdown collapses it, leaving the group GONE.
        UpgradeHost.tap(upgrade, R.id.carddropdown_personal);
        assertEquals(View.GONE, application.mGroupPersonal.getVisibility());

        UpgradeHost.tap(upgrade, R.id.button);
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusVideoCallFragment.class) != null);
    }
}
