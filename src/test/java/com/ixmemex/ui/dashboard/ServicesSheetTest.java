/*
 * Logs in, taps the primary button of the home's tooltip and waits for
 * MyServicesBottomSheetFragment to list the services, then reads their names from the laid-out
 * rows and taps the fifth. The sheet is looked up by scanning the activity's fragments each time
 * rather than held, so the same lookup later shows it has been removed.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.MyServicesBottomSheetFragment;
import com.ixmemex.ui.vouchers.view.activity.impl.VouchersActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** All the services, from the home's tooltip: the backend's list, whose tap opens its service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ServicesSheetTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Returns the first MyServicesBottomSheetFragment among the activity's fragments, or null when
     * none is attached, which the test uses to assert the sheet closed.
     */
    private static MyServicesBottomSheetFragment sheet(DashboardActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyServicesBottomSheetFragment) {
                return (MyServicesBottomSheetFragment) fragment;
            }
        }
        return null;
    }

    private static List<String> serviceNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_view_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsTheBackendsServicesAndATapOpensItsService() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        // The home's first services come with a tip, whose "Show me" opens them all.
        AppHost.await(() -> home.findViewById(R.id.button_tooltip_primary) != null);
        home.findViewById(R.id.button_tooltip_primary).performClick();
        // The conditions are ordered so each call is made only on a sheet that exists and has its
        // recycler view set; nine children are the nine services checked below.
        AppHost.await(() -> sheet(home) != null && sheet(home).mMyServicesRecyclerView != null
                && sheet(home).mMyServicesRecyclerView.getChildCount() == 9);

        RecyclerView list = sheet(home).mMyServicesRecyclerView;
        assertEquals("My Services", ((TextView) sheet(home).getDialog()
                .findViewById(R.id.text_view_bottom_sheet_title)).getText().toString());
        assertEquals(Arrays.asList("Send Money", "Pay Bills", "Buy Load", "Bank Transfer", "Vouchers", "Missions",
                "Invite Friends", "Travel", "Online Payment"), serviceNames(list));

        // Index 4 is Vouchers: Send Money 0, Pay Bills 1, Buy Load 2, Bank Transfer 3, Vouchers 4;
        // the click goes to the row's frame_layout_feature view.
        list.getChildAt(4).findViewById(R.id.frame_layout_feature).performClick();
        AppHost.idle();
        assertEquals(VouchersActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Tapping a service also removes the sheet.
        assertNull(sheet(home));
    }
}
