/*
 * Tests the network check that runs when a call starts and the connection quality reported during
 * a call. Three listeners append what the SDK reports to lists, and two fields record the
 * app-clock times at which the check starts and ends. `call()` registers the listeners, then
 * starts a screen-sharing call. Each test then asserts on the order and values recorded.
 * `tearDown` removes the same three listeners after every test, whether it passed or failed.
 */
package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import com.salesforce.android.sos.api.AudioStats;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConnectionListener;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosNetworkStatsListener;
import com.salesforce.android.sos.api.SosNetworkTestListener;
import com.salesforce.android.sos.api.VideoStats;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.opentok.VideoService;

/** The network check before a call is queued, and the call quality reported while it lasts. */
@RunWith(RobolectricTestRunner.class)
public class SosNetworkCheckTest {

    @Rule
    public final SosHost sos = new SosHost();

    /** What the app hears, in order, with the app clock's time for the start and end of the test. */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * Holds only the `completed` count of each progress report, in arrival order. A later value
     * lower than the one before it marks a restart of the check.
     */
    private final List<Integer> progress = new CopyOnWriteArrayList<>();
    /**
     * Each strength value passed to the connection listener, in arrival order.
     */
    private final List<Integer> strengths = new CopyOnWriteArrayList<>();
    /**
     * Video statistics reports, in arrival order. Only their packet loss is checked.
     */
    private final List<VideoStats> videoStats = new CopyOnWriteArrayList<>();
    private long startedAt;
    private long endedAt;

    private final SosNetworkTestListener testListener = new SosNetworkTestListener() {
        @Override
        public void onNetworkTestStarted() {
            // Read the same way as `endedAt`, so that `endedAt - startedAt` is the app-clock
            // length of the whole check, including any retries.
            startedAt = SystemClock.uptimeMillis();
            heard.add("started");
        }

        @Override
        public void onNetworkTestProgress(int completed, int total) {
            // `total` is ignored. The restart count in the failing-network test only compares
            // consecutive `completed` values.
            progress.add(completed);
        }

        @Override
        public void onNetworkTestEnded(boolean audioVideoEnabled, boolean poorNetwork) {
            endedAt = SystemClock.uptimeMillis();
            // Builds strings such as "ended true false" for audio/video enabled and a good
            // network, which the assertions compare as part of the list's `toString`.
            heard.add("ended " + audioVideoEnabled + " " + poorNetwork);
        }
    };
    /**
     * A lambda is enough here because only the strength value is recorded.
     */
    private final SosConnectionListener connectionListener = strength -> strengths.add(strength);
    private final SosNetworkStatsListener statsListener = new SosNetworkStatsListener() {
        // Audio statistics are ignored. Only video packet loss is asserted.
        @Override
        public void onAudioStatsChanged(AudioStats stats) {
        }

        @Override
        public void onVideoStatsChanged(VideoStats stats) {
            videoStats.add(stats);
        }
    };

    @After
    public void tearDown() {
        // Undoes the three registrations made in `call()`, which go through static `Sos` methods
        // rather than through this instance.
        Sos.removeNetworkTestListener(testListener);
        Sos.removeConnectionListener(connectionListener);
        Sos.removeNetworkStatsListener(statsListener);
    }

    /**
     * Registers the listeners before starting the call, so the check's first events can be heard.
     */
    private void call() {
        Sos.addNetworkTestListener(testListener);
        Sos.addConnectionListener(connectionListener);
        Sos.addNetworkStatsListener(statsListener);
        // The activity is built with `setup()` so that it is created, started and resumed. The
        // configuration is `SosScreenShareTest.SHARING`: 5 frames a second, no onboarding, toasts
        // and logging off.
        sos.start(Robolectric.buildActivity(Activity.class).setup().get(), SosScreenShareTest.SHARING);
    }

    @Test
    public void theNetworkIsCheckedBeforeTheCallIsQueued() throws Exception {
        call();
        sos.connect();
        // The whole sequence is compared as one string, so an extra or repeated event also fails
        // the test.
        assertEquals("[started, ended true false]", heard.toString());
        // At least one progress report must have had exactly 80 completed.
        assertTrue(progress.contains(80));
    }

    @Test
    public void aNetworkThatCarriesNothingIsCheckedThreeTimesInFullThenTheCallEnds() throws Exception {
        // Set before the call starts, so the check runs on this network from its first attempt.
        VideoService.setNetwork(0, 0);
        call();
        // There is no `connect()` here: the test waits for the call to end by itself.
        SosHost.await(() -> !sos.ended.isEmpty());

        assertEquals("[started, ended false true]", heard.toString());
        assertEquals(SosEndReason.InsufficientNetwork, sos.ended.get(0));
        // Three attempts of 20 s each: the progress starts over twice.
        assertTrue("checked for " + (endedAt - startedAt) + " ms", endedAt - startedAt >= 60_000);
        // Counts drops between consecutive values. For example, [40, 80, 10, 50, 0, 30] drops at
        // 80→10 and at 50→0, which is 2 restarts and so 3 attempts.
        int restarts = 0;
        for (int i = 1; i < progress.size(); i++) {
            restarts += progress.get(i) < progress.get(i - 1) ? 1 : 0;
        }
        assertEquals(2, restarts);
    }

    @Test
    public void aLossyConnectionIsReportedPoorUntilItRecovers() throws Exception {
        call();
        sos.connect();
        // Clears strengths reported during the check and connection, so the waits below see only
        // reports made after the network changes.
        strengths.clear();

        // Only the second argument differs from the setting applied on recovery below.
        VideoService.setNetwork(1_000_000, 0.1);
        // Waits for a strength of 2 to be reported.
        SosHost.await(() -> strengths.contains(2));
        // The call's statistics reach the app every 30 s, with what was lost since the last report.
        SosHost.await(() -> !videoStats.isEmpty() && videoStats.get(videoStats.size() - 1).getPacketsLost() > 0);

        // Keeps the first argument the same and sets the second back to 0.
        VideoService.setNetwork(1_000_000, 0);
        // The list cannot be empty at this point, because it already held a 2 and has not been
        // cleared since. The wait ends only when the latest report is 1.
        SosHost.await(() -> strengths.get(strengths.size() - 1) == 1);
    }
}
