package com.salesforce.android.sos.signals;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.provider.AVConnection;
import com.salesforce.android.sos.provider.AVSession;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.HashMap;
import java.util.Map;

public class SignalSender {

    public static final a log = c.b(SignalSender.class);

    @Nullable
    public AVSession mSession;

    @Nullable
    public AVConnection mConnection;

    public final Map<String, Signal> mPendingSignals = new HashMap<>(64);

    /**
     * Sends a signal of the given type. Serializes the data, then transmits the signal to the AV backend.
     *
     * @param signalType The signal to send.
     * @param data The data to send, must have a well-defined toString().
     */
    public void sendSignal(SignalType signalType, Object data) {
        final String dataPayload = signalType.serialize(data);
        if (dataPayload == null) {
            final String message = new StringBuilder()
                .append("Unable to serialize signal data for type '")
                .append(signalType.toString())
                .append("'. ")
                .append("Data: ")
                .append(data.toString()).toString();
            throw new IllegalArgumentException(message);
        }

        sendSignal(signalType.getKey(), dataPayload);
    }

    /**
     * Sets the connection that signals will be sent to. If data is pending it will be flushed.
     */
    public void setConnection(@Nullable AVConnection connection) {
        mConnection = connection;
        flushPendingSignals();
    }

    /**
     * Sets the session that signals will be sent to. If data is pending it will be flushed.
     */
    public void setSession(@Nullable AVSession session) {
        mSession = session;
        flushPendingSignals();
    }

    /**
     * Sends a string payload to the agent.
     *
     * @param signalType The signal key that corresponds with the payload data.
     * @param signalData The serialized data.
     */
    public void sendSignal(String signalType, String signalData) {
        if (mSession != null && mConnection != null) {
            ((b) log).b(1, "Sending signal [{}] data [{}]", new Object[]{signalType, signalData});
            mSession.sendSignal(signalType, signalData, mConnection);
        } else {
            mPendingSignals.put(signalType, new Signal(signalType, signalData));
        }
    }

    /**
     * Flushes all signals that were stored before the session or connection were established.
     */
    private void flushPendingSignals() {
        if (mSession != null && mConnection != null) {
            for (Signal signal : mPendingSignals.values()) {
                sendSignal(signal.mKey, signal.mData);
            }
            mPendingSignals.clear();
        }
    }

    public static class Signal {
        public final String mKey;
        public final String mData;

        private Signal(String key, String data) {
            mKey = key;
            mData = data;
        }
    }
}
