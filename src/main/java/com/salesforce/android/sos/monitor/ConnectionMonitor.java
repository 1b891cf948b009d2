/*
 * Judges connection strength from the loss ratio and bandwidth that the video stats aggregator
 * reports, and posts ConnectionStrengthEvent objects on the bus. The constructor reads the
 * thresholds and injection fills the other fields. Then setup registers for bus events and wires
 * the stats listeners, and teardown undoes this. Bus events set or clear the watched subscriber,
 * and the network test state subscribes to this side's own stream. A change of strength posts an
 * event at once, and while strength is poor a Handler repeats the snapshot every five seconds.
 */
package com.salesforce.android.sos.monitor;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.av.AVPublisherManager;
import com.salesforce.android.sos.av.AVSubscriberEvent;
import com.salesforce.android.sos.av.AVVideoEvent;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.provider.AVPublisher;
import com.salesforce.android.sos.provider.AVSubscriber;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

/**
 * Monitors connection strength with an {@link AVSubscriber}.
 * Strength values: 0 unknown, 1 sufficient, 2 poor.
 */
public class ConnectionMonitor implements Component, AVSubscriber.SubscriberListener, VideoStatsAggregator.Listener, ConnectionStrength {

    public static final a log = c.b(ConnectionMonitor.class);
    /**
     * In milliseconds, as Handler.postDelayed takes it, so repeats come five seconds apart.
     */
    public static final int REGULAR_EVENT_INTERVAL = 5 * 1000;
    public static final float MINIMUM_BANDWIDTH = 70_000;
    public static final float MINIMUM_PREFLIGHT_BANDWIDTH = 70_000;
    public static final float MAXIMUM_PACKET_LOSS = 0.03f;

    public EventBus mBus;
    public AVPublisherManager mPublisherManager;
    public AVProvider mProvider;
    public Context mContext;
    public VideoStatsAggregator mAggregator;
    public Lifecycle mLifecycle;
    public StatsListener mStatsListener;
    public QosMonitor mQosMonitor;
    public Handler mHandler;
    /**
     * Set from a Connected event or to the network test self-subscription, and null when nothing
     * is watched.
     */
    @Nullable
    public AVSubscriber mSubscriber;

    public float mPacketLossRatio = 0;
    public float mBandwidth = 0;
    /**
     * The loss ceiling and the two bandwidth minimums, taken from configuration or changed through
     * the setters.
     */
    public float mPacketLossThreshold;
    public float mPoorNetworkThreshold;
    public float mNetworkTestThreshold;
    /**
     * setStrength compares against this value, so events fire only on a real change.
     */
    public int mStrength = 0;

    /**
     * The thresholds are read here, so a configuration is needed at construction; the other fields
     * arrive later from the members injector.
     */
    public ConnectionMonitor(SosConfiguration configuration) {
        mPacketLossThreshold = configuration.getPacketLossThreshold();
        mNetworkTestThreshold = configuration.getNetworkTestThreshold();
        mPoorNetworkThreshold = configuration.getPoorNetworkThreshold();
    }

    /**
     * Posts an unchanged-strength event, then reschedules itself, so it keeps repeating until
     * stopEmittingRegularEvents removes it.
     */
    public final Runnable mRegularEmitter = new Runnable() {
        @Override
        public void run() {
            emitEvent(false);
            scheduleEventEmission();
        }
    };

    public float getNetworkTestThreshold() {
        return mNetworkTestThreshold;
    }

    public float getPacketLossThreshold() {
        return mPacketLossThreshold;
    }

    public float getPoorNetworkThreshold() {
        return mPoorNetworkThreshold;
    }

    public void setNetworkTestThreshold(float value) {
        mNetworkTestThreshold = value;
    }

    public void setPacketLossThreshold(float value) {
        mPacketLossThreshold = value;
    }

    public void setPoorNetworkThreshold(float value) {
        mPoorNetworkThreshold = value;
    }

