/*
 * Maps each signal's string key to the parser that turns that signal's payload string into an
 * object and back. Callers look up a constant with getType and then call serialize or deserialize
 * on it, which forward to that constant's parser.
 */
package com.salesforce.android.sos.signals;

import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.signals.serialization.CoordinateParser;
import com.salesforce.android.sos.signals.serialization.CurveParser;
import com.salesforce.android.sos.signals.serialization.JsonSignalParser;
import com.salesforce.android.sos.signals.serialization.PassThroughParser;
import com.salesforce.android.sos.signals.serialization.SignalParser;

public enum SignalType {
    /**
     * Each constant builds one parser instance when the enum loads and reuses it for every signal
     * of that kind.
     */
    AgentMouseDown("last", new CoordinateParser()),
    DrawCoordinate("draw", new CoordinateParser()),
    DrawCurve("curve", new CurveParser()),
    DrawingCleared("clear", new PassThroughParser()),
    AgentVideoPosition("agent-video-position", new CoordinateParser()),
    SubscribedToAgent("customerSubscription", new JsonSignalParser(Meta.AgentSubscriptionInfo.class));

    public final String mKey;
    public final SignalParser mParser;

    SignalType(String key, SignalParser parser) {
        mKey = key;
        mParser = parser;
    }

    public String getKey() {
        return mKey;
    }

    public SignalParser getParser() {
        return mParser;
    }

    /**
     * Scans all constants and compares keys exactly, so an unknown key, a different case or null
     * gives null; for example "curve" yields DrawCurve but "Curve" yields null.
     */
    public static SignalType getType(String type) {
        for (SignalType signalType : SignalType.values()) {
            if (signalType.getKey().equals(type)) {
                return signalType;
            }
        }
        return null;
    }

    public String serialize(Object value) {
        return mParser.serialize(value);
    }

    public Object deserialize(String value) {
        return mParser.deserialize(value);
    }
}
