package com.salesforce.android.sos.networkcheck;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

/**
 * Starts and cancels network checks following the lifecycle state and posts their results
 * to the bus.
 *
 */
public class NetworkCheckManager implements Component, NetworkCheck.Listener {

    public EventBus mBus;

    public Provider<NetworkCheck> mTestProvider;

    @Nullable public NetworkCheck mTest;

    public NetworkCheckManager() {
        // Dagger constructor.
    }

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    public void onEvent(LifecycleEvent.NewState event) {
        if (event.getState() == LifecycleState.NETWORK_TEST) {
            startTest();
        } else if (event.getOldState() == LifecycleState.NETWORK_TEST) {
            // There are a number of ways to leave the network test state. The test should only
            // run during the network check.
            cancelTestIfRunning();
        }
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        mBus.post(new NetworkCheckEvent.Progress(progress, total));
    }

    @Override
    public void onTestComplete(NetworkCheck.Statistics results) {
        final boolean passed = results.passed();
        mBus.post(new NetworkCheckEvent.Statistics(results));
        mBus.post(new NetworkCheckEvent.Complete(passed, false));
        mTest = null;
    }

    @Override
    public void onTestError() {
        mBus.post(new NetworkCheckEvent.Complete(false, true));
        mTest = null;
    }

    private void cancelTestIfRunning() {
        if (mTest != null) {
            mTest.cancel();
            mTest = null;
        }
    }

    private void startTest() {
        // Concurrent tests should never happen; guard against it anyway.
        if (mTest != null) {
            throw new IllegalStateException("Unable to start concurrent tests.");
        } else {
            mTest = mTestProvider.get();
            mTest.start(this);
            mBus.post(new NetworkCheckEvent.Start());
        }
    }
}