    @Override
    public ConnectionStrength.Snapshot getSnapshot() {
        return new Snapshot(mStrength, mPacketLossRatio, mBandwidth);
    }

    @Override
    public void setup() {
        mBus.register(this);
        mAggregator.setListener(this);
        // Video stats go to both the aggregator, which calls back onStatsUpdate, and the QoS
        // monitor; audio stats go only to the QoS monitor.
        mStatsListener.addVideoListener(mAggregator)
                      .addVideoListener(mQosMonitor)
                      .addAudioListener(mQosMonitor);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
        mAggregator.setListener(null);
        // Drops the subscriber's stats listeners and stops the repeat timer, but does not destroy
        // the subscriber or reset mStrength.
        cleanup();
    }

    private void cleanup() {
        if (mSubscriber != null) {
            mSubscriber.setVideoStatsListener(null);
            mSubscriber.setAudioStatsListener(null);
            mSubscriber = null;
        }
        stopEmittingRegularEvents();
    }

    private void emitEvent(boolean isStrengthChanged) {
        mBus.post(new ConnectionStrengthEvent(getSnapshot(), isStrengthChanged));
    }

    public static String getStrengthDescription(int strength) {
        switch (strength) {
            case 1:
                return "SUFFICIENT";
            case 2:
                return "POOR";
        }
        return "UNKNOWN";
    }

    /**
     * Used by onDisconnected and onError; outside post session the connection turns poor, which
     * also starts the repeat timer.
     */
    private void handleSubscriberLoss(AVSubscriber subscriber) {
        subscriber.setVideoStatsListener(null);
        subscriber.setAudioStatsListener(null);

        // Mark the connection as poor unless we are in post session.
        if (!mLifecycle.getCurrentState().isPostSession()) {
            setStrength(2);
        }
    }

    @Override
    public void onConnected(AVSubscriber subscriber) {

    }

    @Override
    public void onDisconnected(AVSubscriber subscriber) {
        handleSubscriberLoss(subscriber);
    }

    @Override
    public void onError(AVSubscriber subscriber, OpentokError opentokError) {
        handleSubscriberLoss(subscriber);
    }

    /**
     * The aggregator is reset before the new subscriber's stats arrive, and the shared
     * StatsListener is attached for both video and audio.
     */
    public void onEvent(AVSubscriberEvent.Connected event) {
        mAggregator.reset();
        mSubscriber = event.getSubscriber();
        mSubscriber.setVideoStatsListener(mStatsListener);
        mSubscriber.setAudioStatsListener(mStatsListener);
    }

    public void onEvent(AVSubscriberEvent.Disconnected event) {
        // Disconnects of any other subscriber are ignored, and a null mSubscriber simply fails
        // equals.
        if (event.getSubscriber().equals(mSubscriber)) {
            mSubscriber = null;

            // Reset to 0 for disconnects outside of post session
            if (!mLifecycle.getCurrentState().isPostSession()) {
                setStrength(0);
            }
        }
    }

    @Override
    public void onStatsUpdate(float packetLossRatio, float bandwidth, int fullWindowSize) {
        // Determine if connection strength is sufficient
        final LifecycleState currentState = mLifecycle.getCurrentState();
        // The network test threshold applies only during NETWORK_TEST; all other states use the
        // poor network threshold.
        final float minimumBandwidth = currentState == LifecycleState.NETWORK_TEST ? mNetworkTestThreshold : mPoorNetworkThreshold;
        // Example with a loss threshold of 0.03 and a minimum of 70000: loss 0.02 with bandwidth
        // 80000 is sufficient, while bandwidth 60000 or loss 0.05 is not.
        final boolean isSufficient = packetLossRatio <= mPacketLossThreshold && bandwidth >= minimumBandwidth;

        // Stored first so that any event setStrength posts carries these figures.
        mPacketLossRatio = packetLossRatio;
        mBandwidth = bandwidth;

        // Enough to change strength, is it sufficient?
        if (fullWindowSize >= SAMPLE_TIME) {
            setStrength(isSufficient ? 1 : 2);
        } else {
            // With fewer than SAMPLE_TIME (5) samples, strength is unknown whatever the figures.
            setStrength(0);
        }
    }

