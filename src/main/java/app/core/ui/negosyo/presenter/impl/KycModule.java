/*
 * Builds the customer's registration across the KYC steps. On the first attach, the registration
 * is seeded with the attached customer's three names. Later calls fill in the ID photo and the
 * customer photo. The camera permission request goes through the attached view, which must be an
 * Activity.
 */
package app.core.ui.negosyo.presenter.impl;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.IdentificationDependencies;
import app.core.data.source.ActivityModule2;
import app.core.domain.repository.ConfirmationDependencies;
import app.core.domain.repository.IncomeRepository;
import app.core.domain.repository.WorkRepository;
import app.core.ui.negosyo.presenter.KycPresenter;
import app.core.ui.negosyo.view.activity.KycView;

/**
 * Keeps the customer's registration across the KYC steps: it starts from the customer's names, and
 * the camera's photos land in it.
 */
public class KycModule extends BasePresenter<KycView> implements KycPresenter {

    /**
     * Stays null until the first attach or a non-null setUpgradePlus. The capture callbacks write
     * into it, so they assume one of those has run.
     */
    public UpgradePlus upgradePlus;

    public KycModule(ActivityModule2 activityModule2, ConfirmationDependencies confirmationDependencies,
            IncomeRepository incomeRepository, WorkRepository workRepository,
            IdentificationDependencies identificationDependencies) {
    }

    @Override
    public void attachView(KycView view) {
        super.attachView(view);
        // The registration is built only when none exists yet. A registration handed in through
        // setUpgradePlus, or kept from an earlier attach, survives re-attaching, and the names are
        // copied from the customer just once.
        if (upgradePlus == null) {
            PadalaCustomer customer = view.getPadalaCustomer();
            upgradePlus = new UpgradePlus();
            upgradePlus.firstName = customer.firstName();
            upgradePlus.middleName = customer.middleName();
            upgradePlus.lastName = customer.lastName();
        }
        view.showPersonalStep();
    }

    @Override
    public UpgradePlus getUpgradePlus() {
        return upgradePlus;
    }

    @Override
    public void setUpgradePlus(UpgradePlus upgradePlus) {
        // A null argument is ignored and the current registration is kept.
        if (upgradePlus != null) {
            this.upgradePlus = upgradePlus;
        }
    }

    @Override
    public void onGovernmentIdCaptured(File file) {
        // Throws NullPointerException if no registration exists yet.
        upgradePlus.governmentIdFile = file;
    }

    @Override
    public void onCustomerPhotoCaptured(File file) {
        upgradePlus.customerPhotoFile = file;
    }

    /** Asks for the camera; the agent taps the photo again once it is allowed. */
    @Override
    public void requestPermission(int requestCode) {
        // The cast throws ClassCastException unless the attached view is an Activity. The answer
        // comes back to that activity tagged with requestCode.
        ActivityCompat.requestPermissions((Activity) view, new String[] {Manifest.permission.CAMERA}, requestCode);
    }
}
