package core.app.features.addmoney.ui.view;

import java.util.Date;

/** A cash-in code with no fee, valid until its expiry. */
public interface MoneyInCodeView {

    void setName(String name);

    void setAmount(String amount);

    void setCode(String code);

    void setExpiry(String expiry);

    /** Starts the local timer that shows the expired dialog at {@code date}. */
    void setExpiryDate(Date date);

    void showSteps(String steps);

    void hideSteps();

    void showPadalaGroup();

    void hidePadalaGroup();

    void showDefaultError();

    void showPadalaError(String errorMsg);

    String getAmount();
}
