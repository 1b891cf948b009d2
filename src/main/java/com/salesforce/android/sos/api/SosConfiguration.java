package com.salesforce.android.sos.api;

import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.salesforce.android.sos.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds immutable feature configuration parameters.
 */
public final class SosConfiguration implements Serializable {
    /**
     * Maximum number of configurable cards to display in the onboarding carousel, if enabled.
     */
    public static final int MAX_ONBOARDING_CARDS = 6;
    /**
     * Default Screen share Frame per second.
     */
    public static final int DEFAULT_SCREEN_SHARE_FPS = 7;
    /**
     * Default Camera Frame per second.
     */
    public static final int DEFAULT_CAMERA_FPS = 15;

    public static final SosConfiguration DEFAULT_CONFIGURATION = SosConfiguration.builder().build();

    /**
     * Key for passing the configuration in intents.
     */
    public static final String INTENT_TAG = "com.salesforce.android.sos.api.SosConfiguration";

    // Immutable.
    public final boolean mAgentPublish;
    public final boolean mAgentViewDpScaled;
    public final String mAssetTtf;
    public final boolean mAudioAllowed;
    public final boolean mBackFacingCamera;
    public final int mCameraFps;
    public final boolean mFieldServices;
    public final boolean mFrontFacingCamera;
    public final boolean mKeepScreenOn;
    public final int mDefaultAgentPosition;
    public final SosShareType mDefaultShareType;
    public final long mEndSessionTimeout;
    public final boolean mLoggingEnabled;
    public final boolean mNetworkTestEnabled;
    public final float mNetworkTestThreshold;
    public final float mPacketLossThreshold;
    public final float mPoorNetworkThreshold;
    public final boolean mOnboardingUiEnabled;
    public final Integer[] mOnboardingCardLayouts;
    public final boolean mPermissionUiEnabled;
    public final boolean mPlaySounds;
    public final int mAgentJoinSoundResId;
    public final String mAgentJoinSoundUri;
    public final boolean mSdkToastsEnabled;
    public final EnumSet<SosToast> mDisabledToasts;
    public final int mScreenCaptureFps;
    public final long mSessionRetryTime;
    public final boolean mShowConnectingUi;
    public final boolean mTwoWayVideo;

    /**
     * @return a new configuration builder
     * @deprecated construct a {@link Builder} directly instead.
     */
    @Deprecated
    public static Builder builder() {
        return new Builder();
    }

    /**
     * @return the resource ID of the audio resource to use when the Agent joins
     */
    public int getAgentJoinSoundResourceId() {
        return mAgentJoinSoundResId;
    }

    /**
     * @return the Uri of the audio resource to use when the Agent joins
     */
    public @NonNull Uri getAgentJoinSoundUri() {
        return Uri.parse(mAgentJoinSoundUri);
    }

    /**
     * @return The path to the asset to use when loading the Typeface
     */
    @Nullable public String getAssetTtf() {
        return mAssetTtf;
    }

    /**
     * @return the selected Camera Fps
     * @see Builder#cameraFps(int)
     */
    public int getCameraFps() {
        return mCameraFps;
    }

    /**
     * @return the configured screen position of the agent view on initial connection
     * @see SosContainerPosition
     */
    public int getDefaultContainerPosition() {
        return mDefaultAgentPosition;
    }

    /**
     * @return the configured default share type used when a new session is started
     * @see SosShareType
     */
    public SosShareType getDefaultShareType() {
        return mDefaultShareType;
    }

    /**
     * @return the duration (ms) the SDK will wait after the agent hangs up before ending the session
     */
    public long getEndSessionTimeout() {
        return mEndSessionTimeout;
    }

    /**
     * @return the configured network test threshold
     * @see Builder#networkTestThreshold(float)
     */
    public float getNetworkTestThreshold() {
        return mNetworkTestThreshold;
    }

    /**
     * @return the configured onboarding layouts to show the user
     */
    public Integer[] getOnboardingCardLayouts() {
        return mOnboardingCardLayouts;
    }

    /**
     * @return the configured threshold for determining a poor network connection
     * @see Builder#packetLossThreshold(float)
     */
    public float getPacketLossThreshold() {
        return mPacketLossThreshold;
    }

    /**
     * @return the configured network bandwidth threshold
     * @see Builder#poorNetworkThreshold(float)
     */
    public float getPoorNetworkThreshold() {
        return mPoorNetworkThreshold;
    }

    /**
     * @return the selected Screen Share Fps
     * @see Builder#screenCaptureFps(int)
     */
    public int getScreenCaptureFps() {
        return mScreenCaptureFps;
    }

