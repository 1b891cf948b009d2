package core.app.feature.shop.view.activity;

/** The shop's host screen, as its presenter sees it: the first screen the intent asked for. */
public interface ShopView {

    /** The intent's "flow_to_screen": "search", "purchase_history", or none for a product's payment. */
    String getFlowToScreen();

    void showSearch();

    void showPurchaseHistory();

    void showPaymentFromIntent();
}
