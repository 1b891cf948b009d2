/*
 * Loads the user's filed eKYC application from the document store on a background thread and fills
 * the review screen on the main thread. Only a pending application is shown; any other status
 * closes the screen. The document map from the last pending load backs every photo-URL getter, and
 * showApplication reads those getters to decide which photo sections to show or hide.
 * resendValidationCode replaces only the code on screen and confirms with a dialog. Results that
 * arrive after the view is detached are dropped.
 */
package mobile.app.feature.ekyc.presenter.impl;

import com.ixmemex.data.api.model.EkycApplicationResponse;
import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.DateUtils;
import app.core.data.repository.EkycDocumentStore;
import app.core.domain.repository.ConfirmationDependencies;
import e.a.k.b.AuthModule;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import mobile.app.feature.ekyc.presenter.EkycReviewApplicationPresenter;
import mobile.app.feature.ekyc.view.contract.EkycReviewApplicationView;

/**
 * Shows the application the backend holds for the user, with the validation code the video call
 * asks for, and gets a new code on request.
 */
public class EkycReviewApplicationPresenterImpl extends BasePresenter<EkycReviewApplicationView>
        implements EkycReviewApplicationPresenter {

    public final EkycDocumentStore documentStore;
    public final ConfirmationDependencies ageRules;
    public final AuthModule authModule;
    public final Subject<IxmeMexError> errorSubject;
    /**
     * Starts empty so the URL getters return null before any load. It is replaced only when a
     * pending application arrives.
     */
    public Map<String, String> documents = Collections.emptyMap();

    public EkycReviewApplicationPresenterImpl(EkycDocumentStore documentStore, ConfirmationDependencies ageRules,
            AuthModule authModule, Subject<IxmeMexError> errorSubject) {
        this.documentStore = documentStore;
        this.ageRules = ageRules;
        this.authModule = authModule;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        getEkycApplicationInfo();
    }

    @Override
    public void getEkycApplicationInfo() {
        // The loading state is set before each fetch, so a retry shows it again.
        view.setLoadingView();
        addDisposables(documentStore.getApplication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showApplication, error -> {
                    // The fetch can finish after the view was detached, so nothing is shown then.
                    if (view == null) {
                        return;
                    }
                    // Network failures get their own load-error view; any other error is turned
                    // into an IxmeMexError and its message is shown with a retry.
                    if (error instanceof IOException) {
                        view.showLoadError();
                    } else {
                        view.showRetryMessage(IxmeMexError.from(error).message());
                    }
                }));
    }

    private void showApplication(EkycApplicationResponse application) {
        if (view == null) {
            return;
        }
        // A null or any non-pending status takes this branch, and documents keeps its previous
        // value.
        if (!"pending".equals(application.status)) {
            // Nothing under review any more: nothing to show here.
            view.goBack();
            return;
        }
        // Missing maps become empty ones, so each lookup below yields null instead of failing.
        Map<String, String> fields = application.fields != null ? application.fields : Collections.emptyMap();
        documents = application.documents != null ? application.documents : Collections.emptyMap();
        view.setValidationCode(application.validationCode);
        String middleName = fields.get("middleName");
        // A middle name is spaced in only when present: "Ana", "Cruz", "Reyes" gives "Ana Cruz
        // Reyes", and with no middle name "Ana Reyes".
        view.setName(fields.get("firstName") + " " + (middleName != null ? middleName + " " : "") + fields.get("lastName"));
        view.setNationality(fields.get("nationality"));
        // A missing birth date shows as empty text instead of going through the date formatter.
        view.setBirthDate(fields.get("birthDate") != null ? DateUtils.formatDisplay(fields.get("birthDate")) : "");
        view.setBirthPlace(fields.get("birthPlace"));
        view.setIncomeSource(fields.get("incomeSource"));
        view.setWorkNature(fields.get("workNature"));
        view.setPresentAddress(fields.get("presentAddress"));
        view.setPermanentAddress(fields.get("permanentAddress"));
        // Each optional part follows this pattern: show and fill it when its value exists,
        // otherwise hide it.
        if (fields.get("firstIdTypeName") != null) {
            view.showFirstIdType();
            view.setFirstIdType(fields.get("firstIdTypeName"));
        } else {
            view.hideFirstIdType();
        }
        view.setFirstIdNumber(fields.get("firstIdNumber"));
        if (fields.get("firstIdExpiry") != null) {
            view.showFirstIdExpiry();
            view.setFirstIdExpiry(DateUtils.formatDisplay(fields.get("firstIdExpiry")));
        } else {
            view.hideFirstIdExpiry();
        }
        view.setFirstIdPhoto(getFirstIdPhotoUrl());
        // The getters read the documents map assigned just above, so they reflect this
        // application.
        if (getFirstIdBackPhotoUrl() != null) {
            view.setFirstIdBackPhoto(getFirstIdBackPhotoUrl());
        } else {
            view.hideFirstIdBack();
        }
        // The whole second-ID group hinges on secondIdType being present; its label comes from
        // secondIdTypeName.
        if (fields.get("secondIdType") != null) {
            view.showSecondId();
            view.setSecondIdType(fields.get("secondIdTypeName"));
            view.setSecondIdNumber(fields.get("secondIdNumber"));
            if (fields.get("secondIdExpiry") != null) {
                view.showSecondIdExpiry();
                view.setSecondIdExpiry(DateUtils.formatDisplay(fields.get("secondIdExpiry")));
            } else {
                view.hideSecondIdExpiry();
            }
            view.setSecondIdPhoto(getSecondIdPhotoUrl());
            if (getSecondIdBackPhotoUrl() != null) {
                view.setSecondIdBackPhoto(getSecondIdBackPhotoUrl());
            } else {
                view.hideSecondIdBack();
            }
        } else {
            view.hideSecondId();
        }
        if (getBirthCertificateUrl() != null) {
            view.showBirthCertificate();
            view.setBirthCertificatePhoto(getBirthCertificateUrl());
        } else {
            view.hideBirthCertificate();
        }
        if (getParentIdUrl() != null) {
            view.showParentId();
            view.setParentIdPhoto(getParentIdUrl());
        } else {
            view.hideParentId();
        }
        if (getParentalConsentUrl() != null) {
            view.showParentalConsent();
            view.setParentalConsentPhoto(getParentalConsentUrl());
        } else {
            view.hideParentalConsent();
        }
        // Called once, after every field and section has been set.
        view.refresh();
    }

    @Override
    public void resendValidationCode() {
        // Success updates only the validation code; the rest of the screen is left as it is.
        addDisposables(documentStore.resendValidationCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(application -> {
                    if (view != null) {
                        view.setValidationCode(application.validationCode);
                        // The dialog confirms a new code was issued.
                        view.showAlertDialog();
                    }
                }, error -> {
                    if (view != null) {
                        view.showError(IxmeMexError.from(error));
                    }
                }));
    }

    @Override
    public String getFirstIdPhotoUrl() {
        // Each getter returns null when the application lacks that document key.
        return documents.get("firstIdFront");
    }

    @Override
    public String getFirstIdBackPhotoUrl() {
        return documents.get("firstIdBack");
    }

    @Override
    public String getSecondIdPhotoUrl() {
        return documents.get("secondIdFront");
    }

    @Override
    public String getSecondIdBackPhotoUrl() {
        return documents.get("secondIdBack");
    }

    @Override
    public String getBirthCertificateUrl() {
        return documents.get("birthCertificate");
    }

    @Override
    public String getParentIdUrl() {
        return documents.get("parentId");
    }

    @Override
    public String getParentalConsentUrl() {
        return documents.get("parentalConsent");
    }
}