    /**
     * @return the maximum duration (ms) the SDK will try to re-connect if a session is lost
     */
    public long getSessionRetryTime() {
        return mSessionRetryTime;
    }

    /**
     * @return {@code true} if the agent should publish its video stream
     * @see Builder#agentPublish(boolean)
     */
    public boolean isAgentPublish() {
        return mAgentPublish;
    }

    /**
     * @return {@code true} if the agent video view automatically sizes to fit the agent video
     * @see Builder#agentViewDpScaled(boolean)
     */
    public boolean isAgentViewDpScaled() {
        return mAgentViewDpScaled;
    }

    /**
     * @return {@code true} if audio is enabled on both sides
     * @see Builder#audio(boolean)
     */
    public boolean isAudioAllowed() {
        return mAudioAllowed;
    }

    /**
     * @return {@code true} if the back facing camera is enabled
     * @see Builder#backFacingCamera(boolean)
     */
    public boolean isBackFacingCameraEnabled() {
        return mBackFacingCamera;
    }

    /**
     * @return {@code true} if the connecting ui is enabled when starting a session
     * @see Builder#connectingUi(boolean)
     */
    public boolean isConnectingUiEnabled() {
        return mShowConnectingUi;
    }

    /**
     * @return {@code true} if the Field Services features are enabled
     * @see Builder#fieldServices(boolean)
     */
    public boolean isFieldServicesEnabled() {
        return mFieldServices;
    }

    /**
     * @return {@code true} if the front facing camera is enabled
     * @see Builder#frontFacingCamera(boolean)
     */
    public boolean isFrontFacingCameraEnabled() {
        return mFrontFacingCamera;
    }

    /**
     * @return {@code true} if the SDK should keep device screens on during share
     * @see Builder#keepScreenOn(boolean)
     */
    public boolean isKeepScreenOn() {
        return mKeepScreenOn;
    }

    /**
     * @return {@code true} if logging in the SDK is enabled
     * @see Builder#loggingEnabled(boolean)
     */
    public boolean isLoggingEnabled() {
        return mLoggingEnabled;
    }

    /**
     * @return {@code true} if the network test is enabled
     * @see Builder#networkTestEnabled(boolean)
     */
    public boolean isNetworkTestEnabled() {
        return mNetworkTestEnabled;
    }

    /**
     * @return {@code true} if onboarding is enabled
     */
    public boolean isOnboardingUiEnabled() {
        return mOnboardingUiEnabled;
    }

    /**
     * @return {@code true} if screen share should automatically request permission to record, or screen share permission will need to be granted manually prior to
     * screen sharing
     */
    public boolean isPermissionUiEnabled() {
        return mPermissionUiEnabled;
    }

    /**
     * @return {@code true} if the SDK should play default tones
     * @see Builder#playSounds(boolean)
     */
    public boolean isPlaySoundsEnabled() {
        return mPlaySounds;
    }

    /**
     * @return {@code true} if a given Toast should not be shown to the user
     */
    public boolean isToastDisabled(SosToast toast) {
        return !mSdkToastsEnabled || mDisabledToasts.contains(toast);
    }

    /**
     * @return {@code true} if two-way video streams are enabled
     */
    public boolean isTwoWayVideoEnabled() {
        return mTwoWayVideo;
    }

    @Override
    @SuppressWarnings("all")
    public String toString() {
        return "SosConfiguration(mAudioAllowed=" + this.mAudioAllowed + ", mAgentPublish=" + this.mAgentPublish + ", mAgentViewDpScaled=" + this.mAgentViewDpScaled + ", mAssetTtf=" + this.mAssetTtf + ", mDefaultShareType=" + this.mDefaultShareType + ", mTwoWayVideo=" + this.mTwoWayVideo + ", mFrontFacingCamera=" + this.mFrontFacingCamera + ", mBackFacingCamera=" + this.mBackFacingCamera + ", mFieldServices=" + this.mFieldServices + ", mLoggingEnabled=" + this.mLoggingEnabled + ", mNetworkTestEnabled=" + this.mNetworkTestEnabled + ", mPlaySounds=" + this.mPlaySounds + ", mAgentJoinSoundResId=" + this.mAgentJoinSoundResId + ", mAgentJoinSoundUri=" + this.mAgentJoinSoundUri + ", mSdkToastsEnabled=" + this.mSdkToastsEnabled + ", mDisabledToasts=" + this.mDisabledToasts + ", mEndSessionTimeout=" + this.mEndSessionTimeout + ", mSessionRetryTime=" + this.mSessionRetryTime + ", mPermissionUiEnabled=" + this.mPermissionUiEnabled + ", mOnboardingUiEnabled=" + this.mOnboardingUiEnabled + ", mOnboardingCardLayouts=" + Arrays.deepToString(this.mOnboardingCardLayouts) + ", mDefaultAgentPosition=" + this.mDefaultAgentPosition + ", mScreenCaptureFps=" + this.mScreenCaptureFps + ", mCameraFps=" + this.mCameraFps + ", mKeepScreenOn=" + this.mKeepScreenOn + ", mPacketLossThreshold=" + this.mPacketLossThreshold + ", mNetworkTestThreshold=" + this.mNetworkTestThreshold + ", mPoorNetworkThreshold=" + this.mPoorNetworkThreshold + ", mShowConnectingUi=" + this.mShowConnectingUi + ")";
    }

