package app.main.features.inbox.view.fragment;

/**
 * One inbox message's details: title, tag, date, body, banner and the action button that opens
 * its link.
 */
public interface InboxDetailsView {

    void setTitleText(String text);

    void showActionButton();

    void hideActionButton();

    void setDate(String date);

    void setNotificationToolbarTitle();

    void setDefaultToolbarTitle();

    void setNotificationTag();

    void setDefaultTag();

    void showBody(String html);

    void loadBanner(String url);

    void setActionText(String text);

    void onOpenWebLink(String url);

    void onOpenDeepLink(String url);
}
