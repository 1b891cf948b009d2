package com.salesforce.android.sos.networkcheck.opentok;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.monitor.ConnectionStrength;
import com.salesforce.android.sos.networkcheck.NetworkCheck;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

/**
 * OpenTok stat sampling network check.
 *
 */
public class OTNetworkCheck implements NetworkCheck, Runnable {

    public static final a log = c.b(OTNetworkCheck.class);

    // Time for progress updates.
    public final static int TIME_BETWEEN_STEPS = 250;
    public final static int STEPS_PER_SECOND = 1000 / TIME_BETWEEN_STEPS;

    public final static int MIN_TIME_SECONDS = 5;
    public final static int MAX_TIME_SECONDS = 20;

    public final static int EXPECTED_TOTAL_STEPS = STEPS_PER_SECOND * MAX_TIME_SECONDS;

    public Handler mHandler;
    public ConnectionStrength mConnectionStrength;

    public int mNumAttempts = 1;
    public int mStepsElapsed;

    @Nullable public NetworkCheck.Listener mListener;

    public OTNetworkCheck() {
        // Dagger constructor.
    }

    @Override
    public void start(Listener listener) {
        ((b) log).a(1, "Starting network check");
        mListener = listener;
        mHandler.postDelayed(this, TIME_BETWEEN_STEPS);
    }

    @Override
    public void cancel() {
        cleanup();
    }

    @Override
    public void run() {
        // Make sure we haven't been cleaned up.
        if (mListener == null) {
            return;
        }

        // Count this step.
        mStepsElapsed += 1;

        // Sample the current connection strength: 0 keeps the test running, 1 passes it.
        ConnectionStrength.Snapshot snapShot = mConnectionStrength.getSnapshot();
        if (snapShot.getStrength() == 0
                && mStepsElapsed < EXPECTED_TOTAL_STEPS) {

            // Update progress accordingly.
            int progress = calculateProgress(mStepsElapsed);
            mListener.onProgressUpdate(progress, EXPECTED_TOTAL_STEPS);
        } else if (snapShot.getStrength() == 1
                || !shouldRetry()) {

            // Either the network is good or there are no retries left. Let's complete the test.
            OpenTokTestStatistics results = OpenTokTestStatistics.create(snapShot);
            mListener.onProgressUpdate(EXPECTED_TOTAL_STEPS, EXPECTED_TOTAL_STEPS);
            mListener.onTestComplete(results);
            ((b) log).a(1, "Network check " + (results.passed() ? "passed" : "failed"));

            return; // Exit test, don't repeat.
        } else {

            // Retry the test.
            ((b) log).a(1, "Network check has failed, retrying...");
            reset();
        }

        // Schedule the next step.
        mHandler.postDelayed(this, TIME_BETWEEN_STEPS);
    }

    private void cleanup() {
        mHandler.removeCallbacks(this);
        mListener = null;
    }

    private void reset() {
        mConnectionStrength.reset();
        mNumAttempts += 1;
        // Each retry is a full attempt of its own: it gets the whole time again.
        mStepsElapsed = 0;
    }

    private boolean shouldRetry() {
        return mNumAttempts < 3;
    }

    public static int calculateProgress(int stepsCompleted) {
        float progressPercentage = stepsCompleted / (float) (stepsCompleted + 3);
        return (int) (progressPercentage * EXPECTED_TOTAL_STEPS);
    }
}
