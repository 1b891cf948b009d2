package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.MyCardsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.common.navigation.ActivityNavigator;

/**
 * The My Cards tab: the fund sources as the backend has them; a linked card's settings, linking a
 * physical or a virtual card, the virtual card's settings and the card store each open their
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyCardsTabTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name_and_nickname)).getText().toString());
        }
        return rows;
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name_and_nickname)).getText())) {
                return row.findViewById(R.id.v_action_my_cards);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static Intent tap(DashboardActivity home, View view) {
        view.performClick();
        AppHost.idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void myCardsListsTheFundSourcesAndOpensTheCardScreens() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.my_cards_fragment);
        AppHost.idle();
        MyCardsFragment tab = (MyCardsFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();

        // The fund sources from the backend (the funded wallet and the linked card), then the link actions.
        RecyclerView list = home.findViewById(R.id.recycler_view_my_cards);
        AppHost.await(() -> rows(list).contains("IxmeMex Card"));
        assertEquals(List.of("IxmeMex Wallet", "IxmeMex Card", "Link a physical card", "Link a virtual card"), rows(list));

        // A card's settings: the physical card screen, told which card, shows it; the wallet is no card.
        AppHost.started(home);
        assertNull(tap(home, row(list, "IxmeMex Wallet")));
        Intent settings = tap(home, row(list, "IxmeMex Card"));
        assertEquals("com.ixmemex.ui.card.view.activity.impl.PhysicalCardActivity",
                settings.getComponent().getClassName());
        assertEquals("card-1001", settings.getStringExtra("fund_source_id"));
        Activity card = AppHost.start(settings);
        AppHost.await(() -> "•••• •••• •••• 1234".contentEquals(
                ((TextView) card.findViewById(R.id.text_view_card_number)).getText()));

        // Linking a physical card, and a virtual one.
        assertEquals("com.ixmemex.ui.card.view.activity.impl.LinkCardActivity",
                tap(home, row(list, "Link a physical card")).getComponent().getClassName());
        assertEquals(ActivityNavigator.VIRTUAL_CARD_ACTIVITY,
                tap(home, row(list, "Link a virtual card")).getComponent().getClassName());

        // The virtual card's settings: its own screen.
        tab.onVirtualCardSettingsClicked();
        AppHost.idle();
        assertEquals(ActivityNavigator.VIRTUAL_CARD_ACTIVITY,
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // "Get a card": the card store, in the browser.
        Intent store = tap(home, home.findViewById(R.id.text_view_get_card));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.wallet.example/", store.getDataString());
    }
}
