package app.core.feature.inbox.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.inbox.view.contract.InboxPageView;

/**
 * Drives one inbox tab.
 */
public interface PageInboxPresenter extends ViewAttachablePresenter<InboxPageView> {

    void loadMessages(String inboxTag);
}
