package com.salesforce.android.sos.api;

/**
 * On session network stats.
 */
public interface SosNetworkStatsListener {
    /**
     * On audio stats changed.
     * @param stats Audio stats
     */
    void onAudioStatsChanged(AudioStats stats);

    /**
     * On video stats changed.
     * @param stats Video stats
     */
    void onVideoStatsChanged(VideoStats stats);
}
