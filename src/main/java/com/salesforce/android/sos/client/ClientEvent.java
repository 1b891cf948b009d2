package com.salesforce.android.sos.client;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.lifecycle.FatalSessionErrorEvent;

/**
 * Contains all events generation from {@link Client}
 */

public abstract class ClientEvent {

    /**
     * This is sent when the client changes state.
     */
    public static class StateChange extends ClientEvent {
        /**
         * The state before the transition; it never equals mState, because changeState returns
         * early on a repeat.
         */
        public final ClientState mOldState;
        public final ClientState mState;

        public StateChange(ClientState oldState, ClientState newState) {
            mOldState = oldState;
            mState = newState;
        }

        /**
         * The last {@link ClientState} the client was in.
         */
        public ClientState getOldState() {
            return mOldState;
        }

        public ClientState getState() {
            return mState;
        }
    }

    /**
     * This is sent when the client is created.
     */
    public static class Created extends ClientEvent {
        /**
         * Both values are stored exactly as they are passed in.
         */
        public final SessionInfo mSessionInfo;
        public final OpenTokConfig mOpenTokConfig;

        public Created(SessionInfo sessionInfo, OpenTokConfig openTok) {
            mSessionInfo = sessionInfo;
            mOpenTokConfig = openTok;
        }

        /**
         * Contains configuration information to use with the Tokbox rtc SDK.
         */
        public OpenTokConfig getOpenTokConfig() {
            return mOpenTokConfig;
        }

        public SessionInfo getSessionInfo() {
            return mSessionInfo;
        }
    }

    /**
     * This is sent when the meta changes.
     */
    @SuppressWarnings("unused")
    public static class MetaChanged extends ClientEvent {
        /**
         * mOldMeta may be null.
         */
        public final Meta mMeta;
        @Nullable
        public final Meta mOldMeta;

        public MetaChanged(Meta meta, @Nullable Meta oldMeta) {
            mMeta = meta;
            mOldMeta = oldMeta;
        }

        /**
         * Information describing the state of the remote agent.
         */
        public Meta getMeta() {
            return mMeta;
        }

        /**
         * The last reported meta from the remote agent.
         */
        @Nullable
        public Meta getOldMeta() {
            return mOldMeta;
        }
    }

    /**
     * This is sent when the client has an error.
     */
    public static class Error extends ClientEvent implements FatalSessionErrorEvent {
        /**
         * Only these two values are declared for ErrorType.
         */
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_NETWORK = 1;

        @IntDef({TYPE_UNKNOWN, TYPE_NETWORK})
        public @interface ErrorType {

        }

        @ErrorType
        public final int mErrorType;
        public final String mDescription;

        /**
         * The type is checked only through the ErrorType annotation; any int is stored at runtime.
         */
        public Error(String description, @ErrorType int type) {
            mDescription = description;
            mErrorType = type;
        }

        /**
         * Only the description is carried. Domain, code, stack trace, type and severity are always
         * null.
         */
        @Nullable
        @Override
        public String getDomain() {
            return null;
        }

        @Nullable
        @Override
        public String getCode() {
            return null;
        }

        @Nullable
        @Override
        public String getStackTrace() {
            return null;
        }

        @Override
        public String getDescription() {
            return mDescription;
        }

        @Nullable
        @Override
        public String getType() {
            return null;
        }

        @Nullable
        @Override
        public Integer getSeverity() {
            return null;
        }

        /**
         * True only for TYPE_NETWORK; TYPE_UNKNOWN and any other value give false.
         */
        public boolean isNetworkError() {
            return mErrorType == TYPE_NETWORK;
        }
    }
}
