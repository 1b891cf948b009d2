/*
 * Declares the agent shop payment form's presenter: setting it up with a product, resume and
 * refresh, the gift box, each stage of a recipient text edit, the contacts list, and Continue.
 */
package app.core.ui.negosyo.presenter;

import com.ixmemex.domain.model.Product;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.negosyo.view.fragment.ShopPaymentView;

/** The agent shop's payment form. */
public interface ShopPaymentPresenter extends ViewAttachablePresenter<ShopPaymentView> {

    void initialize(Product product);

    void onViewResumed();

    void refreshData();

    void onGiftChecked(boolean checked);

    void beforeRecipientTextChanged(int after);

    void onRecipientTextChanged(String text);

    void afterRecipientTextChanged(String text);

    boolean shouldClearInput();

    void onShowAllContactsClicked(int count, boolean notFocused);

    void onContinueClicked();
}
