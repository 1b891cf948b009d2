/*
 * Signs in and checks the home shell in three steps. It waits for the first load to reach the
 * repositories and the session state to become ACTIVE, and for the balance to show. It then walks
 * every bottom-navigation tab, checking each one's empty state or content before returning to
 * Home. Last, it scans a code: a code placed before the camera first is read when the scanner
 * opens, and home is started again on the shop tab the code names. The tall screen qualifier gives
 * the layouts room to lay out their views.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.qr.view.activity.impl.QRActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import core.app.domain.feature.SessionState;
import stubs.device.QrCamera;

/** The home shell after log in: its first load, its bottom navigation and the QR scanner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DashboardShellTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Collects the menu item titles in menu order, so the expected list below also checks the
     * tabs' order.
     */
    private static List<String> tabs(BottomNavigationView navigation) {
        List<String> titles = new ArrayList<>();
        Menu menu = navigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    /**
     * Selecting by id runs the same selection handling as a tap on the item; idle lets the
     * resulting navigation finish.
     */
    private static void select(DashboardActivity home, int tab) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(tab);
        AppHost.idle();
    }

    @Test
    public void theShellLoadsTheAccountSwitchesTabsAndScansACode() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);

        // The first load: profile, balance and recent activity, from the backend.
        AppComponent graph = ComponentProvider.getAppComponent();
        // Waits until recent activities have reached the dashboard repository, a sign that the
        // first load got answers from the backend.
        AppHost.await(() -> !graph.dashboardRepositoryProvider.get().getRecentActivities().isEmpty());
        // The subject may call back on another thread, so the latest state is kept in an
        // AtomicReference that the wait polls.
        java.util.concurrent.atomic.AtomicReference<SessionState> state = new java.util.concurrent.atomic.AtomicReference<>();
        graph.sessionStateSubjectProvider.get().subscribe(state::set);
        AppHost.await(() -> state.get() == SessionState.ACTIVE);
        // The profile is read blocking from the repository once the session is active.
        assertEquals("Juan", graph.profileRepositoryProvider.get().getProfile().blockingGet().firstName);
        AppHost.await(() -> AppHost.screen(home).contains("1,500.00"));

        BottomNavigationView navigation = home.findViewById(R.id.bottom_nav);
        assertEquals(Arrays.asList("Home", "Inbox", "Shop", "My Cards", "Scan"), tabs(navigation));
        select(home, R.id.inbox_fragment);
        assertTrue(AppHost.screen(home).contains("You have no messages yet."));
        select(home, R.id.shop_fragment);
        assertTrue(AppHost.screen(home).contains("No Load products yet."));
        select(home, R.id.my_cards_fragment);
        assertTrue(AppHost.screen(home).contains("Get a card"));
        select(home, R.id.dashboard_fragment);
        // Coming back to Home rebuilds its content, so the balance is awaited again.
        AppHost.await(() -> AppHost.screen(home).contains("1,500.00"));

        // Scan: the scanner reads a code with the camera, and home opens what the code names.
        QrCamera.showCode("exampleapp://shop?category=Treats");
        // The code is placed before the scan button is tapped, so the scanner reads it as soon as
        // it opens.
        home.findViewById(R.id.btn_scan).performClick();
        Activity scanner = AppHost.next(home);
        assertTrue(scanner instanceof QRActivity);
        assertEquals("scan", scanner.getIntent().getStringExtra("action"));
        // The scanner starts home again with what it read; this is a new DashboardActivity
        // instance, not the one signed in above.
        DashboardActivity routed = (DashboardActivity) AppHost.next(scanner);
        AppHost.await(() -> routed.mNavController.getCurrentDestination().getId() == R.id.shop_fragment);
        AppHost.idle();
        // The code's Treats category selects page 1 of the shop's pager.
        assertEquals(1, ((ViewPager) routed.findViewById(R.id.shop_view_pager)).getCurrentItem());
        assertFalse(routed.isFinishing());
    }
}