    /**
     * Constructs a new Configuration instance.
     */
    private SosConfiguration(@NonNull Builder builder) {
        mAudioAllowed = builder.mAudioAllowed;
        mAgentPublish = builder.mAgentPublish;
        mAgentViewDpScaled = builder.mAgentViewDpScaled;
        mAssetTtf = builder.mAssetTtf;
        mDefaultShareType = builder.mDefaultShareType;
        mTwoWayVideo = builder.mTwoWayVideo;
        mFrontFacingCamera = builder.mFrontFacingCamera;
        mBackFacingCamera = builder.mBackFacingCamera;
        mFieldServices = builder.mFieldServices;
        mLoggingEnabled = builder.mLoggingEnabled;
        mNetworkTestEnabled = builder.mNetworkTestEnabled;
        mPlaySounds = builder.mPlaySounds;
        mAgentJoinSoundResId = builder.mAgentJoinSoundResId;
        mAgentJoinSoundUri = builder.mAgentJoinSoundUri;
        mSdkToastsEnabled = builder.mSdkToastsEnabled;
        mDisabledToasts = builder.mDisabledToasts;
        mEndSessionTimeout = builder.mEndSessionTimeout;
        mSessionRetryTime = builder.mSessionRetryTime;
        mPermissionUiEnabled = builder.mPermissionUiEnabled;
        mOnboardingUiEnabled = builder.mOnboardingUiEnabled;
        mOnboardingCardLayouts = builder.mOnboardingCardLayouts.toArray(new Integer[builder.mOnboardingCardLayouts.size()]);
        mDefaultAgentPosition = builder.mDefaultAgentPosition;
        mScreenCaptureFps = builder.mScreenCaptureFps;
        mCameraFps = builder.mCameraFps;
        mKeepScreenOn = builder.mKeepScreenOn;
        mPacketLossThreshold = builder.mPacketLossThreshold;
        mNetworkTestThreshold = builder.mNetworkTestThreshold;
        mPoorNetworkThreshold = builder.mPoorNetworkThreshold;
        mShowConnectingUi = builder.mShowConnectingUi;
    }

    /**
     * Builds instances of {@link SosConfiguration}.
     */
    public static class Builder {
        public boolean mAudioAllowed = true;
        public boolean mAgentPublish = true;
        public boolean mAgentViewDpScaled = true;
        public @Nullable String mAssetTtf = null;
        public SosShareType mDefaultShareType = SosShareType.ScreenSharing;
        public boolean mTwoWayVideo = false;
        public boolean mFrontFacingCamera = true;
        public boolean mBackFacingCamera = true;
        public boolean mFieldServices = false;
        public boolean mLoggingEnabled = true;
        public boolean mNetworkTestEnabled = true;
        public boolean mPlaySounds = true;
        public int mAgentJoinSoundResId = -1;
        public String mAgentJoinSoundUri;
        public boolean mSdkToastsEnabled = true;
        public EnumSet<SosToast> mDisabledToasts = EnumSet.noneOf(SosToast.class);
        public long mEndSessionTimeout = 30 * 1000;
        public long mSessionRetryTime = 30 * 1000;
        public boolean mSynchronizedConnection = true;
        public boolean mPermissionUiEnabled = true;
        public boolean mOnboardingUiEnabled = true;
        public List<Integer> mOnboardingCardLayouts = new LinkedList<>(Arrays.asList(
                R.layout.sos_onboarding_carousel_intro,
                R.layout.sos_onboarding_carousel_dragging,
                R.layout.sos_onboarding_carousel_controls
        ));
        public int mDefaultAgentPosition;
        public int mScreenCaptureFps = DEFAULT_SCREEN_SHARE_FPS;
        public int mCameraFps = DEFAULT_CAMERA_FPS;
        public boolean mKeepScreenOn = false;
        public float mPacketLossThreshold = 0.03f;
        public float mNetworkTestThreshold = 70000;
        public float mPoorNetworkThreshold = 70000;
        public boolean mShowConnectingUi = true;

