package app.core.feature.inbox.presenter.impl;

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
    private String inboxTag;

    public PageInboxPresenterImpl(AppModule appModule, Subject<Boolean> refreshSubject) {
        this.appModule = appModule;
        this.refreshSubject = refreshSubject;
    }

    @Override
    public void attachView(InboxPageView view) {
        super.attachView(view);
        addDisposables(refreshSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(refreshed -> {
            if (inboxTag != null) {
                loadMessages(inboxTag);
            }
        }));
    }

    @Override
    public void loadMessages(String inboxTag) {
        this.inboxTag = inboxTag;
        List<InboxMessageItem> items = new ArrayList<>();
        for (InboxMessage message : appModule.getMessages(inboxTag)) {
            items.add(new InboxMessageItem(message));
        }
        if (items.isEmpty()) {
            view.hideList();
            view.showEmptyState();
            return;
        }
        view.hideEmptyState();
        view.showList();
        view.showMessages(items);
        for (InboxMessageItem item : items) {
            view.trackNotificationViewed(item.message.id);
        }
    }
}
