package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;

import de.greenrobot.event.EventBus;

/**
 * Holds or resumes the session: checked means the user has paused it.
 */
public class PauseSessionHaloButton extends HaloButton {
    public EventBus mUxBus;

    public PauseSessionHaloButton(Context context) {
        super(context, R.drawable.sos_ic_action_video,
                                 R.color.salesforce_contrast_inverted,
                                 R.color.salesforce_brand_contrast);
        setId(R.id.sos_halo_pause);
    }

    @Override
    public void handleClick(float x, float y) {
        // The base click toggles the checked flag.
        super.handleClick(x, y);
        Sos.setSessionPaused(isChecked());
    }
}
