/*
 * Reports the current screen orientation. While registered, it also turns configuration-change
 * broadcasts into ScreenEvent.OrientationChange events on the EventBus, which DisplaySizeTracker
 * consumes. setup and teardown register and unregister it through the injected Context, so both
 * fields must be injected before setup.
 */
package com.salesforce.android.sos.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.component.Component;

import de.greenrobot.event.EventBus;

public class OrientationReceiver extends BroadcastReceiver implements Component, OrientationSource {

    public Context mContext;
    public EventBus mBus;

    @Override
    public void setup() {
        mContext.registerReceiver(this, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
    }

    @Override
    public void teardown() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so
        // teardown must follow a matching setup.
        mContext.unregisterReceiver(this);
    }

    @Override
    public Meta.Viewport.Orientation getOrientation() {
        // Any configuration orientation other than portrait, including undefined, is reported as
        // LANDSCAPE.
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? Meta.Viewport.Orientation.PORTRAIT
                : Meta.Viewport.Orientation.LANDSCAPE;
    }

    @Override
    public boolean isLandscape() {
        return getOrientation() == Meta.Viewport.Orientation.LANDSCAPE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
            // The orientation is read from the current resources when the broadcast arrives, not
            // from the intent.
            mBus.post(new ScreenEvent.OrientationChange(getOrientation()));
        }
    }
}
