/*
 * A halo button that turns two-way video on or off through Sos and keeps its checked state matched
 * to share type changes. setup registers it as a share type listener and teardown removes it, so
 * the two calls are meant to come in pairs.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import androidx.annotation.NonNull;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.api.SosShareTypeListener;

public class TwoWayVideoHaloButton extends HaloButton implements SosShareTypeListener {

    public TwoWayVideoHaloButton(@NonNull Context context) {
        super(context, R.drawable.sos_ic_action_video,
            R.color.salesforce_contrast_inverted,
            R.color.salesforce_brand_contrast);

        setId(R.id.sos_halo_camera);
    }

    @Override
    public void handleClick(float x, float y) {
        super.handleClick(x, y);

        // Reads the checked state after the superclass has handled the click and hands that value
        // to Sos.
        Sos.setTwoWayVideoEnabled(isChecked());

    }

    @Override
    public void onShareTypeChange(@NonNull final SosShareType shareType) {
        setChecked(shareType.isCamera());
    }

    @Override
    public void setup() {
        super.setup();
        Sos.addShareTypeListener(this);
    }

    @Override
    public void teardown() {
        super.teardown();
        Sos.removeShareTypeListener(this);
    }

    @Override
    public void onScreenSharingToggled(boolean enabled) {}
}
