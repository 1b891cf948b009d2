package core.app.feature.banktransfer.presenter;

import com.ixmemex.domain.model.Bank;

import app.core.base.mvp.ViewAttachablePresenter;

/**
 * The bank transfer presenter (v1), in two roles: the screen's picks the first screen
 * ({@link #loadInitialScreen}); the form's runs the form (the other methods). Each implements its
 * role's methods; the other role's do nothing.
 */
public interface BankTransferPresenter<V> extends ViewAttachablePresenter<V> {

    /** Screen: shows the form, or why it cannot show. */
    default void loadInitialScreen() {
    }

    /** Form: sets the form up and loads the banks. */
    default void initialize() {
    }

    /** Form: loads the balance again; called each time the form shows. */
    default void refresh() {
    }

    /** Form: loads the banks into the bank picker. */
    default void getBanks() {
    }

    default Bank getSelectedBank() {
        return null;
    }

    default void setSelectedBank(Bank bank) {
    }

    /** Form: checks the fields and, when they are valid, goes on to the confirmation. */
    default void onContinueClicked() {
    }
}
