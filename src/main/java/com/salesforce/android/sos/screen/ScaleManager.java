/*
 * Converts between device pixels and the agent's scaled view. At construction it derives a scale
 * factor from the display size in portrait orientation, then scales the initial window size and
 * offsets with it. After setup it listens on the EventBus for window size changes, rescales them
 * and posts ScaledWindowSizeChanged. The scale factor stays as computed at construction, and the
 * coordinate helpers apply it in either direction.
 */
package com.salesforce.android.sos.screen;

import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.util.Coordinate;
import com.salesforce.android.sos.util.CoordinateF;
import com.salesforce.android.sos.util.Scale;
import com.salesforce.android.sos.util.Size;

import de.greenrobot.event.EventBus;

public class ScaleManager implements Component {

    /**
     * Applied to the unscaled device window size, not to the agent size.
     */
    public static final Scale CAMERA_MICRO_VIEW_SCALE = Scale.create(0.2f);
    // Length the agent window's long side is scaled to.
    public static final float AGENT_LONG_SIDE_MAX = 640f;

    public EventBus mBus;

    /**
     * Set once in initializeDeviceScale; mScaleFactorToDevice is its inverse.
     */
    public Scale mScaleFactorToAgent;
    public Scale mScaleFactorToDevice;

    /**
     * These four fields are recomputed together by scaleWindowSize.
     */
    public Size mCameraMicroViewSize;
    public Size mAgentWindowSize;
    public int mAgentTopOffset;
    public int mAgentLeftOffset;

    public ScaleManager(DisplaySizeSource displaySizeSource,
                        WindowSizeSource windowSizeSource,
                        OrientationSource orientationSource) {
        // Order matters: the device scale must exist before scaleWindowSize, which calls
        // scaleToAgent and reads mScaleFactorToAgent.
        initializeDeviceScale(displaySizeSource.getDisplaySize(), orientationSource.getOrientation());
        scaleWindowSize(windowSizeSource.getWindowSize(),
                windowSizeSource.getTopOffset(),
                windowSizeSource.getLeftOffset());
    }

    /**
     * Truncates the value and rounds it down to the nearest multiple of 16.
     */
    public static int floorToNearestMultiple16(float floatValue) {
        final int intValue = (int) floatValue;

        // Java's % keeps the sign of the dividend. So 367.9 gives 367 - 15 = 352, while -20.5
        // gives -20 - (-4) = -16, rounding toward zero for negative values.
        return intValue - (intValue % 16);
    }

    /**
     * Example: a 1080x1920 portrait display gives 640 / 1920 * 1080 = 360, floored to 352. The
     * agent scale is then 352 / 1080 ≈ 0.326 and the device scale ≈ 3.068; a landscape display is
     * first brought to portrait.
     */
    private void initializeDeviceScale(Size originalDisplaySize, Meta.Viewport.Orientation orientation) {
        // Bring the display size to portrait orientation.
        final Size displaySize = orientation == Meta.Viewport.Orientation.LANDSCAPE
                ? originalDisplaySize.rotate()
                : originalDisplaySize;

        // Width the agent window gets when its height is AGENT_LONG_SIDE_MAX, keeping the aspect ratio.
        final int aspectRatioBasedWidth =
                (int) ((AGENT_LONG_SIDE_MAX / displaySize.getHeight()) * displaySize.getWidth());

        // Round down to a multiple of 16.
        final int standardWidth = floorToNearestMultiple16(aspectRatioBasedWidth);

        // Ratio between the agent window width and the actual display width.
        mScaleFactorToAgent = Scale.create((float) standardWidth / displaySize.getWidth());
        // Kept as the inverse so agent coordinates map back to device pixels.
        mScaleFactorToDevice = mScaleFactorToAgent.invert();
    }

