package app.main.features.inbox.presenter.impl;

import com.ixmemex.domain.model.InboxMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.base.mvp.BasePresenter;
import app.main.features.inbox.presenter.InboxDetailsPresenter;
import app.main.features.inbox.view.fragment.InboxDetailsView;

/**
 * One inbox message's details. A message tagged "notification" is shown as a notification, any
 * other as a message. Its link opens from the action button: a web link (http, https) in the web
 * screen, any other as a deep link into the app.
 */
public class InboxDetailsPresenterImpl extends BasePresenter<InboxDetailsView> implements InboxDetailsPresenter {

    private static final String NOTIFICATION_TAG = "notification";

    private InboxMessage message;

    @Override
    public void setInboxMessage(InboxMessage message) {
        this.message = message;
        if (message == null) {
            return;
        }
        view.setTitleText(message.title);
        view.setDate(new SimpleDateFormat("MMM d, yyyy", Locale.US).format(new Date(message.date * 1000)));
        if (message.tags.contains(NOTIFICATION_TAG)) {
            view.setNotificationToolbarTitle();
            view.setNotificationTag();
        } else {
            view.setDefaultToolbarTitle();
            view.setDefaultTag();
        }
        view.showBody(message.message == null ? "" : message.message);
        // The messages carry no banner of their own, so the default banner shows.
        view.loadBanner(null);
        if (message.deepLink == null || message.deepLink.isEmpty()) {
            view.hideActionButton();
        } else {
            view.setActionText("Open");
            view.showActionButton();
        }
    }

    @Override
    public void onActionButtonClicked() {
        if (message == null || message.deepLink == null || message.deepLink.isEmpty()) {
            return;
        }
        if (isWebLink(message.deepLink)) {
            view.onOpenWebLink(message.deepLink);
        } else {
            view.onOpenDeepLink(message.deepLink);
        }
    }

    private static boolean isWebLink(String link) {
        return link.startsWith("http://") || link.startsWith("https://");
    }
}
