/*
 * Reads the device battery level when the session lifecycle reaches INITIALIZING or ENDED, and
 * posts it as a BatteryLevelEvent. setup must register the tracker on the bus before any lifecycle
 * event can reach it.
 */
package com.salesforce.android.sos.state;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;

import javax.inject.Inject;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class BatteryLevelTracker implements Component {
    public static final a log = c.b(BatteryLevelTracker.class);
    public static final IntentFilter BATTERY_FILTER = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    @Inject public Context mContext;
    @Inject public EventBus mBus;

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    public void onEvent(LifecycleEvent.NewState event) {
        if (event.getState() == LifecycleState.INITIALIZING || event.getState() == LifecycleState.ENDED) {
            // With a null receiver, this returns the current sticky battery-changed intent without
            // registering anything. It returns null when there is none, and then nothing is
            // posted.
            Intent intent = mContext.registerReceiver(null, BATTERY_FILTER);
            if (intent == null) {
                return;
            }
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // A zero scale is replaced by -1 so the division never divides by zero. For example,
            // level 45 of scale 100 gives 45, and missing extras (0 over -1) give 0.
            final int percentage = Math.round(level / (float) (scale != 0 ? scale : -1) * 100);
            // Level 3 is the debug level
            ((b) log).b(3, "Battery level: {}", new Object[]{percentage});
            mBus.post(new BatteryLevelEvent(percentage));
        }
    }
}
