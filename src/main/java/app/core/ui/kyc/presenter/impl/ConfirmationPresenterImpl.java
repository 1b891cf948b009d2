/*
 * Fills the summary screen from the registration it was handed and, on Next, sends that
 * registration together with the screen's verification. setUpgradePlus must come before start and
 * the two getters, since they read the registration's fields with no null check. The send runs on
 * the io scheduler and its result comes back on the main thread. There the submitting flag is
 * cleared and the view, if still attached, gets either the new registration or the error. Its
 * subscription goes to addDisposables.
 */
package app.core.ui.kyc.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.DateUtils;
import app.core.common.util.StringUtils;
import app.core.domain.repository.ConfirmationDependencies;
import app.core.domain.usecase.ConfirmationDependencies2;
import app.core.domain.usecase.ConfirmationDependencies4;
import app.core.ui.kyc.presenter.ConfirmationPresenter;
import app.core.ui.kyc.view.contract.KycConfirmationView;
import e.a.k.b.AuthModule;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Shows the customer's registration as the agent filled it in, and sends it on Next. */
public class ConfirmationPresenterImpl extends BasePresenter<KycConfirmationView> implements ConfirmationPresenter {

    public final ConfirmationDependencies4 registrations;
    public UpgradePlus upgradePlus;
    // Set while the registration is on its way, so a second tap does not send it twice.
    public boolean submitting;

    public ConfirmationPresenterImpl(ConfirmationDependencies2 customers, ConfirmationDependencies4 registrations,
            AuthModule authModule, ConfirmationDependencies confirmationDependencies, Subject<IxmeMexError> errors) {
        this.registrations = registrations;
    }

    @Override
    public void setUpgradePlus(UpgradePlus upgradePlus) {
        this.upgradePlus = upgradePlus;
    }

    @Override
    public void start() {
        UpgradePlus plus = upgradePlus;
        // The middle name is added only when not empty: first F, middle M, last L shows "F M L",
        // and an empty middle shows "F L".
        view.setName(StringUtils.isEmpty(plus.middleName) ? plus.firstName + " " + plus.lastName
                : plus.firstName + " " + plus.middleName + " " + plus.lastName);
        view.setNationality(plus.nationality);
        // An empty birth date shows as an empty string and never reaches the formatter.
        view.setBirthDate(StringUtils.isEmpty(plus.birthDate) ? "" : DateUtils.formatDisplay(plus.birthDate));
        // Shown as the city, a comma and a space, then the country.
        view.setBirthPlace(plus.birthPlaceCity + ", " + plus.birthPlaceCountry);
        view.setPresentAddress(ConfirmationDependencies4.presentAddress(plus));
        view.setPermanentAddress(ConfirmationDependencies4.permanentAddress(plus));
        // A non-null "other" entry takes the place of the chosen list value; only null counts as
        // unfilled here, so an empty "other" string still wins.
        view.setIncomeSource(plus.otherIncomeSource != null ? plus.otherIncomeSource : plus.incomeSource);
        view.setWorkNature(plus.otherWorkNature != null ? plus.otherWorkNature : plus.workNature);
        // The employment detail row is hidden when the detail is empty, and otherwise filled and
        // then shown.
        if (StringUtils.isEmpty(plus.employmentDetail)) {
            view.hideEmploymentDetail();
        } else {
            view.setEmploymentDetail(plus.employmentDetail);
            view.showEmploymentDetail();
        }
        view.setGovernmentIdType(plus.governmentIdType);
        view.setGovernmentIdNumber(plus.governmentIdNumber);
        view.showGovernmentIdPhoto(plus.governmentIdFile);
        view.showCustomerPhoto(plus.customerPhotoFile);
    }

    @Override
    public void onNextClicked() {
        // A tap while a send is pending is dropped; both handlers clear the flag, so a failed send
        // can be retried with a new tap.
        if (submitting) {
            return;
        }
        submitting = true;
        addDisposables(registrations.register(view.getVerification(), upgradePlus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registration -> {
                    submitting = false;
                    // The screen may have been detached while the request ran, so the view is
                    // checked before it is used.
                    if (view != null) {
                        view.onRegistrationSuccess(registration);
                    }
                }, throwable -> {
                    submitting = false;
                    if (view != null) {
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }

    @Override
    public void updatePersonalVisibility(int visibility) {
        // The view opens and closes the section itself; the registration does not depend on it.
    }

    @Override
    public String getGovernmentIdNumber() {
        // Reads the held registration directly, so this fails if setUpgradePlus has not been
        // called.
        return upgradePlus.governmentIdNumber;
    }

    @Override
    public File getGovernmentIdFile() {
        return upgradePlus.governmentIdFile;
    }
}
