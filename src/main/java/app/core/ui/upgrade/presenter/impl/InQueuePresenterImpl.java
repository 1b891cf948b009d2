/*
 * Reacts to the video-call session's callbacks while the in-queue dialog is attached. Creating a
 * session changes nothing, and each check on view skips the close once the dialog has detached.
 */
package app.core.ui.upgrade.presenter.impl;

import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosState;

import app.core.base.mvp.BasePresenter;
import app.core.ui.upgrade.presenter.InQueuePresenter;
import app.core.ui.upgrade.view.dialog.InQueueView;

/** Closes the in-queue note when an agent answers or the call ends before one does. */
public class InQueuePresenterImpl extends BasePresenter<InQueueView> implements InQueuePresenter {

    @Override
    public void onSessionCreated() {
    }

    @Override
    public void onSessionStateChange(SosState oldState, SosState newState) {
        // Only a change into Connected closes the note; other state changes, such as one still
        // waiting, leave it open.
        if (view != null && newState == SosState.Connected) {
            view.closeDialog();
        }
    }

    @Override
    public void onSessionEnded(SosEndReason reason) {
        // Any end reason closes the note, since the call no longer waits for an agent.
        if (view != null) {
            view.closeDialog();
        }
    }
}
