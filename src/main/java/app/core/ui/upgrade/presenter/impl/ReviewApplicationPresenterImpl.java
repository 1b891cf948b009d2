/*
 * Drives the Upgrade Plus review from the UpgradePlus the host passes to setUpgradePlus, which
 * must come before loadData and onNextClick for real data to show or be filed. loadData pushes
 * each field to the view, with ConfirmationRepository formatting both addresses. onNextClick turns
 * the same object into an application through ConfirmationRepository and submits it through
 * ApplicationRepository off the main thread. The submitting flag is shared between the click and
 * its result, and every failure goes both to the error subject and to the view.
 */
package app.core.ui.upgrade.presenter.impl;

import android.text.TextUtils;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.ApplicationRepository;
import app.core.data.repository.ConfirmationRepository;
import app.core.ui.upgrade.presenter.ReviewApplicationPresenter;
import app.core.ui.upgrade.view.fragment.UpgradePlusReviewApplicationView;
import core.app.domain.repository.AuthRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The Upgrade Plus review: shows the application as it will be filed, then files it once; a lost
 * connection is told apart from the backend's refusals.
 */
public class ReviewApplicationPresenterImpl extends BasePresenter<UpgradePlusReviewApplicationView>
        implements ReviewApplicationPresenter {

    public final ApplicationRepository applicationRepository;
    public final AuthRepository authRepository;
    public final ConfirmationRepository confirmationRepository;
    public final AppConfig appConfig;
    /**
     * Every submit failure is published here as well as shown on the review.
     */
    public final Subject<IxmeMexError> errorSubject;
    public UpgradePlus upgradePlus;
    /** Set while the application is on its way, so a second tap does not file it twice. */
    public boolean submitting;
    public boolean personalShown = true;

    public ReviewApplicationPresenterImpl(ApplicationRepository applicationRepository, AuthRepository authRepository,
            ConfirmationRepository confirmationRepository, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.applicationRepository = applicationRepository;
        this.authRepository = authRepository;
        this.confirmationRepository = confirmationRepository;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void setUpgradePlus(UpgradePlus upgradePlus) {
        this.upgradePlus = upgradePlus;
    }

    @Override
    public void loadData() {
        // Without a set UpgradePlus a blank one is used, so the screen still fills in rather than
        // dereferencing null.
        UpgradePlus plus = upgradePlus != null ? upgradePlus : new UpgradePlus();
        view.showDescription();
        view.showName(join(" ", plus.firstName, plus.middleName, plus.lastName));
        view.showNationality(plus.nationality);
        view.showBirthDate(plus.birthDate);
        view.showBirthPlace(join(", ", plus.birthPlaceCity, plus.birthPlaceCountry));
        view.showPresentAddress(confirmationRepository.addressOf(plus, false));
        view.showPermanentAddress(confirmationRepository.addressOf(plus, true));
        // A filled-in "other" answer replaces the chosen value: incomeSource "Salary" with
        // otherIncomeSource "Tips" shows "Tips", while an empty or null other falls back to
        // "Salary". Work nature on the next line works the same way.
        view.showIncomeSource(TextUtils.isEmpty(plus.otherIncomeSource) ? plus.incomeSource : plus.otherIncomeSource);
        view.showWorkNature(TextUtils.isEmpty(plus.otherWorkNature) ? plus.workNature : plus.otherWorkNature);
        // Only work for an employer or a business names one.
        if (TextUtils.isEmpty(plus.employmentDetail)) {
            view.hideEmploymentSection();
        } else {
            view.showEmploymentSection();
            view.showEmploymentDetail(plus.employmentDetail);
        }
        view.showGovernmentIdNumber(plus.governmentIdNumber);
        // Without a file the image view is left as it was.
        if (plus.governmentIdFile != null) {
            view.showGovernmentIdImage(plus.governmentIdFile);
        }
        view.showNextButtonLabel();
    }

    /** Files the application; the host then leaves the review for the success screen. */
    @Override
    public void onNextClick() {
        // A tap while a submit is running, or before setUpgradePlus, does nothing.
        if (submitting || upgradePlus == null) {
            return;
        }
        // Both result branches clear the flag again, so after a failure Next can file once more.
        submitting = true;
        // toApplication builds the request and flatMap sends it, both on the IO scheduler. Results
        // come back on the main thread, where the view is touched, and the returned reference id
        // is not passed on.
        addDisposables(confirmationRepository.toApplication(upgradePlus)
                .flatMap(applicationRepository::submit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(referenceId -> {
                    submitting = false;
                    view.goBack();
                }, throwable -> {
                    submitting = false;
                    // Only the code "network" gets the alert; every other code gets the inline
                    // error message.
                    IxmeMexError error = IxmeMexError.from(throwable);
                    errorSubject.onNext(error);
                    if ("network".equals(error.code())) {
                        view.showAlert(error.message());
                    } else {
                        view.showErrorMessage(error.message());
                    }
                }));
    }

    @Override
    public void onPersonalVisibilityChanged(int visibility) {
        // Any value other than the one getGoneVisibility returns keeps personalShown true, so an
        // invisible section still counts as shown.
        personalShown = visibility != view.getGoneVisibility();
    }

    @Override
    public String getGovernmentIdNumber() {
        return upgradePlus != null ? upgradePlus.governmentIdNumber : null;
    }

    @Override
    public File getGovernmentIdFile() {
        return upgradePlus != null ? upgradePlus.governmentIdFile : null;
    }

    /**
     * Joins the non-empty parts, each trimmed, with the separator only between them: join(" ",
     * "Ana", null, " Cruz ") skips the null and gives "Ana Cruz".
     */
    private static String join(String separator, String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? separator : "").append(part.trim());
            }
        }
        return text.toString();
    }
}
