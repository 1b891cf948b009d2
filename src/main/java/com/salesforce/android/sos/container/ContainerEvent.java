package com.salesforce.android.sos.container;

/**
 * Events emitted by the Container
 */
public abstract class ContainerEvent {


    /**
     * The agent's video stream state has been toggled
     * on/off by the agent.
     */
    public static class VideoToggledMeta {

        public final boolean mVideoEnabled;

        /**
         * ContainerManager builds this when a meta update's stream-active flag differs from the
         * last value it recorded.
         */
        public VideoToggledMeta(boolean videoEnabled) {
            mVideoEnabled = videoEnabled;
        }

        /**
         * Indicates if the agent is currently sending video to the customer or not.
         */
        public boolean isVideoEnabled() {
            return mVideoEnabled;
        }
    }
}
