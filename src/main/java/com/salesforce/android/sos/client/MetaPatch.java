/*
 * Packages single changes to a session's Meta as small immutable command objects that are built
 * now and applied later. Each static factory returns one subclass that holds the new value in a
 * final field, and applyTo writes that value onto whatever Meta it is handed. Patches that target
 * nested parts (annotations and their drawing, screen sharing, agent video position) first create
 * the missing section, so they also work on a fresh Meta. The no-op patch lets callers pass a
 * patch where nothing should change.
 */
package com.salesforce.android.sos.client;

import android.graphics.Color;

import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.util.Coordinate;
import com.salesforce.android.sos.util.Size;

public abstract class MetaPatch {

    /**
     * Writes into the given Meta in place; the patch's own fields are final and are not changed by
     * applying it.
     */
    public abstract void applyTo(Meta meta);

    public static MetaPatch noOp() {
        return new NoOpPatch();
    }

    public static MetaPatch viewport(Meta.Viewport viewport) {
        return new ViewportPatch(viewport);
    }

    public static MetaPatch containerSize(Size size) {
        return new ContainerSizePatch(size);
    }

    public static MetaPatch containerCoordinates(Coordinate point) {
        return new ContainerPositionPatch(point);
    }

    public static MetaPatch agentPublish(boolean isPublishing) {
        return new AgentPublishPatch(isPublishing);
    }

    public static MetaPatch backgroundStatus(boolean isBackground) {
        return new BackgroundPatch(isBackground);
    }

    /**
     * Takes a boxed Boolean, unlike the other flag factories, so a null value is accepted and
     * handed straight to Meta.setAgentHold; deviceHold below works the same way.
     */
    public static MetaPatch agentHold(Boolean agentHold) {
        return new AgentHoldPatch(agentHold);
    }

    public static MetaPatch deviceHold(Boolean deviceHold) {
        return new DeviceHoldPatch(deviceHold);
    }

    public static MetaPatch agentSubscriptionInfo(Meta.AgentSubscriptionInfo subscriptionInfo) {
        return new SubscribedToAgentPatch(subscriptionInfo);
    }

    public static MetaPatch screenSharingActive(boolean active) {
        return new ScreenSharingActivePatch(active);
    }

    public static MetaPatch drawing(int color, int width) {
        return new DrawingPatch(color, width);
    }

    public static MetaPatch shareType(SosShareType shareType) {
        // The SDK-facing share type is converted to Meta's own enum here, when the patch is built,
        // not when it is applied.
        return new ShareTypePatch(Meta.ShareType.fromSosShareType(shareType));
    }

    public static MetaPatch featureFlag(Meta.FeatureFlag.UI ui) {
        // Each call wraps the UI value in a new Meta.FeatureFlag, which applyTo then passes to the
        // Meta unchanged.
        return new FeatureFlagPatch(new Meta.FeatureFlag(ui));
    }

    public static class FeatureFlagPatch extends MetaPatch {
        public final Meta.FeatureFlag mFeatureFlag;

        public FeatureFlagPatch(Meta.FeatureFlag featureFlag) {
            mFeatureFlag = featureFlag;
        }

        @Override
        public void applyTo(Meta meta) {
            meta.setFeatureFlag(mFeatureFlag);
        }
    }

    public static class ShareTypePatch extends MetaPatch {
        public final Meta.ShareType mShareType;

        public ShareTypePatch(Meta.ShareType shareType) {
            mShareType = shareType;
        }

        @Override
        public void applyTo(Meta meta) {
            meta.setShareType(mShareType);
        }
    }

    public static class DrawingPatch extends MetaPatch {

        public final int mColor;
        public final int mWidth;

        public DrawingPatch(int color, int width) {
            mColor = color;
            mWidth = width;
        }

        @Override
        public void applyTo(Meta meta) {
            // The two null checks create the annotations and then the drawing only when absent, so
            // an existing drawing is reused and only its width and color are overwritten.
            if (meta.getAnnotations() == null) {
                meta.setAnnotations(new Meta.Annotations());
            }

            if (meta.getAnnotations().getDrawing() == null) {
                meta.getAnnotations().setDrawing(new Meta.Annotations.Drawing());
            }

            Meta.Annotations.Drawing drawing = meta.getAnnotations().getDrawing();

            drawing.setWidth(mWidth);
            // Splits the packed ARGB int into channels and scales each from 0..255 to 0..1, passed
            // as alpha, red, green, blue; for 0xFF808000 that gives alpha 255/255 = 1.0, red and
            // green 128/255 ≈ 0.502, blue 0/255 = 0.0.
            drawing.setColor(new Meta.Annotations.Drawing.Color(Color.alpha(mColor) / (float) 0xFF,
                                                                Color.red(mColor) / (float) 0xFF,
                                                                Color.green(mColor) / (float) 0xFF,
                                                                Color.blue(mColor) / (float) 0xFF));
        }
    }

