/*
 * Session component contract: exposes client state and sends Meta changes as MetaPatch lists or
 * varargs.
 */
package com.salesforce.android.sos.client;

import com.salesforce.android.sos.component.Component;

import java.util.List;

public interface SessionClient extends Component, SessionInfoSource {
    ClientState getState();
    void sendMeta(List<MetaPatch> metaDiff);

    void sendMeta(MetaPatch... metaDiff);
}
