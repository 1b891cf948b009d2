/*
 * Contract for the inbox screen presenter: building the message tabs and marking every message
 * read.
 */
package app.core.feature.inbox.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.inbox.view.contract.InboxView;

/**
 * Drives the inbox tab.
 */
public interface InboxPresenter extends ViewAttachablePresenter<InboxView> {

    void loadInboxTabs();

    void markAllAsRead();
}
