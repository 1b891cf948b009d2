/*
 * A halo button that, on each click, posts a negative UserResponseEvent on the injected event bus
 * and then flips its own checked state.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import androidx.annotation.NonNull;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.ui.nonblocking.UserResponseEvent;

import de.greenrobot.event.EventBus;

public class UserResponseNoHaloButton extends HaloButton {

    public EventBus mUxBus;

    public UserResponseNoHaloButton(@NonNull Context context) {
        super(context, R.drawable.sos_ic_action_cancel,
                R.color.salesforce_contrast_inverted,
                R.color.salesforce_brand_contrast);

        setId(R.id.sos_halo_response_no);
    }

    @Override
    public void handleClick(float x, float y) {
        super.handleClick(x, y);
        // mUxBus is set by the members injector, not the constructor, so a click before injection
        // would throw a NullPointerException.
        mUxBus.post(new UserResponseEvent(false));
        toggleState();
    }

    private void toggleState() {
        setChecked(!isChecked());
    }
}
