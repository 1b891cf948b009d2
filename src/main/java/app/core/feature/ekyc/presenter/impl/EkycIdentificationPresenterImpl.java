/*
 * Holds the eKYC application for this step and moves its answers between the application and the
 * view. restoreState and refreshDocuments push its fields and files into the view, and getEkyc
 * pulls the typed numbers and expiries back. Choosing an ID type clears photos that belong to
 * another type, and a second ID that no longer fits. The ID types are loaded once, on the first
 * restoreState, and back both pickers. setEkyc has to come first: restoreState and
 * refreshDocuments return early without an application, and the other calls read it directly.
 */
package app.core.feature.ekyc.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.EkycAccountType;
import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;

import org.joda.time.LocalDate;

import java.util.ArrayList;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.DateUtils;
import app.core.common.util.StringUtils;
import app.core.feature.ekyc.presenter.EkycIdentificationPresenter;
import app.core.feature.ekyc.view.fragment.EkycIdentificationView;
import core.app.data.store.EkycAccountTypeStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The IDs and documents the application needs: one ID (a secondary one needs a second ID beside
 * it), the photos of each ID side it has, a parent's ID, the parent's consent and a birth
 * certificate for a minor, and the liveness video. The capture screens report back to the
 * activity, whose application this step shows when it resumes.
 */
