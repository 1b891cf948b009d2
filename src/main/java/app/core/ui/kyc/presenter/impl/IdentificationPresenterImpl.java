/*
 * Keeps the customer's registration for the identification step, fills the step's fields from it,
 * and on Next checks the fields and writes them back. A registration passed to setUpgradePlus is
 * kept, and start creates an empty one only when none was given. onNextClick writes to it with no
 * null check, so start must come first. getUpgradePlus copies the typed ID type and number into
 * the registration before returning it, so while the view is attached the caller gets what is on
 * screen.
 */
package app.core.ui.kyc.presenter.impl;

import com.ixmemex.domain.model.UpgradePlus;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.StringUtils;
import app.core.data.repository.IdentificationDependencies;
import app.core.data.source.ActivityModule2;
import app.core.ui.kyc.presenter.IdentificationPresenter;
import app.core.ui.kyc.view.contract.KycConfirmationAwareFragment;

/**
 * The customer's government ID: its type and number, a photo of it and one of the customer. The
 * photos come back through the host (the camera), so what is typed is kept in the registration
 * each time the host takes it.
 */
public class IdentificationPresenterImpl extends BasePresenter<KycConfirmationAwareFragment>
        implements IdentificationPresenter {

    public final IdentificationDependencies identificationDependencies;
    public UpgradePlus upgradePlus;

    public IdentificationPresenterImpl(ActivityModule2 activityModule2,
            IdentificationDependencies identificationDependencies) {
        this.identificationDependencies = identificationDependencies;
    }

    @Override
    public UpgradePlus getUpgradePlus() {
        // With no registration yet or no view attached, the registration is returned unchanged,
        // which may be null.
        if (upgradePlus != null && view != null) {
            upgradePlus.governmentIdType = view.getIdType();
            upgradePlus.governmentIdNumber = view.getIdNumber();
        }
        return upgradePlus;
    }

    @Override
    public void setUpgradePlus(UpgradePlus upgradePlus) {
        this.upgradePlus = upgradePlus;
    }

    @Override
    public void loadData() {
        // The ID type choices come from the dependencies and are offered in a dialog.
        view.showIdTypeDialog(identificationDependencies.getIdTypes());
    }

    @Override
    public void start() {
        if (upgradePlus == null) {
            upgradePlus = new UpgradePlus();
        }
        view.setIdType(upgradePlus.governmentIdType);
        view.setIdNumber(upgradePlus.governmentIdNumber);
        // A preview is shown only for a photo the registration already holds.
        if (upgradePlus.governmentIdFile != null) {
            view.showGovernmentIdPhotoPreview(upgradePlus.governmentIdFile);
        }
        if (upgradePlus.customerPhotoFile != null) {
            view.showCustomerPhotoPreview(upgradePlus.customerPhotoFile);
        }
    }

    @Override
    public void onNextClick() {
        // The checks run in order and only the first failure shows its error: a blank type, then a
        // number that is empty once trimmed (so "  " fails), then a missing ID photo, then a
        // missing customer photo.
        if (StringUtils.isEmpty(view.getIdType())) {
            view.showIdTypeRequiredError();
        } else if (StringUtils.isEmpty(view.getIdNumber().trim())) {
            view.showIdNumberRequiredError();
        } else if (view.getGovernmentIdFile() == null) {
            view.showGovernmentIdPhotoRequiredError();
        } else if (view.getCustomerPhotoFile() == null) {
            view.showCustomerPhotoRequiredError();
        } else {
            upgradePlus.governmentIdType = view.getIdType();
            // The number is stored trimmed, so " 123 " is saved as "123".
            upgradePlus.governmentIdNumber = view.getIdNumber().trim();
            upgradePlus.governmentIdFile = view.getGovernmentIdFile();
            upgradePlus.customerPhotoFile = view.getCustomerPhotoFile();
            view.onIdentificationComplete();
        }
    }
}