        public Builder() {
            // Falls back to the notification sound setting URI when no default is available
            Uri defaultNotificationUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            mAgentJoinSoundUri = defaultNotificationUri == null ? "content://settings/system/notification_sound" : defaultNotificationUri.toString();
        }

        /**
         * Provide the resource ID of the audio resource to use when the Agent joins. Disable sounds from playing, see {@link #playSounds}
         * @return this builder
         */
        public Builder agentJoinSound(@RawRes int resId) {
            mAgentJoinSoundResId = resId;
            return this;
        }

        /**
         * Provide the Uri of the audio resource to use when the Agent joins. Disable sounds from playing, see {@link #playSounds}
         * @return this builder
         */
        public Builder agentJoinSound(@NonNull Uri uri) {
            mAgentJoinSoundUri = uri.toString();
            return this;
        }

        /**
         * Enable or disable publishing of the agent video stream.
         * @param publish Default is {@code true}
         * @return this builder
         */
        public Builder agentPublish(boolean publish) {
            mAgentPublish = publish;
            return this;
        }

        /**
         * When {@code true}, the agent video view automatically sizes to fit the agent video (default)
         * @param scaled
         * @return this builder
         */
        public Builder agentViewDpScaled(boolean scaled) {
            mAgentViewDpScaled = scaled;
            return this;
        }

        /**
         * Enable or disable two-way audio (default {@code true}).
         * @param enabled {@code true} to enable audio
         * @return this builder
         */
        public Builder audio(boolean enabled) {
            mAudioAllowed = enabled;
            return this;
        }

        /**
         * Enable or disable the back-facing camera (default {@code true}).
         * @param backFacingCamera {@code true} to enable
         * @return this builder
         */
        public Builder backFacingCamera(boolean backFacingCamera) {
            mBackFacingCamera = backFacingCamera;
            return this;
        }

        /**
         * Build a {@code SosConfiguration} with the builder's properties.
         * @return new {@code SosConfiguration} instance
         */
        public SosConfiguration build() {
            return new SosConfiguration(this);
        }

        /**
         * Configure the camera fps, valid values 1-60, default is 15
         * @param newCameraFps fps
         * @throws IllegalArgumentException if the value is outside of valid range
         * @return this builder
         */
        public Builder cameraFps(int newCameraFps) {
            if (newCameraFps < 1 || newCameraFps > 60) {
                throw new IllegalArgumentException("Camera FPS value must be between 1-60");
            }
            mCameraFps = newCameraFps;
            return this;
        }

        /**
         * Controls whether the connecting screen shows when the agent picks up a call.
         * @param show {@code true} to show if not already shown (this is the default)
         * @return this builder
         */
        public Builder connectingUi(boolean show) {
            mShowConnectingUi = show;
            return this;
        }

        /**
         * Configure the default position of the agent view, values can be found in {@link SosContainerPosition}
         * @param newAgentPosition
         * @return this builder
         * @see {@link SosContainerPosition}
         */
        public Builder defaultAgentPosition(@SosContainerPosition int newAgentPosition) {
            mDefaultAgentPosition = newAgentPosition;
            return this;
        }

        /**
         * Sets the default ShareType when a session is initiated.
         * @param defaultShareType type of share
         * @return this builder
         */
        public Builder defaultShareType(SosShareType defaultShareType){
            mDefaultShareType = defaultShareType;
            return this;
        }

        /**
         * Configure the SDK to disable specific Toast messages.
         * @param toasts Toast messages to disable
         */
        public Builder disableToasts(EnumSet<SosToast> toasts) {
            mDisabledToasts = toasts;
            return this;
        }

        /**
         * The time in milliseconds for the SDK to wait after an agent hangs up before ending the session.
         * @param milliseconds after an agent hangs up
         * @return this builder
         */
        public Builder endSessionTimeout(int milliseconds) {
            mEndSessionTimeout = milliseconds;
            return this;
        }

        /**
         * Enable the entire suite of Field Services features.
         * @param enabled {@code true} to enable Field Services
         * @return this builder
         */
        public Builder fieldServices(boolean enabled) {
            mFieldServices = enabled;
            return this;
        }

