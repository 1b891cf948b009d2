package app.core.feature.inbox.view.contract;

import com.ixmemex.domain.model.InboxMessage;

import java.util.List;

/**
 * The inbox tab: its message tabs, or the word that there are no messages.
 */
public interface InboxView {

    /** The tab the user last looked at, or null. */
    String getLastFragmentTag();

    void showInboxTabs(List<InboxMessage> inboxMessages);

    void selectTab(String inboxTag);

    void showNoNotifications();

    void hideNoNotifications();

    void hideViewPager();

    /** The link the screen was opened with, or null. */
    String getDeepLink();

    void consumeDeepLink(String deepLink);
}
