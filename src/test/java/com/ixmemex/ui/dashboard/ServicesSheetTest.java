package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.fragment.impl.MyServicesBottomSheetFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesSheetTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Stands in for the dashboard shell: it opens the sheet as the shell does and records the deep
     * links it is asked to open.
     */
    public static class Host extends AppCompatActivity implements MyServicesBottomSheetFragment.MyServicesListener {
        final List<String> openedLinks = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onFragmentResumed(Fragment fragment) {
        }

        @Override
        public void openDeepLinkTarget(String deepLink) {
            openedLinks.add(deepLink);
        }

        void openAllServices() {
            MyServicesBottomSheetFragment fragment = new MyServicesBottomSheetFragment();
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    }

    private static MyServicesBottomSheetFragment sheet(Host host) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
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
    public void listsTheBackendsServicesAndATapOpensItsDeepLink() throws Exception {
        AppHost.logIn(backend);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.openAllServices();
        AppHost.await(() -> sheet(host) != null && sheet(host).mMyServicesRecyclerView != null
                && sheet(host).mMyServicesRecyclerView.getChildCount() == 8);

        RecyclerView list = sheet(host).mMyServicesRecyclerView;
        assertEquals("My Services", ((TextView) sheet(host).getDialog()
                .findViewById(R.id.text_view_bottom_sheet_title)).getText().toString());
        assertEquals(Arrays.asList("Send Money", "Pay Bills", "Buy Load", "Bank Transfer", "Vouchers", "Missions",
                "Invite Friends", "Travel"), serviceNames(list));

        list.getChildAt(1).findViewById(R.id.frame_layout_feature).performClick();
        AppHost.idle();
        assertEquals(Arrays.asList("exampleapp://paybills"), host.openedLinks);
        assertNull(sheet(host));
    }
}
