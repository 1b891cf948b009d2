package com.salesforce.android.sos.signals;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.av.AVConnectionEvent;
import com.salesforce.android.sos.av.AVSessionEvent;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.provider.AVConnection;
import com.salesforce.android.sos.provider.AVSession;

import de.greenrobot.event.EventBus;

/**
 * This component is a bridge between the user signalling components and the { @link AVSession } / { @link AVConnection }.
 */
public class SignalProxy implements Component {

    public EventBus mBus;

    public EventReceiver mEventReceiver;

    public SignalSender mSignalSender;

    public SignalReceiver mSignalReceiver;

    @Nullable
    public AVSession mSession;

    @Nullable
    public AVConnection mConnection;

    @Override
    public void setup() {
        mBus.register(this);
        mBus.register(mEventReceiver);
    }

    @Override
    public void teardown() {
        mBus.unregister(mEventReceiver);
        mBus.unregister(this);
    }

    public void onEvent(AVSessionEvent event) {
        if (event.isSessionConnected() && event.getSession() != mSession) {
            // Remove the signal listener from the old session.
            setSignalListener(null);
            // Set the new session
            useSession(event.getSession());

            // Set the signal listener on the new session.
            setSignalListener(mSignalReceiver);

        } else if (!event.isSessionConnected() && event.getSession() == mSession) {
            // Remove the signal listener from the old session.
            setSignalListener(null);
            // Set the new session
            useSession(null);
        }
    }

    public void onEvent(AVConnectionEvent event) {
        if (event.isConnected() && event.getConnection() != mConnection) {
            mConnection = event.getConnection();
        } else if (!event.isConnected() && event.getConnection() == mConnection) {
            mConnection = null;
        }
        mSignalSender.setConnection(mConnection);
        mSignalReceiver.setConnection(mConnection);
    }

    private void useSession(@Nullable AVSession session) {
        mSession = session;
        mSignalSender.setSession(mSession);
    }

    private void setSignalListener(@Nullable AVSession.SignalListener listener) {
        if (mSession != null) {
            mSession.setSignalListener(listener);
        }
    }
}
