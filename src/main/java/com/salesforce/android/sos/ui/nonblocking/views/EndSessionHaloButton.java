/*
 * A halo button that ends the session when tapped. It uses one icon and the same feedback colour
 * for both the checked and unchecked states.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;

public class EndSessionHaloButton extends HaloButton {

    /**
     * Creates a HaloButton
     *
     * @param context The view's context
     */
    public EndSessionHaloButton(Context context) {
        super(context, R.drawable.sos_ic_action_end_session,
                                 R.color.salesforce_feedback_primary,
                                 R.color.salesforce_feedback_primary);
        setId(R.id.sos_halo_end_session);
    }

    @Override
    public void handleClick(float x, float y) {
        super.handleClick(x, y);
        // The base class has already toggled the check and started the highlight animation; after
        // the session ends the button is unchecked, so it does not stay selected after a tap.
        Sos.endSession(true);
        setChecked(false);
    }
}