public class EkycIdentificationPresenterImpl extends BasePresenter<EkycIdentificationView>
        implements EkycIdentificationPresenter {

    /**
     * Camera request codes for the first and the second ID, so the capture result can be told
     * apart.
     */
    public static final int REQUEST_FIRST_ID = 101;
    public static final int REQUEST_SECOND_ID = 102;

    public final EkycAccountTypeStore accountTypeStore;
    public Ekyc ekyc;
    /**
     * Headers and ID types as the store gives them; empty until the store's first result arrives.
     */
    public final ArrayList<EkycAccountTypeAdapterItem> idTypes = new ArrayList<>();
    /**
     * Makes the text watchers and the type load happen once per presenter, however often
     * restoreState runs.
     */
    private boolean watchersBound;

    public EkycIdentificationPresenterImpl(EkycAccountTypeStore accountTypeStore) {
        this.accountTypeStore = accountTypeStore;
    }

    @Override
    public Ekyc getEkyc() {
        // Without a view there is nothing typed to read, and the application is returned as it
        // stands.
        if (ekyc != null && view != null) {
            // What is typed lives in the view until the step is left.
            ekyc.firstIdNumber = emptyToNull(view.getFirstIdNumber());
            // Expiries are stored as yyyy-MM-dd, changed from the form's display format by toDate.
            ekyc.firstIdExpiry = toDate(view.getFirstIdExpiry());
            ekyc.secondIdNumber = emptyToNull(view.getSecondIdNumber());
            ekyc.secondIdExpiry = toDate(view.getSecondIdExpiry());
        }
        return ekyc;
    }

    @Override
    public void setEkyc(Ekyc ekyc) {
        this.ekyc = ekyc;
    }

    @Override
    public void restoreState() {
        if (ekyc == null) {
            return;
        }
        if (!watchersBound) {
            view.bindIdTextWatchers();
            watchersBound = true;
            // Each result replaces the list, so the pickers offer what the store gave last.
            addDisposables(accountTypeStore.getAccountTypes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(items -> {
                        idTypes.clear();
                        idTypes.addAll(items);
                    }, error -> Log.w("EkycIdentification", "The ID types did not load", error)));
        }
        // Only fields that are set are written, so the view keeps its empty state for the others.
        if (ekyc.firstIdType != null) {
            view.setFirstIdType(ekyc.firstIdType);
        }
        if (ekyc.firstIdNumber != null) {
            view.setFirstIdNumber(ekyc.firstIdNumber);
        }
        // A clear button shows only beside an expiry that is filled in.
        if (ekyc.firstIdExpiry != null) {
            view.setFirstIdExpiry(ekyc.firstIdExpiry);
            view.showFirstIdClearButton();
        }
        // The second ID section follows the first ID's category; with no second type chosen, its
        // capture stays hidden.
        if (needsSecondId()) {
            view.showSecondIdSection();
            if (ekyc.secondIdType != null) {
                view.setSecondIdType(ekyc.secondIdType);
            } else {
                view.hideSecondIdCapture();
            }
            if (ekyc.secondIdNumber != null) {
                view.setSecondIdNumber(ekyc.secondIdNumber);
            }
            if (ekyc.secondIdExpiry != null) {
                view.setSecondIdExpiry(ekyc.secondIdExpiry);
                view.showSecondIdClearButton();
            }
        } else {
            view.hideSecondIdSection();
        }
        // A minor's application also shows the parent ID, consent and birth certificate sections;
        // otherwise they are hidden.
        if (ekyc.isMinor()) {
            view.showParentIdSection();
            view.showParentalConsentSection();
            view.showBirthCertificateSection();
        } else {
            view.hideParentIdSection();
            view.hideParentalConsentSection();
            view.hideBirthCertificateSection();
        }
    }

    @Override
    public void refreshDocuments() {
        if (ekyc == null) {
            return;
        }
        // The capture resets only when neither side has a photo; if one side is left, only its
        // preview shows.
        if (ekyc.firstIdFront == null && ekyc.firstIdBack == null) {
            view.resetFirstIdCapture();
        }
        if (ekyc.firstIdFront != null) {
            view.setFirstIdFrontFile(ekyc.firstIdFront);
            view.showFirstIdFrontPreview();
        }
        if (ekyc.firstIdBack != null) {
            view.setFirstIdBackFile(ekyc.firstIdBack);
            view.showFirstIdBackPreview();
        }
        if (ekyc.secondIdFront == null && ekyc.secondIdBack == null) {
            view.resetSecondIdCapture();
        }
        if (ekyc.secondIdFront != null) {
            view.setSecondIdFrontFile(ekyc.secondIdFront);
            view.showSecondIdFrontPreview();
        }
        if (ekyc.secondIdBack != null) {
            view.setSecondIdBackFile(ekyc.secondIdBack);
            view.showSecondIdBackPreview();
        }
        // Single-file documents: a preview when the file is present, otherwise the capture is
        // reset.
        if (ekyc.parentId != null) {
            view.setParentIdFile(ekyc.parentId);
            view.showParentIdPreview();
        } else {
            view.resetParentIdCapture();
        }
        if (ekyc.parentalConsent != null) {
            view.setParentalConsentFile(ekyc.parentalConsent);
            view.showParentalConsentPreview();
        } else {
            view.resetParentalConsentCapture();
        }
        if (ekyc.birthCertificate != null) {
            view.setBirthCertificateFile(ekyc.birthCertificate);
            view.showBirthCertificatePreview();
        } else {
            view.resetBirthCertificateCapture();
        }
        if (ekyc.livenessVideo != null) {
            view.setLivenessFile(ekyc.livenessVideo);
            view.showLivenessPreview();
        } else {
            view.resetLivenessCapture();
        }
    }

    @Override
    public ArrayList<EkycAccountTypeAdapterItem> getFirstIdTypes() {
        // A new list, so changes the caller makes do not reach the stored types.
        return new ArrayList<>(idTypes);
    }

    /** Any ID but the first one; a header left without IDs under it goes too. */
    @Override
    public ArrayList<EkycAccountTypeAdapterItem> getSecondIdTypes() {
        ArrayList<EkycAccountTypeAdapterItem> types = new ArrayList<>();
        for (EkycAccountTypeAdapterItem item : idTypes) {
            // Headers always pass this first filter; IDs are compared by code, and with no first
            // type every ID passes.
            if (item.isHeader() || ekyc.firstIdType == null || !item.accountType.code.equals(ekyc.firstIdType.code)) {
                types.add(item);
            }
        }
        // Walking backwards, a header is dropped when it is last or when the next kept item is
        // also a header. Example: [H1, A, H2, B] with B as the first ID becomes [H1, A, H2], then
        // H2 is last and goes, leaving [H1, A].
        for (int i = types.size() - 1; i >= 0; i--) {
            if (types.get(i).isHeader() && (i == types.size() - 1 || types.get(i + 1).isHeader())) {
                types.remove(i);
            }
        }
        return types;
    }

    @Override
    public void onFirstIdTypeSelected(EkycAccountType type) {
        // Picking the same type again keeps its photos; only a new code clears them.
        boolean changed = ekyc.firstIdType == null || !ekyc.firstIdType.code.equals(type.code);
        ekyc.firstIdType = type;
        if (changed) {
            // Photos of another ID do not count for this one.
            ekyc.firstIdFront = null;
            ekyc.firstIdBack = null;
            view.resetFirstIdCapture();
        }
        // && binds before ||: the second ID goes when its type matches the new first type, or when
        // the new first type needs no second ID.
        if (ekyc.secondIdType != null && ekyc.secondIdType.code.equals(type.code) || !needsSecondId()) {
            // The second ID dropped is neither reviewed nor filed: its field, number, expiry and photos empty.
            ekyc.secondIdType = null;
            ekyc.secondIdNumber = null;
            ekyc.secondIdExpiry = null;
            ekyc.secondIdFront = null;
            ekyc.secondIdBack = null;
            view.setSecondIdType(null);
            view.setSecondIdNumber(null);
            view.resetSecondIdExpiry();
            view.resetSecondIdCapture();
        }
        // restoreState then shows or hides the second ID section for the new first type.
        restoreState();
    }

    @Override
    public void onSecondIdTypeSelected(EkycAccountType type) {
        // As with the first ID, only a new code clears the photos.
        boolean changed = ekyc.secondIdType == null || !ekyc.secondIdType.code.equals(type.code);
        ekyc.secondIdType = type;
        if (changed) {
            ekyc.secondIdFront = null;
            ekyc.secondIdBack = null;
            view.resetSecondIdCapture();
        }
    }

    @Override
    public void takeFirstIdPhoto() {
        // The first capture asks for both sides when the type has a back; the last argument is
        // true here and false on a retake.
        view.openCamera(REQUEST_FIRST_ID, captureMode(ekyc.firstIdType), true);
    }

    @Override
    public void takeSecondIdPhoto() {
        view.openCamera(REQUEST_SECOND_ID, captureMode(ekyc.secondIdType), true);
    }

    @Override
    public void retakeFirstIdFrontPhoto() {
        // A retake asks for one side only.
        view.openCamera(REQUEST_FIRST_ID, "capture_front_only", false);
    }

    @Override
    public void retakeFirstIdBackPhoto() {
        view.openCamera(REQUEST_FIRST_ID, "capture_back_only", false);
    }

    @Override
    public void retakeSecondIdFrontPhoto() {
        view.openCamera(REQUEST_SECOND_ID, "capture_front_only", false);
    }

    @Override
    public void retakeSecondIdBackPhoto() {
        view.openCamera(REQUEST_SECOND_ID, "capture_back_only", false);
    }

    @Override
    public void onNextClicked() {
        // Pulls the typed numbers and expiries into the application before they are checked.
        getEkyc();
        boolean valid = true;
        // Every check runs and shows its own error, so all problems show at once instead of only
        // the first.
        if (view.getFirstIdType() == null) {
            view.showFirstIdTypeError();
            valid = false;
        }
        // A number needs at least 4 characters after trimming; getEkyc has already made an empty
        // field null.
        if (ekyc.firstIdNumber == null || ekyc.firstIdNumber.length() < 4) {
            view.showFirstIdNumberError();
            valid = false;
        }
        // The front is always needed; the back only when the ID type has one.
        if (ekyc.firstIdFront == null || (ekyc.firstIdType != null && ekyc.firstIdType.hasBack && ekyc.firstIdBack == null)) {
            view.showFirstIdError();
            valid = false;
        }
        if (needsSecondId()) {
            if (view.getSecondIdType() == null) {
                view.showSecondIdTypeError();
                valid = false;
            }
            if (ekyc.secondIdNumber == null || ekyc.secondIdNumber.length() < 4) {
                view.showSecondIdNumberError();
                valid = false;
            }
            if (ekyc.secondIdFront == null
                    || (ekyc.secondIdType != null && ekyc.secondIdType.hasBack && ekyc.secondIdBack == null)) {
                view.showSecondIdError();
                valid = false;
            }
        }
        if (ekyc.isMinor()) {
            if (ekyc.parentId == null) {
                view.showParentIdError();
                valid = false;
            }
            if (ekyc.parentalConsent == null) {
                view.showParentalConsentError();
                valid = false;
            }
            if (ekyc.birthCertificate == null) {
                view.showBirthCertificateError();
                valid = false;
            }
        }
        if (ekyc.livenessVideo == null) {
            view.showLivenessError();
            valid = false;
        }
        // Only a step with no errors reaches the view's detachPresenterData.
        if (valid) {
            view.detachPresenterData();
        }
    }

    /** A secondary ID is not enough alone. */
    private boolean needsSecondId() {
        // A category of "secondary", in any letter case, makes a second ID needed; with no first
        // type, none is.
        return ekyc.firstIdType != null && "secondary".equalsIgnoreCase(ekyc.firstIdType.category);
    }

    private static String captureMode(EkycAccountType type) {
        // Types without a back, and a null type, are captured front only.
        return type != null && type.hasBack ? "capture_both" : "capture_front_only";
    }

    private static String emptyToNull(String text) {
        // Empty fields become null and others are trimmed, so the length check counts no spaces at
        // the ends.
        return StringUtils.isEmpty(text) ? null : text.trim();
    }

    /** An expiry date as the form shows it, as yyyy-MM-dd; none when the field is empty. */
    private static String toDate(String shown) {
        if (StringUtils.isEmpty(shown)) {
            return null;
        }
        // Read with the app's display format and locale, then printed in ISO form by
        // LocalDate.toString; text the formatter cannot read throws.
        return LocalDate.parse(shown, DateUtils.formatter.withLocale(DateUtils.getLocale())).toString();
    }
}
