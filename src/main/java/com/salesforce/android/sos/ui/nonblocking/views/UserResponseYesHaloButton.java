/*
 * A halo button that, on each click, posts a positive UserResponseEvent on the injected event bus
 * and then flips its own checked state.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import androidx.annotation.NonNull;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.ui.nonblocking.UserResponseEvent;

import de.greenrobot.event.EventBus;

public class UserResponseYesHaloButton extends HaloButton {

    public EventBus mUxBus;

    public UserResponseYesHaloButton(@NonNull Context context) {
        super(context, R.drawable.sos_ic_action_accept,
                R.color.salesforce_contrast_inverted,
                R.color.salesforce_brand_contrast);

        setId(R.id.sos_halo_response_yes);
    }

    @Override
    public void handleClick(float x, float y) {
        super.handleClick(x, y);
        // mUxBus comes from the members injector rather than the constructor, so clicking before
        // injection would throw a NullPointerException.
        mUxBus.post(new UserResponseEvent(true));
        toggleState();
    }

    private void toggleState() {
        setChecked(!isChecked());
    }
}
