/*
 * These tests log in the seeded agent and start ZeroBalanceInterstitialActivity directly. They
 * check its message and its two buttons. Add money must start AddMoneyActivity and finish the
 * interstitial, while Later only finishes it.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.activity.impl.AddMoneyActivity;
import com.ixmemex.ui.dashboard.view.activity.impl.ZeroBalanceInterstitialActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZeroBalanceTest {

    /**
     * A fresh backend for each test, since JUnit makes a new instance per test.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** The seeded agent logged in, then the intent the agent dashboard's reloadAll starts the interstitial with. */
    private Activity openInterstitial() throws Exception {
        AppHost.logInAs(backend, "09171112222", "Agent1234");
        // The intent carries no extras, so the interstitial is tested only as it opens without
        // any.
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ZeroBalanceInterstitialActivity.class));
    }

    @Test
    public void addMoneyOpensTheAddMoneyFlow() throws Exception {
        Activity interstitial = openInterstitial();
        List<String> screen = AppHost.screen(interstitial);
        assertTrue(screen.toString(), screen.contains("Your wallet is empty"));
        assertTrue(screen.toString(), screen.contains("[Add money]"));
        assertTrue(screen.toString(), screen.contains("[Later]"));

        interstitial.findViewById(R.id.button_zero_balance_add_money).performClick();
        // The next started screen must be the add-money flow, and at the same time the
        // interstitial must be finishing.
        assertTrue(AppHost.next(interstitial) instanceof AddMoneyActivity);
        assertTrue(interstitial.isFinishing());
    }

    @Test
    public void laterClosesTheInterstitial() throws Exception {
        Activity interstitial = openInterstitial();
        interstitial.findViewById(R.id.button_zero_balance_later).performClick();
        // Nothing is started here; finishing is the whole effect that is checked.
        assertTrue(interstitial.isFinishing());
    }
}
