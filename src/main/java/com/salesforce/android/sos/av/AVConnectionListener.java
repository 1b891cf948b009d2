package com.salesforce.android.sos.av;

import android.os.Handler;
import android.os.Looper;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.provider.AVConnection;
import com.salesforce.android.sos.provider.AVSession;

import de.greenrobot.event.EventBus;

/**
 * Turns the agent's connection joining and leaving the AV session into {@link AVConnectionEvent}s. When the agent
 * leaves, the session waits the configured end-session timeout for it to come back before it times out.
 */
public class AVConnectionListener implements AVSession.ConnectionListener {

    public EventBus mBus;

    public AgentLeftTimer mAgentLeftTimer;

    @Override
    public void onConnectionCreated(AVSession session, AVConnection connection) {
        if (mAgentLeftTimer.cancel()) {
            mBus.post(new AVConnectionEvent.Reconnected(connection));
        } else {
            mBus.post(new AVConnectionEvent.Created(connection));
        }
    }

    @Override
    public void onConnectionDestroyed(AVSession session, AVConnection connection) {
        mBus.post(new AVConnectionEvent.Destroyed(connection));
        mAgentLeftTimer.start(new Runnable() {
            @Override
            public void run() {
                mBus.post(new AVConnectionEvent.TimedOut());
            }
        });
    }

    public void cleanup() {
        mAgentLeftTimer.cancel();
    }

    /** Runs the time-out once the agent has been gone for the configured end-session timeout. */
    public static class AgentLeftTimer {

        public final SosConfiguration mConfiguration;
        public final Handler mHandler = new Handler(Looper.getMainLooper());
        public Runnable mPending;

        public AgentLeftTimer(SosConfiguration configuration) {
            mConfiguration = configuration;
        }

        public void start(final Runnable onTimeout) {
            cancel();
            mPending = new Runnable() {
                @Override
                public void run() {
                    mPending = null;
                    onTimeout.run();
                }
            };
            mHandler.postDelayed(mPending, mConfiguration.getEndSessionTimeout());
        }

        /** Stops a running timer; true if one was running. */
        public boolean cancel() {
            if (mPending == null) {
                return false;
            }
            mHandler.removeCallbacks(mPending);
            mPending = null;
            return true;
        }
    }
}
