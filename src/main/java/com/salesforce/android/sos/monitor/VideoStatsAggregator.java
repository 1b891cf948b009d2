/*
 * Keeps the last five video samples in a ring buffer. After each unpaused sample it reports packet
 * loss and throughput between the oldest kept slot and the newest. Counters are treated as running
 * totals, so results are differences between two slots. reset clears the buffer but keeps the
 * pause flag and the listener.
 */
package com.salesforce.android.sos.monitor;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.provider.AVSubscriber;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class VideoStatsAggregator implements AVSubscriber.VideoStatsListener {

    public interface Listener {
        void onStatsUpdate(float packetLoss, float throughputBitsPerSecond, int numOfIntervals);
    }

    public static final int WINDOW_SIZE = 5;
    public static final a log = c.b(VideoStatsAggregator.class);

    public final double[] mTimestamps = new double[WINDOW_SIZE];
    public final int[] mPacketsReceived = new int[WINDOW_SIZE];
    public final int[] mPacketsLost = new int[WINDOW_SIZE];
    public final int[] mBytesReceived = new int[WINDOW_SIZE];
    /**
     * This is the slot the next sample goes into. Inside calculateStats it is the newest slot,
     * because it only advances after the calculation.
     */
    public int mIndex = 0;
    public boolean mPaused = false;

    @Nullable
    public Listener mListener;

    @Override
    public void onVideoStats(AVSubscriber subscriber, double timestamp, int packetsReceived, int packetsLost, int bytesReceived) {
        ((b) log).b(1, "onVideoStats timestamp {} packetsReceived {} packetsLost {} bytesReceived {}",
                new Object[]{timestamp, packetsReceived, packetsLost, bytesReceived});

        // A paused sample zeroes its slot and skips the calculation. The listener gets no updates,
        // and the zero timestamp marks the slot as empty later.
        if (mPaused) {
            mTimestamps[mIndex] = 0;
            mPacketsReceived[mIndex] = 0;
            mPacketsLost[mIndex] = 0;
            mBytesReceived[mIndex] = 0;
        } else {
            mTimestamps[mIndex] = timestamp;
            mPacketsReceived[mIndex] = packetsReceived;
            mPacketsLost[mIndex] = packetsLost;
            mBytesReceived[mIndex] = bytesReceived;

            calculateStats();
        }

        mIndex = (mIndex+1) % WINDOW_SIZE;
    }

    private void calculateStats() {
        if (mListener == null) {
            return;
        }
        // One past the newest slot is the oldest slot of a full ring. Right after a reset, with
        // samples in slots 0 to 2 and mIndex at 2, slots 3 and 4 are empty and skipped. That
        // leaves startIndex at 0 and three data points.
        int startIndex = (mIndex + 1) % WINDOW_SIZE;

        // Skip slots without data to find the oldest recorded entry.
        while (mTimestamps[startIndex] == 0 && startIndex != mIndex) {
            startIndex++;
            startIndex = startIndex % WINDOW_SIZE;
        }

        // Number of entries from startIndex to mIndex, both included, wrapping around the window.
        int dataPoints = (((mIndex - startIndex + WINDOW_SIZE) % WINDOW_SIZE) + 1);

        // We can only calculate packet loss and throughput if we have at least 2 data points
        if (dataPoints < 2) {
            return;
        }

        // With 20 lost and 380 received over the window, the loss is 20 / 400 = 0.05. The zero
        // check returns 0 without dividing.
        int pktsLost = mPacketsLost[mIndex] - mPacketsLost[startIndex];
        int pktsReceived = mPacketsReceived[mIndex] - mPacketsReceived[startIndex];
        float pktLoss = (pktsLost == 0) ? 0 : ((float)pktsLost / (pktsLost + pktsReceived));
        int bytes = mBytesReceived[mIndex] - mBytesReceived[startIndex];
        double duration = mTimestamps[mIndex] - mTimestamps[startIndex];
        // With millisecond timestamps, multiplying by 8000 turns bytes per unit into bits per
        // second: 50000 bytes over 4000 gives 100000. Equal timestamps make the float division
        // give infinity or NaN rather than throw.
        float bitsPerSecond = (float) bytes / (float) duration * 8000;

        ((b) log).b(1, "Calculated throughput {} packetLoss {}", new Object[]{bitsPerSecond, pktLoss});
        mListener.onStatsUpdate(pktLoss, bitsPerSecond, dataPoints);
    }

    public void reset() {
        for (int i = 0; i < WINDOW_SIZE; i++) {
            mTimestamps[i] = 0;
            mPacketsReceived[i] = 0;
            mPacketsLost[i] = 0;
            mBytesReceived[i] = 0;
        }
        mIndex = 0;
    }

    public void setListener(@Nullable Listener mListener) {
        this.mListener = mListener;
    }

    public void setPaused(boolean paused) {
        this.mPaused = paused;
    }
}
