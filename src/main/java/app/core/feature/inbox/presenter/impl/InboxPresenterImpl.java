package app.core.feature.inbox.presenter.impl;

import com.ixmemex.domain.model.InboxMessage;

import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.store.AppModule;
import app.core.feature.inbox.presenter.InboxPresenter;
import app.core.feature.inbox.view.contract.InboxView;

/**
 * The inbox tab: its tabs when there are messages, back at the tab last looked at.
 */
public class InboxPresenterImpl extends BasePresenter<InboxView> implements InboxPresenter {

    public final AppModule appModule;
    public final AppConfig appConfig;

    public InboxPresenterImpl(AppModule appModule, AppConfig appConfig) {
        this.appModule = appModule;
        this.appConfig = appConfig;
    }

    @Override
    public void loadInboxTabs() {
        String deepLink = view.getDeepLink();
        if (deepLink != null && deepLink.contains("inbox")) {
            view.consumeDeepLink(deepLink);
        }
        List<InboxMessage> messages = appModule.getMessages(AppModule.TAG_ALL);
        if (messages.isEmpty()) {
            view.hideViewPager();
            view.showNoNotifications();
            return;
        }
        view.hideNoNotifications();
        view.showInboxTabs(messages);
        String lastTag = view.getLastFragmentTag();
        if (lastTag != null) {
            view.selectTab(lastTag);
        }
    }

    @Override
    public void markAllAsRead() {
        appModule.markAllAsRead();
        // The tabs are made again, so their lists show every message as read.
        loadInboxTabs();
    }
}
