package com.salesforce.android.sos.dialog;

/**
 * Holder of all dialog events.
 */
public class DialogEvent {

    /**
     * Broad casts the response to a dialog.
     */
    public static class SelectionMade extends DialogEvent {
        /**
         * Which dialog was answered, and whether the positive choice was made. The event is sent
         * for declines as well.
         */
        public final SosDialogPresenter.Type mType;
        public final boolean mPositive;

        public SelectionMade(final SosDialogPresenter.Type type, final boolean positive) {
            mType = type;
            mPositive = positive;
        }

        public SosDialogPresenter.Type getType() {
            return mType;
        }

        public boolean isPositive() {
            return mPositive;
        }
    }
}
