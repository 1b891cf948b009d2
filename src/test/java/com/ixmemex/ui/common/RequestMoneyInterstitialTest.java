package com.ixmemex.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.qr.view.fragment.impl.RequestMoneyInterstitialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7: the request-money interstitial. No screen of the app hosts it yet, so a host that does
 * what its listener asks stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestMoneyInterstitialTest {

    /** The host the fragment's listener describes. */
    public static class Host extends FragmentActivity
            implements RequestMoneyInterstitialFragment.RequestMoneyInterstitialListener {
        int okClicks;
        Fragment resumed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.main_container);
            setContentView(container);
        }

        @Override
        public void onOkClicked() {
            okClicks++;
        }

        @Override
        public void onFragmentResumed(Fragment fragment) {
            resumed = fragment;
        }
    }

    @Test
    public void okReachesTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RequestMoneyInterstitialFragment fragment = new RequestMoneyInterstitialFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
        AppHost.idle();
        assertTrue(host.resumed == fragment);
        assertTrue(AppHost.screen(host).contains("Request money"));

        host.findViewById(R.id.button_ok).performClick();
        AppHost.idle();
        assertEquals(1, host.okClicks);
    }
}
