package core.app.feature.dashboard.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.WhitelistedLoan;

import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import io.reactivex.rxjava3.core.Observable;

/**
 * The home screen's shell as its presenter drives it: the bottom navigation's tabs, the screens a
 * link leads to, and the dialogs the first load may need.
 */
public interface DashboardView extends BaseView {

    void setHomeTabIconActive();

    void setHomeTabIconInactive();

    void setScanTabIconActive();

    void setScanTabIconInactive();

    void openHome();

    void openInbox();

    void openShop();

    void openMyCards();

    /** The card catalog, under the My Cards tab. */
    void openProductCatalog();

    /** The sheet of all services. */
    void refreshAccount();

    void openAllActivities();

    void openQrScanner();

    /** The QR screen for a money request (home's Receive), which explains the request first. */
    void openRequestMoney();

    void openCashIn();

    void openBankTransfer();

    void openReferral();

    void openLoan(WhitelistedLoan loan);

    void openVouchers();

    void openMissions();

    /** The online payment partners of {@code category}. */
    void openOnlinePayment(String category);

    void openAccountUpgrade();

    void linkVirtualCard();

    void openSendMoney();

    void openPayBills();

    /** Transport tickets. */
    void openTravel();

    /** Pays the merchant a scanned QR code (or a link) names. */
    void openMerchantPayment(com.ixmemex.domain.model.QRMerchant merchant);

    /** Opens a web link outside the app. */
    void openBrowserUrl(String url);

    void showRateDialog();

    void reportError(String message, IxmeMexError error);

    /** Says that the service the user asked for ({@code source}) cannot be used now. */
    void showServiceUnavailable(String source);

    /** As {@link #showServiceUnavailable}, for a service of the shop. */
    void showServiceUnavailableAlt(String source);

    /** The link the screen was opened with, or null. */
    String getIntentDataString();

    void clearIntentData(String data);

    void setIntentData(String data);

    /** The grant state of the app's permissions, as the screen sees it. */
    Observable<e.o.a.a> getActivityLifecycle();

    Observable<e.o.a.a> getLifecycleSource();

    void trackAnalyticsEvent(AnalyticsEvent event);
}
