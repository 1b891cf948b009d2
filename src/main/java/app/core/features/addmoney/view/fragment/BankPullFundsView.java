package app.core.features.addmoney.view.fragment;

/** The bank pull's start: the banks to pull from, also reached by a deep link. */
public interface BankPullFundsView {

    /** The deep link that opened the flow, or null. */
    String getDeepLinkData();

    void consumeDeepLink(String deepLink);

    void proceedWithBank();
}
