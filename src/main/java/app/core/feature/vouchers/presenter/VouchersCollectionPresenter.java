/*
 * Contract for the vouchers screen presenter, which sets the screen's views up once they exist.
 */
package app.core.feature.vouchers.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.vouchers.view.contract.VouchersCollectionView;

public interface VouchersCollectionPresenter extends ViewAttachablePresenter<VouchersCollectionView> {

    void onViewReady();
}
