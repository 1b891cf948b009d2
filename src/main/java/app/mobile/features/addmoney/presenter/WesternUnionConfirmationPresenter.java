/*
 * The presenter contract for confirming a Western Union transfer that was already looked up.
 */
package app.mobile.features.addmoney.presenter;

import com.ixmemex.domain.model.WesternUnionTransaction;

import app.core.base.mvp.ViewAttachablePresenter;
import app.mobile.features.addmoney.ui.view.WesternUnionConfirmationView;

public interface WesternUnionConfirmationPresenter extends ViewAttachablePresenter<WesternUnionConfirmationView> {

    /**
     * The implementation keeps this transaction for onReceiveClick, so call this first.
     */
    void setTransaction(WesternUnionTransaction transaction);

    void openLink(String url);

    /** Receives the transfer into the wallet. */
    void onReceiveClick();
}