        /**
         * Enable or disable the front-facing camera (default {@code true}).
         * @param frontFacingCamera {@code true} to enable
         * @return this builder
         */
        public Builder frontFacingCamera(boolean frontFacingCamera) {
            mFrontFacingCamera = frontFacingCamera;
            return this;
        }

        /**
         * Insert a layout at a desired spot within the onboarding carousel.
         * The index must be a valid position in the list.
         * @param layout containing the desired content to display in a fragment
         * @param index of the item in the carousel before which the given layout will be inserted
         * @return this builder
         */
        public Builder insertOnboardingCardLayout(@LayoutRes Integer layout, Integer index) {
            mOnboardingCardLayouts.add(index, layout);
            return this;
        }

        /**
         * Keeps the screen on when screen sharing to prevent the device from sleeping while screen sharing (default {@code false}).
         * @param keepScreenOn {@code true} to keep screen on during screen share.
         * @return this builder
         */
        public Builder keepScreenOn(boolean keepScreenOn) {
            mKeepScreenOn = keepScreenOn;
            return this;
        }

        /**
         * Enable logging in the SDK (default is {@code true}).
         * @param enabled {@code true} to enable
         * @return this builder
         */
        public Builder loggingEnabled(boolean enabled) {
            mLoggingEnabled = enabled;
            return this;
        }

        /**
         * Enable the automatic network test (default {@code true}).
         * @param enable {@code true} to enable
         * @return this builder
         */
        public Builder networkTestEnabled(boolean enable) {
            mNetworkTestEnabled = enable;
            return this;
        }

        /**
         * Change the network test threshold.
         * @return this builder
         */
        public Builder networkTestThreshold(float threshold) {
            mNetworkTestThreshold = threshold;
            return this;
        }

        /**
         * Replace the layouts shown in the onboarding carousel.
         * @return this builder
         */
        public Builder onboardingCardLayouts(@LayoutRes Integer... layouts) {
            mOnboardingCardLayouts = new LinkedList<>(Arrays.asList(layouts));
            return this;
        }

        /**
         * Enable or disable the onboarding carousel.
         * @return this builder
         */
        public Builder onboardingUi(boolean enable) {
            mOnboardingUiEnabled = enable;
            return this;
        }

        /**
         * Change the packet loss upper bound used to assess network quality.
         * @return this builder
         */
        public Builder packetLossThreshold(float threshold) {
            mPacketLossThreshold = threshold;
            return this;
        }

        /**
         * Enable or disable the Screen Share permission UI. If set to {@code false}, screen share permission will need to be granted prior to screen sharing.
         * @return this builder
         */
        public Builder permissionUi(boolean enable) {
            mPermissionUiEnabled = enable;
            return this;
        }

        /**
         * Enable or disable the default tones on call events (default is {@code true}).
         * @param enabled {@code true} to enable
         * @return this builder
         */
        public Builder playSounds(boolean enabled) {
            mPlaySounds = enabled;
            return this;
        }

        /**
         * Change the network bandwidth threshold that indicates a poor connection.
         * @return this builder
         */
        public Builder poorNetworkThreshold(float threshold) {
            mPoorNetworkThreshold = threshold;
            return this;
        }

        /**
         * Set the screen capture Fps, valid values 1-60, default is 7
         * @param newFps fps
         * @throws IllegalArgumentException if the value is outside of valid range
         * @return this builder
         */
        public Builder screenCaptureFps(int newFps) {
            if (newFps < 1 || newFps > 60) {
                throw new IllegalArgumentException("Screen Capture FPS value must be between 1-60");
            }
            mScreenCaptureFps = newFps;
            return this;
        }

        /**
         * Set the time in milliseconds the SDK will delay and attempt to Retry the session when network connectivity is lost.
         * Default is 30000 milliseconds (30 seconds).
         * @param milliseconds delay time in milliseconds
         * @return this builder
         */
        public Builder sessionRetryTime(long milliseconds) {
            mSessionRetryTime = milliseconds;
            return this;
        }

        /**
         * Enable or disable publishing two-way video streams (default {@code false}).
         * @param enabled {@code true} to enable video
         * @return this builder
         */
        public Builder twoWayVideo(boolean enabled) {
            mTwoWayVideo = enabled;
            return this;
        }

        /**
         * Provide an asset path to a ttf font to load the Typeface.
         * @param assetUri containing the path to the asset
         * @return this builder
         */
        public Builder typefaceFromAsset(String assetUri) {
            mAssetTtf = assetUri;
            return this;
        }
    }
}
