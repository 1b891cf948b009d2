/*
 * Files an application to reach the success screen and checks the exact sentence that carries the
 * reference number. Then it taps Done and reads the started intent. The dashboard must open as a
 * new task that clears the old one, and the upgrade activity must finish.
 */
package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The success screen shows the reference number; Done goes home, in a new task. */
@RunWith(RobolectricTestRunner.class)
public class EkycSuccessTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void doneGoesHome() throws Exception {
        EkycActivity ekyc = (EkycActivity) EkycHost.toConfirmation(backend).requireActivity();
        EkycHost.tap(ekyc, R.id.b_ekyc_confirmation_next);
        AppHost.await(() -> AppHost.shown(ekyc, EkycSuccessFragment.class) != null);
        assertEquals("We received your application. Your reference number is EKYC-100001.",
                ((TextView) ekyc.findViewById(R.id.tv_reference_id)).getText().toString());

        EkycHost.tap(ekyc, R.id.btn_done);
        Intent home = shadowOf(ekyc).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries; for example, if CLEAR_TASK were missing, only NEW_TASK would survive the mask
        // and the assert would fail.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, home.getFlags() & newTask);
        // The upgrade also finishes, so it does not remain under the dashboard.
        assertTrue(ekyc.isFinishing());
    }
}
