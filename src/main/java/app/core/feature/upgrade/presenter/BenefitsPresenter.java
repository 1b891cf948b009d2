/*
 * Attaches a BenefitsView and declares no calls of its own.
 */
package app.core.feature.upgrade.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.upgrade.view.contract.BenefitsView;

public interface BenefitsPresenter extends ViewAttachablePresenter<BenefitsView> {
}