    private void scaleWindowSize(Size windowSize, int windowTopOffset, int windowLeftOffset) {
        // Recomputes the micro view, the agent window and both offsets together from the new
        // window size.
        mCameraMicroViewSize = windowSize.scale(CAMERA_MICRO_VIEW_SCALE);
        mAgentWindowSize = scaleToAgent(windowSize);
        mAgentTopOffset = scaleToAgent(windowTopOffset);
        mAgentLeftOffset = scaleToAgent(windowLeftOffset);
    }

    /**
     * Only window-derived values change here; the scale factor from construction is reused, and
     * other components learn of the update through ScaledWindowSizeChanged.
     */
    public void onEvent(ScreenEvent.WindowSizeChanged event) {
        scaleWindowSize(event.getWindowSize(), event.getTopOffset(), event.getLeftOffset());
        mBus.post(new ScreenEvent.ScaledWindowSizeChanged(
                mScaleFactorToAgent,
                mAgentWindowSize,
                mAgentTopOffset,
                mAgentLeftOffset));
    }

    public Size getAgentWindowSize() {
        return mAgentWindowSize;
    }

    public Size getCameraMicroViewSize() {
        return mCameraMicroViewSize;
    }

    public Scale getScaleFactorToAgent() {
        return mScaleFactorToAgent;
    }

    public Scale getScaleFactorToDevice() {
        return mScaleFactorToDevice;
    }

    public int getAgentTopOffset() {
        return mAgentTopOffset;
    }

    public int getAgentLeftOffset() {
        return mAgentLeftOffset;
    }

    public Size scaleToAgent(Size size) {
        return size.scale(getScaleFactorToAgent());
    }

    public int scaleToAgent(int value) {
        // Only the X component of the scale is used, and the Coordinate overloads apply it to both
        // axes. Example: with factor 352/1080, an offset of 63 gives round(20.53) = 21.
        return Math.round(mScaleFactorToAgent.getXScale() * value);
    }

    public int scaleToDevice(int value) {
        // Rounded independently of scaleToAgent, so a round trip can drift: 21 maps back to
        // round(21 * 3.068) = 64, not 63.
        return Math.round(mScaleFactorToDevice.getXScale() * value);
    }

    public Coordinate scaleToAgent(Coordinate coordinate) {
        return Coordinate.create(scaleToAgent(coordinate.getX()), scaleToAgent(coordinate.getY()));
    }

    public Coordinate scaleToDevice(Coordinate coordinate) {
        return Coordinate.create(scaleToDevice(coordinate.getX()), scaleToDevice(coordinate.getY()));
    }

    public Coordinate scaleToDevice(CoordinateF coordinateF) {
        // Float coordinates are rounded to ints before scaling, so rounding happens twice: 10.6
        // becomes 11 and is then scaled.
        return Coordinate.create(scaleToDevice(Math.round(coordinateF.getX())),
                scaleToDevice(Math.round(coordinateF.getY())));
    }

    @Override
    public void setup() {
        // Registration starts delivery of window size events; mBus must be injected first.
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    /**
     * Scales the target size, keeping its aspect ratio, until it covers the content size.
     */
    public Size zoomToFit(Size target, Size content) {
        // Example: a 100x200 target into a 300x300 content gives scaleW 3 and scaleH 1.5. The
        // larger, 3, is used, giving 300x600, which covers the content and overflows its height.
        final float scaleW = (float) content.getWidth() / target.getWidth();
        final float scaleH = (float) content.getHeight() / target.getHeight();

        // Taking the larger of the two ratios makes both dimensions reach the content size, apart
        // from truncation by the int casts.
        if (scaleW < scaleH) {
            final float scale = (float) content.getHeight() / target.getHeight();
            return Size.create((int) (target.getWidth() * scale), (int) (target.getHeight() * scale));
        } else {
            final float scale = (float) content.getWidth() / target.getWidth();
            return Size.create((int) (target.getWidth() * scale), (int) (target.getHeight() * scale));
        }
    }
}
