package app.core.feature.shop.view.contract;

/** The agent shop's tabs: one per product type, a deep link may pick one. */
public interface NegosyoShopView {

    void setupTabs();

    void selectTab(String tabName);

    String getDeepLink();

    void onDeepLinkHandled();

    void showLoading();

    void showConnectionError();

    void showError(String message);
}
