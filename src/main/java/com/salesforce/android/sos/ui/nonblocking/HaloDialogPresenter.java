/*
 * Routes dialog set-message, show and dismiss requests to the Agent view returned by the static
 * Agent.getAgent(), logging each request first. When no Agent exists, the request is logged and
 * dropped and the caller gets no error; dismissAll drops it without logging.
 */
package com.salesforce.android.sos.ui.nonblocking;

import android.app.Activity;

import com.salesforce.android.sos.dialog.SosDialogPresenter;
import com.salesforce.android.sos.ui.nonblocking.views.Agent;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class HaloDialogPresenter implements SosDialogPresenter {
    public static final a log = c.b(HaloDialogPresenter.class);

    /**
     * The class holds no fields of its own, so one shared instance serves every caller.
     */
    public static final HaloDialogPresenter DEFAULT_PRESENTER = new HaloDialogPresenter();

    @Override
    public void setMessage(Type type, Activity activity, int message) {
        ((b) log).b(2, "-+-> Set {} message: {}", new Object[]{type.name(), type.getMessage(activity)});
        // Looked up on every call rather than stored, so each request goes to whichever Agent
        // exists at that moment.
        Agent agent = Agent.getAgent();
        if (agent == null) {
            ((b) log).b(4, "Expected agent UI to exist when attempting to set dialog message {}", new Object[]{type.name()});
            return;
        }
        agent.setMessage(type, activity, message);
    }

    @Override
    public void show(Type type, Activity activity, OnSelectionListener listener) {
        ((b) log).b(2, "-+-> Show {} message: {}", new Object[]{type.name(), type.getMessage(activity)});
        Agent agent = Agent.getAgent();
        if (agent == null) {
            ((b) log).b(4, "Expected agent UI to exist when attempting to show dialog {}", new Object[]{type.name()});
            return;
        }
        agent.show(type, activity, listener);
    }

    @Override
    public void dismiss(Type type, Activity activity) {
        ((b) log).b(2, "-+-> Dismiss {} message: {}", new Object[]{type.name(), type.getMessage(activity)});
        Agent agent = Agent.getAgent();
        if (agent == null) {
            ((b) log).b(4, "Expected agent UI to exist when attempting to dismiss dialog {}", new Object[]{type.name()});
            return;
        }
        agent.dismiss(type, activity);
    }

    @Override
    public void dismissAll(Activity activity) {
        // Unlike the other methods, this neither logs the request nor reports a missing Agent.
        Agent agent = Agent.getAgent();
        if (agent != null) {
            agent.dismissAll(activity);
        }
    }
}
