/*
 * A presenter bound to an InboxView, with a single call that loads the screen's first data.
 */
package app.main.features.inbox.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.features.inbox.view.activity.InboxView;

/**
 * Drives the message details screen.
 */
public interface InboxPresenter extends ViewAttachablePresenter<InboxView> {

    void loadInitialData();
}
