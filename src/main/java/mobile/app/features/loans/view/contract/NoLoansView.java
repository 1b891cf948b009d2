package mobile.app.features.loans.view.contract;



/**
 * The screen of an account without loans.
 */
public interface NoLoansView {

    void onShopNowRequested();
}
