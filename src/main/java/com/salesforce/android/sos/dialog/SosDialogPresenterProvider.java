package com.salesforce.android.sos.dialog;

import android.app.Activity;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.ui.nonblocking.HaloDialogPresenter;
import com.salesforce.android.sos.video.VideoActivity;

/**
 * Provides the current dialog presenter based on the current state of the application.
 */
public class SosDialogPresenterProvider {

    public ActivitySource mActivitySource;
    public SosConfiguration mConfiguration;

    public SosDialogPresenter getActivePresenter() {
        // Reads its own ActivitySource, which need not match the activity the controller passes to
        // the presenter.
        Activity activity = mActivitySource.getForegroundActivity();
        // A null foreground activity also selects the halo presenter; only a VideoActivity gets
        // the fragment-based one.
        boolean useHaloPresenter = (activity == null || !(activity instanceof VideoActivity));

        if (useHaloPresenter) {
            // Non-blocking presenter while the VideoActivity isn't in the foreground
            return HaloDialogPresenter.DEFAULT_PRESENTER;
        } else {
            return SosDefaultDialogPresenter.DEFAULT_PRESENTER;
        }
    }
}
