package core.app.features.addmoney.ui.view;

import com.ixmemex.domain.model.IxmeMexError;

import java.util.Date;

/** A cash-in code the partner scans as a barcode, valid until its expiry. */
public interface MoneyInBarcodeView {

    void setLoadUpPartnerName(String name);

    void setAmount(String amount);

    void setCode(String code);

    void showBarcode(String code);

    void setValidUntil(String validUntil);

    void setExpiryDate(Date date);

    void showSteps(String steps);

    void hideSteps();

    void showError(IxmeMexError error);

    void showRetryDialog();

    String getAmount();
}
