package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.ZeroBalanceInterstitialActivity;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZeroBalanceTest {

    /** The intent the agent dashboard's reloadAll starts the interstitial with. */
    private static Activity openInterstitial() throws Exception {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ZeroBalanceInterstitialActivity.class));
    }

    @Test
    public void addMoneyGoesThroughSignIn() throws Exception {
        Activity interstitial = openInterstitial();
        List<String> screen = AppHost.screen(interstitial);
        assertTrue(screen.toString(), screen.contains("Your wallet is empty"));
        assertTrue(screen.toString(), screen.contains("[Add money]"));
        assertTrue(screen.toString(), screen.contains("[Later]"));

        interstitial.findViewById(R.id.button_zero_balance_add_money).performClick();
        assertTrue(AppHost.next(interstitial) instanceof LoginActivity);
    }

    @Test
    public void laterClosesTheInterstitial() throws Exception {
        Activity interstitial = openInterstitial();
        interstitial.findViewById(R.id.button_zero_balance_later).performClick();
        assertTrue(interstitial.isFinishing());
    }
}
