package app.core.feature.upgrade.presenter.impl;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.List;
import java.util.regex.Pattern;

import app.core.data.repository.UpgradeRepository;
import app.core.feature.upgrade.presenter.UpgradePlusIdentificationPresenter;
import app.core.feature.upgrade.view.fragment.UpgradePlusIdentificationView;

/**
 * The Upgrade Plus government ID step: a type from the accepted list, the number as printed on the
 * ID and a photo of it; all three are needed before the review.
 */
public class UpgradePlusIdentificationPresenterImpl implements UpgradePlusIdentificationPresenter {

    // Letters and digits, with the dashes and spaces IDs print between groups.
    static final Pattern ID_NUMBER = Pattern.compile("[A-Za-z0-9][A-Za-z0-9 -]{3,24}");

    public final UpgradeRepository upgradeRepository;
    public UpgradePlusIdentificationView view;
    public UpgradePlus upgradePlus;

    public UpgradePlusIdentificationPresenterImpl(UpgradeRepository upgradeRepository) {
        this.upgradeRepository = upgradeRepository;
    }

    public void setView(UpgradePlusIdentificationView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void setUpgradePlus(UpgradePlus upgradePlus) {
        this.upgradePlus = upgradePlus;
    }

    /** The application with what the screen shows now. */
    @Override
    public UpgradePlus getUpgradePlus() {
        if (upgradePlus == null) {
            upgradePlus = new UpgradePlus();
        }
        if (view != null) {
            upgradePlus.governmentIdType = emptyToNull(view.getGovernmentIdType());
            upgradePlus.governmentIdNumber = emptyToNull(view.getGovernmentIdNumber());
            if (view.getGovernmentIdPhoto() != null) {
                upgradePlus.governmentIdFile = view.getGovernmentIdPhoto();
            }
        }
        return upgradePlus;
    }

    /** The type picker, on the type chosen before (if any). */
    @Override
    public void start() {
        List<String> types = view.getGovernmentIdTypes();
        String chosen = upgradePlus != null ? upgradePlus.governmentIdType : null;
        view.showGovernmentIdTypeDialog(types, chosen != null ? types.indexOf(chosen) : -1);
    }

    @Override
    public void refreshView() {
        if (upgradePlus == null) {
            return;
        }
        if (upgradePlus.governmentIdType != null) {
            view.showGovernmentIdNumberField();
            view.setGovernmentIdNumber(upgradePlus.governmentIdNumber);
        }
        if (upgradePlus.governmentIdFile != null && upgradePlus.governmentIdFile.exists()) {
            view.showGovernmentIdPhoto(upgradePlus.governmentIdFile);
            view.showGovernmentIdPhotoHint();
        } else {
            view.showGovernmentIdPlaceholder();
        }
    }

    @Override
    public void onGovernmentIdTypeSelected() {
        getUpgradePlus();
        view.showGovernmentIdNumberField();
    }

    /** A type and a well-formed number first, then the photo. */
    @Override
    public void onNextClick() {
        UpgradePlus plus = getUpgradePlus();
        if (plus.governmentIdType == null || plus.governmentIdNumber == null
                || !ID_NUMBER.matcher(plus.governmentIdNumber).matches()) {
            view.showGovernmentIdPictureError();
        } else if (plus.governmentIdFile == null || !plus.governmentIdFile.exists()) {
            view.showGovernmentIdPhotoError();
        } else {
            view.proceedToNextStep();
        }
    }

    private static String emptyToNull(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }
}
