package core.app.feature.banktransfer.view.activity;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRBankTransferRecipient;

import core.app.common.receiver.SmsRetrieverReceiver;
import io.reactivex.rxjava3.core.Observable;

/** The bank transfer screen (v1), which holds the form, the confirmation and their dialogs. */
public interface BankTransferView {

    void showBankTransfer();

    void showBankTransferForRecipient(QRBankTransferRecipient qrBankTransferRecipient);

    void showUpgradeRequired();

    void showServiceUnavailable(String month);

    /** The bank account a QR code named when the screen was opened from the scanner, or null. */
    QRBankTransferRecipient getQrRecipient();

    /** Shows the error; closing it leaves the flow at the form. */
    void showErrorDialogAndReset(String detailedCode, IxmeMexError error);

    void startSmsRetriever(SmsRetrieverReceiver.SmsRetrieverListener listener);

    void stopSmsRetriever();

    void onConfirmationBackPressed();

    Observable<e.o.a.a> lifecycleEvents();
}
