package app.core.feature.banktransfer.view.activity;

import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRBankTransferRecipient;

import io.reactivex.rxjava3.core.Observable;

/** The bank transfer screen (v2) as its presenter drives it: which first screen it shows, and its dialogs. */
public interface FragmentPresenterHost {

    /** The favorite the screen was opened for (from My Favorites), if any. */
    Favorite getFavorite();

    /** The bank account read from a QR code, if the screen was opened for one. */
    QRBankTransferRecipient getRecipient();

    void showTransferOptions();

    void showTransferForFavorite(Favorite favorite);

    void showTransferForRecipient(QRBankTransferRecipient recipient);

    void showUpgradeRequired();

    void showServiceUnavailable(String error);

    void showIxmeMexErrorDialog(String error, IxmeMexError ixmeMexError);

    void showErrorDialogAndClose(String error, String errorMessage);

    void onAddMoneyClicked();

    void onDashboardRequested();

    void onSessionTimeout();

    Observable<e.o.a.a> lifecycleEvents();
}
