/*
 * Defines the bus events that SignalReceiver posts after decoding an agent signal: Draw and
 * MouseDown each carry a Coordinate, and DrawCurve carries a Curve. Each subclass keeps its one
 * value in a final field set by its constructor, so subscribers can read that reference but cannot
 * reassign it.
 */
package com.salesforce.android.sos.signals;

import com.salesforce.android.sos.drawing.Curve;
import com.salesforce.android.sos.util.Coordinate;

/**
 * Bus events for the signals received from the agent.
 */
public abstract class SignalEvent {

    /**
     * Posted for DrawCoordinate signals.
     */
    public static class Draw extends SignalEvent {
        public final Coordinate mCoordinate;

        public Draw(Coordinate coordinate) {
            mCoordinate = coordinate;
        }

        public Coordinate getCoordinate() {
            return mCoordinate;
        }
    }

    /**
     * Posted for AgentMouseDown signals.
     */
    public static class MouseDown extends SignalEvent {
        public final Coordinate mCoordinate;

        public MouseDown(Coordinate coordinate) {
            mCoordinate = coordinate;
        }

        public Coordinate getCoordinate() {
            return mCoordinate;
        }
    }

    public static class DrawCurve extends SignalEvent {
        public final Curve mCurve;

        public DrawCurve(Curve curve) {
            mCurve = curve;
        }

        public Curve getCurve() {
            return mCurve;
        }
    }
}