    public void onEvent(AVVideoEvent event) {
        mAggregator.setPaused(!event.isVideoEnabled());
    }

    public void onEvent(LifecycleEvent.NewState event) {
        // Video stats from the self-subscription go straight to the aggregator. This object
        // listens for that subscription's drop or error, which marks the connection poor outside
        // post session.
        if (event.getState() == LifecycleState.NETWORK_TEST) {
            // Subscribe to our own published stream to measure the network
            final AVPublisher publisher = mPublisherManager.getPublisher();
            if (publisher == null) {
                throw new IllegalStateException("Missing publisher in the network test state");
            }
            mSubscriber = mProvider.subscriber(mContext, publisher.getStream());
            mSubscriber.setSubscriberListener(this);
            mSubscriber.setVideoStatsListener(mAggregator);
            publisher.getSession().subscribe(mSubscriber);
        }
        // Leaving NETWORK_TEST destroys that self-subscription.
        if (event.getOldState() == LifecycleState.NETWORK_TEST) {
            unsubscribe();
        }
    }

    /**
     * Updates the connection strength and emits an event when it changes.
     *
     * @param connectionStrength - 0 unknown, 1 sufficient, 2 poor
     */
    private void setStrength(int connectionStrength) {
        // Example: going from 1 to 2 posts a changed event and starts the timer, another 2 does
        // nothing, and going to 0 posts and stops it.
        if (connectionStrength != mStrength) {
            ((b) log).b(1, "Connection strength is now {}",
                    new Object[]{getStrengthDescription(connectionStrength)});
            mStrength = connectionStrength;
            emitEvent(true);

            // Start a timer to emit regular updates when strength is poor
            if (connectionStrength == 2) {
                startEmittingRegularEvents();
            } else {
                stopEmittingRegularEvents();
            }
        }
    }

    private void scheduleEventEmission() {
        mHandler.postDelayed(mRegularEmitter, REGULAR_EVENT_INTERVAL);
    }

    private void startEmittingRegularEvents() {
        // Removing any pending emitter first keeps a single one queued, so the repeat rate does
        // not double.
        stopEmittingRegularEvents();
        scheduleEventEmission();
    }

    private void stopEmittingRegularEvents() {
        mHandler.removeCallbacks(mRegularEmitter);
    }

    private void unsubscribe() {
        if (mSubscriber != null) {
            // Ends the subscription to our own stream, which would otherwise carry it all call long.
            mSubscriber.destroy();
            // Clearing the listeners and the field leaves this monitor no reference to the
            // destroyed subscriber.
            mSubscriber.setVideoStatsListener(null);
            mSubscriber.setAudioStatsListener(null);
            mSubscriber.setSubscriberListener(null);
            mSubscriber = null;
        }
    }

    @Override
    public void reset() {
        // Posts an event and stops the timer only if strength was not already 0.
        setStrength(0);
        mAggregator.reset();
    }

    /**
     * The values are copied in when getSnapshot runs, so a posted event keeps that moment's
     * figures.
     */
    public static class Snapshot implements ConnectionStrength.Snapshot {

        public final int mStrength;
        public final float mPacketLossRatio;
        public final float mBandwidth;

        public Snapshot(int strength, float packetLossRatio, float bandwidth) {
            mStrength = strength;
            mPacketLossRatio = packetLossRatio;
            mBandwidth = bandwidth;
        }

        @Override
        public float getBandwidth() {
            return mBandwidth;
        }

        @Override
        public float getPacketLossRatio() {
            return mPacketLossRatio;
        }

        @Override
        public int getStrength() {
            return mStrength;
        }
    }
}
