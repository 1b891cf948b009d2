/*
 * Takes raw signals from the AV session and keeps only those that come from the connection given
 * to setConnection. For each one it looks up the SignalType by its key, decodes the payload and
 * republishes the result as a bus event. SignalProxy installs this object as the session's
 * listener and keeps its connection current. A type with no case in the switch is decoded and then
 * dropped.
 */
package com.salesforce.android.sos.signals;

import de.greenrobot.event.EventBus;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.drawing.Curve;
import com.salesforce.android.sos.drawing.DrawingEvent;
import com.salesforce.android.sos.provider.AVConnection;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.util.Coordinate;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class SignalReceiver implements AVSession.SignalListener {
    public static final a log = c.b(SignalReceiver.class);

    public EventBus mBus;

    @Nullable
    public AVConnection mConnection;

    @Override
    public void onSignalReceived(AVSession session, String type, String data, AVConnection connection) {
        // Only handle signals from the agent.
        if (!connection.equals(mConnection)) {
            // Until setConnection supplies a non-null connection, every signal stops here, because
            // by the Object.equals contract equals(null) is false.
            return;
        }

        SignalType signalType = SignalType.getType(type);
        // An unknown key and an undecodable payload (below) are each logged and then discarded, so
        // neither reaches the bus.
        if (signalType == null) {
            ((b) log).b(4, "Unable to deserialize signal [{}]. Unknown signal type.", new Object[]{type});
            return;
        }

        Object decodedData = signalType.deserialize(data);
        if (decodedData == null) {
            ((b) log).b(4, "Unable to deserialize signal [{}]. Unable to parse data [{}].", new Object[]{type, data});
            return;
        }

        // Post the data to the event bus.
        switch (signalType) {
            case AgentMouseDown:
                // Each cast depends on deserialize returning the matching class for that type, for
                // example a Coordinate for AgentMouseDown. Any other object would throw
                // ClassCastException here.
                mBus.post(new SignalEvent.MouseDown((Coordinate) decodedData));
                break;
            case DrawCoordinate:
                mBus.post(new SignalEvent.Draw((Coordinate) decodedData));
                break;
            case DrawCurve:
                mBus.post(new SignalEvent.DrawCurve((Curve) decodedData));
                break;
            case DrawingCleared:
                mBus.post(new DrawingEvent.Clear());
                break;
        }
    }

    /**
     * Sets the connection that signals will be accepted from.
     *
     * @param connection The agent's connection. Signals from connections other than this one will be ignored.
     */
    public void setConnection(@Nullable AVConnection connection) {
        mConnection = connection;
    }
}
