/*
 * Builds one inbox tab's list. It pulls the tab's messages from AppModule by tag, splits them into
 * an unread part and a read part, each under its own header row, and shows either the list or an
 * empty state. The tag from the last loadMessages call is kept, so each refresh emission reloads
 * the same tab on the main thread. Opening a message marks it read in AppModule before handing it
 * to the view.
 */
package app.core.feature.inbox.presenter.impl;

import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.domain.model.InboxMessageItem;
import app.core.domain.store.AppModule;
import app.core.feature.inbox.presenter.PageInboxPresenter;
import app.core.feature.inbox.view.contract.InboxPageView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * One inbox tab: its messages, shown again whenever the home screen refreshed.
 */
public class PageInboxPresenterImpl extends BasePresenter<InboxPageView> implements PageInboxPresenter {

    public final AppModule appModule;
    public final Subject<Boolean> refreshSubject;
    /**
     * Null until the first loadMessages call, and refreshes before then are ignored.
     */
    private String inboxTag;

    public PageInboxPresenterImpl(AppModule appModule, Subject<Boolean> refreshSubject) {
        this.appModule = appModule;
        this.refreshSubject = refreshSubject;
    }

    @Override
    public void attachView(InboxPageView view) {
        super.attachView(view);
        // Subscribed on attach and kept with the presenter's disposables. The emitted Boolean is
        // not looked at, so any value triggers a reload.
        addDisposables(refreshSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(refreshed -> {
            if (inboxTag != null) {
                loadMessages(inboxTag);
            }
        }));
    }

    @Override
    public void loadMessages(String inboxTag) {
        this.inboxTag = inboxTag;
        List<InboxMessage> messages = appModule.getMessages(inboxTag);
        List<InboxMessageItem> items = new ArrayList<>();
        // Unread messages first under "New", the read ones under "Earlier"; a part without messages has no header.
        addPart(items, messages, false, R.string.inbox_header_new);
        addPart(items, messages, true, R.string.inbox_header_earlier);
        if (items.isEmpty()) {
            view.hideList();
            view.showEmptyState();
            return;
        }
        view.hideEmptyState();
        view.showList();
        view.showMessages(items);
        // Each message of the tab is reported as viewed, in the order AppModule returned them.
        for (InboxMessage message : messages) {
            view.trackNotificationViewed(message.id);
        }
    }

    @Override
    public void openMessage(InboxMessage message) {
        appModule.markAsRead(message.id);
        view.onMessageClicked(message);
    }

    /**
     * Keeps AppModule's order within a part, and the header row goes in only before the part's
     * first matching message.
     */
    private void addPart(List<InboxMessageItem> items, List<InboxMessage> messages, boolean read, int header) {
        boolean headed = false;
        for (InboxMessage message : messages) {
            if (message.read == read) {
                if (!headed) {
                    items.add(new InboxMessageItem(header));
                    headed = true;
                }
                items.add(new InboxMessageItem(message));
            }
        }
    }
}
