package app.core.feature.upgrade.view.contract;

/** The Upgrade Plus benefits screen: it may be opened from a deep link, which is counted once. */
public interface BenefitsView {

    String getDeepLinkUrl();

    void markOpenedFromDeepLink(String deeplinkUrl);
}
