/*
 * Holds a cubic curve as a start point plus a list of segments, each with two control points and
 * an end point, under short JSON keys for Gson. Lombok generates the accessors without the m
 * prefix, such as getInitialPoint and getSegments.
 */
package com.salesforce.android.sos.drawing;

import com.salesforce.android.sos.util.CoordinateF;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class Curve {
    @SerializedName("s")
    public final CoordinateF mInitialPoint;

    @SerializedName("l")
    public List<Segment> mSegments;

    @Data
    @AllArgsConstructor
    @Accessors(prefix = "m")
    public static class Segment {
        @SerializedName("a")
        public CoordinateF mControlPointA;
        @SerializedName("b")
        public CoordinateF mControlPointB;
        @SerializedName("p")
        public CoordinateF mDrawPoint;

        public boolean isValid() {
            return mControlPointA != null && mControlPointB != null && mDrawPoint != null;
        }
    }

    {
        // The instance initializer runs before the constructor body, so a new Curve starts with an
        // empty mutable list for addSegment to append to.
        mSegments = new LinkedList<>();
    }

    public Curve(CoordinateF initialPoint) {
        mInitialPoint = initialPoint;
    }

    public void addSegment(CoordinateF controlPointA, CoordinateF controlPointB, CoordinateF drawPoint) {
        mSegments.add(new Segment(controlPointA, controlPointB, drawPoint));
    }

    /**
     * Needs a start point and at least one segment, all of them complete; a curve with only a
     * start point, or one segment missing control point B, gives false.
     */
    public boolean isValid() {
        if (mInitialPoint != null && mSegments != null && !mSegments.isEmpty()) {
            for (Segment segment : mSegments) {
                if (!segment.isValid()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
