/*
 * A halo button with the end-session icon and colours that ends the current Sos session through
 * Sos.endSession(true) once the base click handling has run.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;

/**
 * Custom Halo Button - displays a button that cancels the ongoing session when selected.
 */
public class CancelSessionHaloButton extends HaloButton {

    public CancelSessionHaloButton(Context context) {
        super(
                context,
                R.drawable.sos_ic_action_end_session,
                R.color.salesforce_feedback_primary,
                R.color.salesforce_feedback_primary);
        setId(R.id.sos_halo_cancel_session);

    }

    @Override
    public void handleClick(float x, float y) {
        // The base click handling runs first, and only then is the session ended.
        super.handleClick(x, y);
        Sos.endSession(true);
    }
}
