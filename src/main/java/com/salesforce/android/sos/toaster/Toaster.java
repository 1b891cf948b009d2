/*
 * Shows SosToast messages as long-duration Android toasts, built from each toast's resource id and
 * the application context. It remembers the last toast shown, so that a new toast or cancelToast
 * can dismiss it.
 */
package com.salesforce.android.sos.toaster;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosToast;

public class Toaster {

    public Context mContext;
    public @Nullable Toast mCurrentToast;

    public void showCenteredToast(SosToast sosToast) {
        showToast(sosToast, Toast.LENGTH_LONG, true);
    }

    public void showToast(SosToast sosToast) {
        showToast(sosToast, Toast.LENGTH_LONG, false);
    }

    private void showToast(SosToast sosToast, int toastLength, boolean centered) {
        final Toast toast = Toast.makeText(mContext.getApplicationContext(), sosToast.getResourceId(), toastLength);
        if (centered) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        // The previous toast is cancelled before the new one appears, and mCurrentToast is
        // replaced only after the new toast is shown.
        cancelToast();
        toast.show();
        mCurrentToast = toast;
    }

    public void cancelToast() {
        Toast currentToast = mCurrentToast;
        if (currentToast != null) {
            currentToast.cancel();
        }
    }
}
