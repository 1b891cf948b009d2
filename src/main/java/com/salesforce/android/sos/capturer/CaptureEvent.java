package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.api.SosShareType;

/**
 * Event used to interact with the Capture classes of the module
 */
public abstract class CaptureEvent {

    /**
     * Posted to alert modules, of the changing state for video capture
     */
    public static class ShareTypeChange extends CaptureEvent {
        /**
         * Carrying both types lets listeners react only to certain transitions.
         * CaptureCoordinator, for example, acts only on changes to or from screen sharing.
         */
        public final SosShareType mPreviousShareType;
        public final SosShareType mCurrentShareType;

        public ShareTypeChange(SosShareType previousShareType, SosShareType currentShareType) {
            mPreviousShareType = previousShareType;
            mCurrentShareType = currentShareType;
        }

        public SosShareType getCurrentShareType() {
            return mCurrentShareType;
        }

        public SosShareType getPreviousShareType() {
            return mPreviousShareType;
        }
    }

    /**
     * Posted to alert modules, of a new share type requested
     */
    public static class ShareTypeChangeRequest extends CaptureEvent {
        /**
         * Holds a single requested type, unlike ShareTypeChange, which holds both the old and the
         * new type.
         */
        public final SosShareType mShareType;

        public ShareTypeChangeRequest(SosShareType shareType) {
            mShareType = shareType;
        }

        public SosShareType getShareType() { return mShareType; }
    }
}