    public static class ScreenSharingActivePatch extends MetaPatch {

        public final boolean mActive;

        /**
         * Private constructor, so outside MetaPatch this patch is built only through
         * screenSharingActive; the other patches with private constructors follow the same rule.
         */
        private ScreenSharingActivePatch(boolean active) {
            mActive = active;
        }

        @Override
        public void applyTo(Meta meta) {
            // Creates the screen-sharing section on first use so setActive never runs on null.
            if (meta.getScreenSharing() == null) {
                meta.setScreenSharing(new Meta.ScreenSharing());
            }

            meta.getScreenSharing().setActive(mActive);
        }
    }

    public static class SubscribedToAgentPatch extends MetaPatch {

        public final Meta.AgentSubscriptionInfo mSubscriptionInfo;

        private SubscribedToAgentPatch(Meta.AgentSubscriptionInfo subscriptionInfo) {
            mSubscriptionInfo = subscriptionInfo;
        }

        @Override
        public void applyTo(Meta meta) {
            meta.setAgentSubscriptionInfo(mSubscriptionInfo);
        }
    }

    public static class DeviceHoldPatch extends MetaPatch {

        public final Boolean mDeviceHold;

        private DeviceHoldPatch(Boolean deviceHold) {
            mDeviceHold = deviceHold;
        }

        @Override
        public void applyTo(Meta meta) {
            meta.setDeviceHold(mDeviceHold);
        }
    }

    public static class AgentHoldPatch extends MetaPatch {

        public final Boolean mAgentHold;

        private AgentHoldPatch(Boolean agentHold) {
            mAgentHold = agentHold;
        }

        @Override
        public void applyTo(Meta meta) {
            meta.setAgentHold(mAgentHold);
        }
    }

    public static class BackgroundPatch extends MetaPatch {

        public final boolean mBackgrounded;

        private BackgroundPatch(boolean backgrounded) {
            mBackgrounded = backgrounded;
        }

        @Override
        public void applyTo(Meta meta) {
            meta.setBackgrounded(mBackgrounded);
        }
    }

    public static class ViewportPatch extends MetaPatch {

        public final Meta.Viewport mViewport;

        private ViewportPatch(Meta.Viewport viewport) {
            mViewport = viewport;
        }

        @Override
        public void applyTo(Meta meta) {
            meta.setViewport(mViewport);
        }
    }

    public static class ContainerPositionPatch extends MetaPatch {

        public final Coordinate mPosition;

        private ContainerPositionPatch(Coordinate position) {
            mPosition = position;
        }

        @Override
        public void applyTo(Meta meta) {
            // Creates the agent-video section only when missing, keeping any values already on it,
            // then sets its position.
            if (meta.getAgentVideo() == null) {
                meta.setAgentVideo(new Meta.AgentVideo());
            }

            meta.getAgentVideo().setPosition(mPosition);
        }
    }

    public static class ContainerSizePatch extends MetaPatch {

        public final Size mSize;

        private ContainerSizePatch(Size size) {
            mSize = size;
        }

        @Override
        public void applyTo(Meta meta) {
            // Unlike the position patch, size goes through a Meta-level setter and does not create
            // the agent-video section here.
            meta.setAgentVideoSize(mSize);
        }
    }

    public static class AgentPublishPatch extends MetaPatch {

        public final boolean mEnabled;

        private AgentPublishPatch(boolean enabled) {
            mEnabled = enabled;
        }

        @Override
        public void applyTo(Meta meta) {
            meta.setAgentPublish(mEnabled);
        }
    }

    public static class NoOpPatch extends MetaPatch {

        /**
         * applyTo is empty, so applying this patch leaves the Meta untouched.
         */
        private NoOpPatch() {
        }

        @Override
        public void applyTo(Meta meta) {
        }
    }
}
