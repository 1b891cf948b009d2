package app.main.feature.sendmoney.view.contract;

import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRRecipient;

import io.reactivex.rxjava3.core.Observable;

/**
 * The send money screen's host as its presenter drives it: which form it opens with (plain, for a
 * favorite, for a scanned QR recipient, or the upgrade offer) and its messages.
 */
public interface SendMoneyHostView {

    Observable<e.o.a.a> getLifecycleObservable();

    Favorite getFavoriteFromIntent();

    QRRecipient getQrRecipient();

    void showSendMoneyScreen();

    void showSendMoneyForFavorite(Favorite favorite);

    void showSendMoneyForQr(QRRecipient qrRecipient);

    void showUpgradePlusScreen();

    void showPaymentConfirmPrompt();

    void showErrorDialogWithRetry(String errorMessage, IxmeMexError error);

    void showToast(String message);

    void returnToPreviousScreen();

    void popBackStack2();
}
