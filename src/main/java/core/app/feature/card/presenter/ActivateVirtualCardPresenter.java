/*
 * Declares the two calls the virtual card activation screen makes on its presenter: when it is
 * ready, and on each Activate tap.
 */
package core.app.feature.card.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.card.view.contract.ActivateVirtualCardView;

/** The virtual card's activation. */
public interface ActivateVirtualCardPresenter extends ViewAttachablePresenter<ActivateVirtualCardView> {
    void onViewReady();

    void onActivateNowClicked();
}
