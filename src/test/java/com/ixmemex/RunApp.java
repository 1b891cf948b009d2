package com.ixmemex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.WalletBackend;

/**
 * Starts the app in its host and prints what the first screen shows:
 * {@code mvn -B -q test -Dtest=RunApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        WalletBackend backend = AppHost.startBackend();
        try {
            Activity activity = AppHost.launch();
            System.out.println("== " + activity.getLocalClassName());
            for (String line : AppHost.screen(activity)) {
                System.out.println("   " + line);
            }
        } finally {
            backend.stop();
        }
    }
}
