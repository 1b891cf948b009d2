/*
 * Reads the message the screen was opened with from the view and passes it back to be shown.
 */
package app.main.features.inbox.presenter.impl;

import com.ixmemex.domain.model.InboxMessage;

import app.core.base.mvp.BasePresenter;
import app.main.features.inbox.presenter.InboxPresenter;
import app.main.features.inbox.view.activity.InboxView;

/**
 * The message details screen: shows the message it was opened with.
 */
public class InboxPresenterImpl extends BasePresenter<InboxView> implements InboxPresenter {

    @Override
    public void loadInitialData() {
        InboxMessage message = view.getInboxMessage();
        // With no message, nothing is passed on and the details stay empty.
        if (message != null) {
            view.showMessageDetails(message);
        }
    }
}
