package com.ixmemex.ui.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixmemex.AppHost;
import com.ixmemex.R;

import stubs.device.QrCamera;

/** Opens a merchant payment as a user does: logged in, home's Scan button reads the merchant's QR code. */
final class MerchantHost {

    private MerchantHost() {
    }

    /** Scans {@code code} from home; the screen home opens for it. */
    static Activity scan(AppHost.Backend backend, String code) throws Exception {
        Activity home = AppHost.logIn(backend);
        QrCamera.showCode(code);
        home.findViewById(R.id.btn_scan).performClick();
        Activity routed = AppHost.next(AppHost.next(home));
        AppHost.await(() -> shadowOf(routed).peekNextStartedActivity() != null);
        return AppHost.next(routed);
    }
}
