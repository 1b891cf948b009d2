/*
 * verify checks the claim details that were entered and then looks up the remittance.
 */
package core.app.feature.negosyo.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.negosyo.view.fragment.ClaimDetailsView;

/** The claim details' presenter. */
public interface ClaimDetailsPresenter extends ViewAttachablePresenter<ClaimDetailsView> {

    void verify();
}
