/*
 * Defines three screen-change events with final fields: an orientation change, a window size with
 * its top and left offsets, and a scaled window size paired with a Scale. Each one's fields are
 * set once by its constructor and read back through getters, and equals, hashCode and toString all
 * read those getters. Events built from equal values therefore compare equal and hash alike.
 * Equality uses a canEqual handshake, so a subclass can decline to be equal to instances of its
 * parent type.
 */
package com.salesforce.android.sos.screen;

import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.util.Scale;
import com.salesforce.android.sos.util.Size;

/**
 * Has no members of its own. It only groups the event classes under one name, and because it is
 * abstract it cannot be instantiated.
 */
public abstract class ScreenEvent {

    /**
     * Carries the new viewport orientation. A null orientation is accepted and equals only another
     * null one.
     */
    public static class OrientationChange {

        public final Meta.Viewport.Orientation mOrientation;

        public OrientationChange(Meta.Viewport.Orientation orientation) {
            this.mOrientation = orientation;
        }

        /**
         * Returns true for this class and any subclass. equals calls it on the other object, so a
         * subclass that overrides it to reject plain instances keeps equality symmetric.
         */
        public boolean canEqual(Object other) {
            return other instanceof OrientationChange;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof OrientationChange)) {
                return false;
            }
            OrientationChange that = (OrientationChange) other;
            // The other side is asked, not this one. If it is a subclass that narrowed canEqual,
            // both a.equals(b) and b.equals(a) return false.
            if (!that.canEqual(this)) {
                return false;
            }
            Meta.Viewport.Orientation orientation = getOrientation();
            Meta.Viewport.Orientation otherOrientation = that.getOrientation();
            // Two nulls are equal and a null never equals a non-null. Otherwise the orientation's
            // own equals decides.
            return orientation == null ? otherOrientation == null : orientation.equals(otherOrientation);
        }

        public Meta.Viewport.Orientation getOrientation() {
            return mOrientation;
        }

        @Override
        public int hashCode() {
            Meta.Viewport.Orientation orientation = getOrientation();
            // A null orientation counts as 43, so an event with null hashes to 59 + 43 = 102.
            // Equal orientations give equal hashes, which matches equals.
            return 59 + (orientation == null ? 43 : orientation.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("ScreenEvent.OrientationChange(mOrientation=").append(getOrientation())
                    .append(")").toString();
        }
    }

    /**
     * Offsets are plain ints with no range check, so negative values are stored exactly as given.
     */
    public static class WindowSizeChanged {

        public final Size mWindowSize;
        public final int mTopOffset;
        public final int mLeftOffset;

        public WindowSizeChanged(Size windowSize, int topOffset, int leftOffset) {
            this.mWindowSize = windowSize;
            this.mTopOffset = topOffset;
            this.mLeftOffset = leftOffset;
        }

        public boolean canEqual(Object other) {
            return other instanceof WindowSizeChanged;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof WindowSizeChanged)) {
                return false;
            }
            WindowSizeChanged that = (WindowSizeChanged) other;
            if (!that.canEqual(this)) {
                return false;
            }
            Size windowSize = getWindowSize();
            Size otherWindowSize = that.getWindowSize();
            // Fields are compared in the same order that hashCode mixes them: size first
            // (null-safe), then top, then left. The first mismatch returns false.
            if (windowSize == null ? otherWindowSize != null : !windowSize.equals(otherWindowSize)) {
                return false;
            }
            if (getTopOffset() != that.getTopOffset()) {
                return false;
            }
            return getLeftOffset() == that.getLeftOffset();
        }

        public Size getWindowSize() {
            return mWindowSize;
        }

        public int getTopOffset() {
            return mTopOffset;
        }

        public int getLeftOffset() {
            return mLeftOffset;
        }

        @Override
        public int hashCode() {
            Size windowSize = getWindowSize();
            // Each field is folded in as result * 59 + field. Example: a null size, top 2 and left
            // 3 give 102, then 102 * 59 + 2 = 6020, then 6020 * 59 + 3 = 355183. Large values wrap
            // in int arithmetic, which does no harm to hashing.
            int result = 59 + (windowSize == null ? 43 : windowSize.hashCode());
            result = result * 59 + getTopOffset();
            result = result * 59 + getLeftOffset();
            return result;
        }

        @Override
        public String toString() {
            return new StringBuilder("ScreenEvent.WindowSizeChanged(mWindowSize=").append(getWindowSize())
                    .append(", mTopOffset=").append(getTopOffset())
                    .append(", mLeftOffset=").append(getLeftOffset()).append(")").toString();
        }
    }

    /**
     * Same shape as WindowSizeChanged, but with scaled values and a Scale. The Scale takes part in
     * equality, so identical scaled sizes under different scales are not equal.
     */
    public static class ScaledWindowSizeChanged {

        public final Scale mScale;
        public final Size mScaledWindowSize;
        public final int mScaledTopOffset;
        public final int mScaledLeftOffset;

        public ScaledWindowSizeChanged(final Scale scale, final Size scaledWindowSize, final int scaledTopOffset, final int scaledLeftOffset) {
            this.mScale = scale;
            this.mScaledWindowSize = scaledWindowSize;
            this.mScaledTopOffset = scaledTopOffset;
            this.mScaledLeftOffset = scaledLeftOffset;
        }

        public boolean canEqual(Object other) {
            return other instanceof ScaledWindowSizeChanged;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof ScaledWindowSizeChanged)) {
                return false;
            }
            ScaledWindowSizeChanged that = (ScaledWindowSizeChanged) other;
            if (!that.canEqual(this)) {
                return false;
            }
            Scale scale = getScale();
            Scale otherScale = that.getScale();
            if (scale == null ? otherScale != null : !scale.equals(otherScale)) {
                return false;
            }
            Size scaledWindowSize = getScaledWindowSize();
            Size otherScaledWindowSize = that.getScaledWindowSize();
            if (scaledWindowSize == null ? otherScaledWindowSize != null : !scaledWindowSize.equals(otherScaledWindowSize)) {
                return false;
            }
            if (getScaledTopOffset() != that.getScaledTopOffset()) {
                return false;
            }
            return getScaledLeftOffset() == that.getScaledLeftOffset();
        }

        public Scale getScale() {
            return mScale;
        }

        public Size getScaledWindowSize() {
            return mScaledWindowSize;
        }

        public int getScaledTopOffset() {
            return mScaledTopOffset;
        }

        public int getScaledLeftOffset() {
            return mScaledLeftOffset;
        }

        @Override
        public int hashCode() {
            Scale scale = getScale();
            // Same fold as WindowSizeChanged, with the scale as the first term and 43 also used
            // for a null scaled size. With both null and both offsets zero: 102 * 59 + 43 = 6061,
            // then 357599, then 21098341.
            int result = 59 + (scale == null ? 43 : scale.hashCode());
            Size scaledWindowSize = getScaledWindowSize();
            result = result * 59 + (scaledWindowSize == null ? 43 : scaledWindowSize.hashCode());
            result = result * 59 + getScaledTopOffset();
            result = result * 59 + getScaledLeftOffset();
            return result;
        }

        @Override
        public String toString() {
            // Lists each field name and value in declaration order. StringBuilder prints a null
            // Scale or Size as "null".
            return new StringBuilder("ScreenEvent.ScaledWindowSizeChanged(mScale=").append(getScale())
                    .append(", mScaledWindowSize=").append(getScaledWindowSize())
                    .append(", mScaledTopOffset=").append(getScaledTopOffset())
                    .append(", mScaledLeftOffset=").append(getScaledLeftOffset()).append(")").toString();
        }
    }
}
