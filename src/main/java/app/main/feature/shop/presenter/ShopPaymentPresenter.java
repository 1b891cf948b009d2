package app.main.feature.shop.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.shop.view.payment.ShopPaymentView;

/** The payment form of a shop product: its fields, recipient, gift and fund source, and Continue. */
public interface ShopPaymentPresenter extends ViewAttachablePresenter<ShopPaymentView> {

    void initialize();

    void onResume();

    void refresh();

    void onRetryClicked();

    void onSendGiftChecked(boolean checked);

    void beforeRecipientTextChanged(int after);

    void onRecipientTextChanged(String text);

    void afterRecipientTextChanged(String text);

    boolean shouldClearRecipientInput();

    void showAllContacts(int count, boolean unfocused);

    void proceed();
}
