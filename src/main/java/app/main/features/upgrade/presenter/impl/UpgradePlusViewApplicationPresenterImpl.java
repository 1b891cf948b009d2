/*
 * Fetches the application from the employment repository on the io scheduler and renders it field
 * by field on the main thread. The last application shown is kept in a field that onNextClicked
 * and getGovernmentIdFrontImage read, so neither has anything to act on until a load has
 * succeeded. Each failure goes to the shared error subject and also to the view, as a plain retry
 * for network errors or as the error's message otherwise. A "none" status shows a dialog and
 * leaves the stored application as it was.
 */
package app.main.features.upgrade.presenter.impl;

import android.text.TextUtils;

import com.ixmemex.data.api.model.UpgradeApplication;
import com.ixmemex.domain.model.IxmeMexError;

import java.io.File;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import app.core.domain.usecase.ConfirmationDependencies2;
import app.main.data.repository.EmploymentRepository;
import app.main.features.upgrade.presenter.UpgradePlusViewApplicationPresenter;
import app.main.features.upgrade.view.contract.UpgradePlusViewApplicationView;
import e.a.k.b.AuthModule;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows the filed Upgrade Plus application. One that still waits for its video call leads there;
 * any other is only shown. A lost connection offers a retry; the backend's refusals say why.
 */
public class UpgradePlusViewApplicationPresenterImpl extends BasePresenter<UpgradePlusViewApplicationView>
        implements UpgradePlusViewApplicationPresenter {

    /** The status of an application whose ID still has to be checked in a video call. */
    public static final String AWAITING_CALL = "submitted";

    public final AccountRepository accountRepository;
    public final EmploymentRepository employmentRepository;
    public final AuthModule authModule;
    public final ConfirmationDependencies2 confirmationDependencies;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;
    /**
     * Set only by a successful load whose status is not "none"; null until then.
     */
    public UpgradeApplication application;
    /**
     * Starts true and follows the view's visibility callback.
     */
    public boolean personalShown = true;

    public UpgradePlusViewApplicationPresenterImpl(AccountRepository accountRepository,
            EmploymentRepository employmentRepository, AuthModule authModule,
            ConfirmationDependencies2 confirmationDependencies, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.accountRepository = accountRepository;
        this.employmentRepository = employmentRepository;
        this.authModule = authModule;
        this.confirmationDependencies = confirmationDependencies;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    /**
     * Each call starts a new fetch, which is tracked as a disposable.
     */
    @Override
    public void loadApplication() {
        getUpgradePlusApplication();
    }

    @Override
    public void getUpgradePlusApplication() {
        // The result arrives on the main thread, where every view method here is called.
        addDisposables(employmentRepository.getApplication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, throwable -> {
                    IxmeMexError error = IxmeMexError.from(throwable);
                    errorSubject.onNext(error);
                    // A "network" code gets a bare retry prompt; any other code shows the error's
                    // own message with the retry.
                    if ("network".equals(error.code())) {
                        view.showRetry();
                    } else {
                        view.showRetryError(error.message());
                    }
                }));
    }

    private void show(UpgradeApplication filed) {
        // Returning before the assignment keeps an earlier application and the fields already
        // shown.
        if ("none".equals(filed.status)) {
            view.showDialog("You have no Upgrade Plus application yet.");
            return;
        }
        application = filed;
        view.showReferenceId(filed.referenceId);
        // Only "submitted" gets the labels that lead on to the video call; every other status gets
        // the alternate labels.
        if (AWAITING_CALL.equals(filed.status)) {
            view.showSpielAndButtonLabels();
        } else {
            view.showAlternateLabels();
        }
        // Null or empty parts are skipped and the rest are trimmed, so ("A", null, " B ") shows as
        // "A B".
        view.showName(join(filed.firstName, filed.middleName, filed.lastName));
        view.showNationality(filed.nationality);
        view.showBirthDate(filed.birthDate);
        view.showBirthPlace(filed.birthPlace);
        view.showGovernmentIdNumber(filed.governmentIdNumber);
        view.showGovernmentIdImageUrl(filed.governmentIdPhotoUrl);
        view.showPresentAddress(filed.presentAddress);
        view.showPermanentAddress(filed.permanentAddress);
        view.showIncomeSource(filed.incomeSource);
        view.showWorkNature(filed.workNature);
        // isEmpty treats null and "" alike, so either one hides the whole employment section.
        if (TextUtils.isEmpty(filed.employmentDetail)) {
            view.hideEmploymentDetails();
        } else {
            view.showEmploymentDetails();
            view.showEmploymentDetail(filed.employmentDetail);
        }
    }

    /** On to what the application's status asks for; without an application there is nothing to go on with. */
    @Override
    public void onNextClicked() {
        // A tap before any successful load, or after a failed one, finds this null.
        if (application == null) {
            view.showNetworkError();
            return;
        }
        // The status string is passed on as it is, and the view picks the destination from it.
        view.navigateToNext(application.status);
    }

    @Override
    public void onPersonalGroupVisibilityChanged(int visibility) {
        // Any value other than the view's hidden constant counts as shown.
        personalShown = visibility != view.getHiddenVisibility();
    }

    @Override
    public String getGovernmentIdFrontImage() {
        // Null until an application has been loaded.
        return application != null ? application.governmentIdPhotoUrl : null;
    }

    /** The application keeps one photo of the ID, its front; there is no back on this device. */
    @Override
    public File getGovernmentIdBackImage() {
        return null;
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // A separator is added only after text already exists, so the result never starts
                // with a space; if every part is empty, the result is "".
                text.append(text.length() > 0 ? " " : "").append(part.trim());
            }
        }
        return text.toString();
    }
}
