package e.app.feature.addmoney.view.fragment;

import java.util.Date;

/** A cash-in code with its fee and what reaches the wallet, as a code or a Code-128 barcode. */
public interface MoneyInCodeView {

    /** The layout of a code without a fee: no fee and "sent to your wallet" rows. */
    void hideNoFeeGroup();

    void setAmount(String amount);

    void setConvenienceFee(String convenienceFee);

    void setSentToYourWallet(String sentToYourWallet);

    void startExpiryTimer(Date expiryDate);

    void setExpiry(String expiry);

    void setCode(String code);

    void showBarcodeImage(String code);

    void setBarcodeText(String barcodeText);

    void showCodeGroup();

    void hideCodeGroup();

    void showBarcodeGroup();

    void hideBarcodeGroup();

    void setName(String name);

    void showSteps(String steps);

    void hideSteps();

    void showPadalaGroup();

    void hidePadalaGroup();

    void showError(String message);

    void showDefaultError();
}
