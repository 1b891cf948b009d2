/*
 * Holds session metadata exchanged as JSON through Gson. The data covers the agent name, the
 * viewport, hold and background flags, agent video placement and size, the share type,
 * screen-sharing state, the annotation pen and a UI feature flag. Each nested static class maps to
 * one JSON sub-object, and each @SerializedName gives its wire key. Lombok generates the
 * accessors, equals, hashCode and toString. Wrapper and object fields stay null when their key is
 * missing from parsed JSON, and default Gson settings leave null fields out when writing.
 */
package com.salesforce.android.sos.client;

import android.graphics.Point;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.util.Coordinate;
import com.salesforce.android.sos.util.Size;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@SuppressWarnings({"SpellCheckingInspection", "unused"})
@EqualsAndHashCode
@ToString
public class Meta {
    // The generated constructor takes the audio stream id first, then the video stream id, in
    // field order.
    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    public static class AgentSubscriptionInfo {
        public static final String BYPASS_STREAM_ID = "agent-publish-bypass";

        @SerializedName("audioStreamId")
        @Getter @Setter public String mAudioStreamId;

        @SerializedName("videoStreamId")
        @Getter @Setter public String mVideoStreamId;
    }

    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    public static class Viewport implements Serializable {
        /**
         * Fully qualified class name, usable as a unique key; Viewport is Serializable, so it can
         * be stored by value under such a key.
         */
        public static final String INTENT_TAG = Viewport.class.getName();

        /**
         * Only two orientations exist, and LANDSCAPE is written on the wire as "landscapeLeft".
         */
        public static enum Orientation {
            @SerializedName("portrait")
            PORTRAIT,
            @SerializedName("landscapeLeft")
            LANDSCAPE;
        }

        @SerializedName("orientation")
        @Getter @Setter public Orientation mOrientation;

        @SerializedName("width")
        @Getter @Setter public int mWidth;

        @SerializedName("height")
        @Getter @Setter public int mHeight;

        /**
         * Copies width and height out of the Size into the all-args constructor, whose order is
         * orientation, width, height; a null size throws NullPointerException.
         */
        public static Viewport create(Orientation orientation, Size size) {
            return new Viewport(orientation, size.getWidth(), size.getHeight());
        }
    }

    @SerializedName("agentName")
    @Getter @Setter public String mAgentName;

    @SerializedName("viewport")
    @Getter @Setter public Viewport mViewport;

    // Serialized under the key "customerSubscription" even though the field holds agent
    // subscription info.
    @SerializedName("customerSubscription")
    @Getter @Setter public AgentSubscriptionInfo mAgentSubscriptionInfo;

    // Boolean wrappers here keep three states, so null (not sent) differs from false.
    @SerializedName("deviceHold")
    @Getter @Setter public Boolean mDeviceHold;

    @SerializedName("agentHold")
    @Getter @Setter public Boolean mAgentHold;

    @SerializedName("backgrounded")
    @Getter @Setter public Boolean mBackgrounded;

    @EqualsAndHashCode
    @ToString
    public static class AgentVideo {
        @SerializedName("position")
        @Getter @Setter public Coordinate mPosition;

        @SerializedName("size")
        @Getter @Setter public Point mSize;
    }

    @SerializedName("agentVideo")
    @Getter @Setter public AgentVideo mAgentVideo;

    @SerializedName("agentVideoSize")
    @Getter @Setter public Size mAgentVideoSize;

    @SerializedName("agentPublish")
    @Getter @Setter public Boolean mAgentPublish;

    @Nullable
    @SerializedName("agentStreamActive")
    @Getter @Setter public Boolean mAgentStreamActive;

    @EqualsAndHashCode
    @ToString
    public static class ScreenSharing {
        @SerializedName("active")
        @Getter public boolean mActive;

        @SerializedName("disabledReason")
        @Getter @Setter public String mDisabledReason;

        /**
         * Keeps mDisabledReason tied to the active state: true clears the reason to null, and
         * false sets it to "MASKING_EDITING". Calling setDisabledReason afterwards overrides that
         * value.
         */
        public void setActive(boolean active) {
            this.mActive = active;
            this.mDisabledReason = active ? null: "MASKING_EDITING";
        }
    }

    @SerializedName("sharing")
    @Getter @Setter public ScreenSharing mScreenSharing;

    public enum ShareType {
        @SerializedName("ss")
        ScreenSharing,
        @SerializedName("ffc")
        FrontFacingCamera,
        @SerializedName("bfc")
        BackFacingCamera;

        /**
         * FrontFacingCamera and BackFacingCamera map by name, and every other SosShareType falls
         * to ScreenSharing; a null argument throws NullPointerException from the enum switch.
         */
        public static ShareType fromSosShareType(SosShareType sosShareType) {
            switch(sosShareType) {
                case FrontFacingCamera:
                    return FrontFacingCamera;
                case BackFacingCamera:
                    return BackFacingCamera;
                default:
                    return ScreenSharing;
            }
        }
    }

    @SerializedName("shareType")
    @Getter @Setter public ShareType mShareType;

    @EqualsAndHashCode
    @ToString
    public static class Annotations {
        @EqualsAndHashCode
        @ToString
        public static class Drawing {
            @EqualsAndHashCode
            @ToString
            public static class Color {
                /**
                 * Arguments come in alpha, red, green, blue order, and the fields are final with
                 * getters only, so a Color cannot change after construction.
                 */
                @SuppressWarnings("SpellCheckingInspection")
                public Color(float a, float r, float g, float b) {
                    mAlpha = a;
                    mRed = r;
                    mGreen = g;
                    mBlue = b;
                }
                @SerializedName("alpha")
                @Getter public final float mAlpha;

                @SerializedName("red")
                @Getter public final float mRed;

                @SerializedName("green")
                @Getter public final float mGreen;

                @SerializedName("blue")
                @Getter public final float mBlue;
            }

            @SerializedName("color")
            @Getter @Setter public Color mColor;

            /**
             * Pen width for annotation strokes; as an int it defaults to 0 when the key is absent.
             */
            @SerializedName("width")
            @Getter @Setter public int mWidth;
        }

        @SerializedName("drawing")
        @Getter @Setter public Drawing mDrawing;
    }

    @SerializedName("annotations")
    @Getter @Setter public Annotations mAnnotations;

    @EqualsAndHashCode
    @ToString
    public static class FeatureFlag {
        public static enum UI {
            @SerializedName("halo")
            Halo,

            @SerializedName("camera")
            Camera;
        }

        /**
         * Static factory that only delegates to the constructor.
         */
        public static FeatureFlag create(UI ui) {
            return new FeatureFlag(ui);
        }

        public FeatureFlag(UI ui) {
            mCurrentUI = ui;
        }

        /**
         * Final with no setter, so changing the UI needs a new FeatureFlag.
         */
        @SerializedName("ui")
        @Getter public final UI mCurrentUI;
    }
    @SerializedName("featureFlag")
    @Getter @Setter public FeatureFlag mFeatureFlag;
}
