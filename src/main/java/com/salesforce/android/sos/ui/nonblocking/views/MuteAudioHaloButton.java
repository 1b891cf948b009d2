/*
 * A microphone halo button that toggles audio on each tap and keeps its checked state in line with
 * AVStatusEvents from the UX bus; checked means audio is off. setup registers it on mUxBus and
 * teardown unregisters it, so the bus must be injected before setup runs.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.ui.nonblocking.AVStatusEvent;

import de.greenrobot.event.EventBus;

public class MuteAudioHaloButton extends HaloButton {
    public EventBus mUxBus;

    /**
     * Creates a HaloButton
     *
     * @param context The view's context
     */
    public MuteAudioHaloButton(Context context) {
        super(context, R.drawable.sos_ic_action_microphone,
                                 R.color.salesforce_contrast_inverted,
                                 R.color.salesforce_brand_contrast);
        setId(R.id.sos_halo_mic);
    }

    @Override
    public void setup() {
        mUxBus.register(this);
    }

    @Override
    public void teardown() {
        mUxBus.unregister(this);
    }

    @Override
    public void handleClick(float x, float y) {
        super.handleClick(x, y);
        // The base class has already flipped mChecked, so audio is enabled exactly when the button
        // is unchecked. For example, tapping an unchecked button checks it and calls
        // setAudioEnabled(false).
        Sos.setAudioEnabled(!isChecked());
    }

    public void onEvent(AVStatusEvent event) {
        // media 0 is audio
        if (event.getMedia() == 0) {
            setChecked(!event.isEnabled());
        }
    }
}
