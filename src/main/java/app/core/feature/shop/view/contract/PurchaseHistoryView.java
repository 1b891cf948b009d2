package app.core.feature.shop.view.contract;

/** The shop history's tabs (All, Pending), as their presenter sees them. */
public interface PurchaseHistoryView {

    String getIntentDataString();

    void clearIntentData(String theIntentData);

    void selectPendingTab();

    void selectAllTab();

    void setupViewPager();
}
