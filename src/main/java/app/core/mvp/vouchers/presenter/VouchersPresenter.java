package app.core.mvp.vouchers.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.mvp.vouchers.view.activity.VouchersView;

/**
 * Decides what the vouchers hub opens on.
 */
public interface VouchersPresenter extends ViewAttachablePresenter<VouchersView> {

    /** Asks the backend whether the service is up, then opens the introduction or the vouchers. */
    void start();
}
