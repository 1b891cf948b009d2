/*
 * Declares the padala sender presenter, attached to a PadalaSenderDetailView, with loadSender and
 * verifyCustomer.
 */
package app.core.feature.negosyo.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.negosyo.view.contract.PadalaSenderDetailView;

/** The padala sender's presenter. */
public interface PadalaSenderDetailPresenter extends ViewAttachablePresenter<PadalaSenderDetailView> {

    void loadSender();

    void verifyCustomer();
}
