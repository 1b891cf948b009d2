package app.core.feature.inbox.presenter;

import com.ixmemex.domain.model.InboxMessage;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.inbox.view.contract.InboxPageView;

/**
 * Drives one inbox tab.
 */
public interface PageInboxPresenter extends ViewAttachablePresenter<InboxPageView> {

    void loadMessages(String inboxTag);

    /** A tap on a message: it is read now, and opens. */
    void openMessage(InboxMessage message);
}
