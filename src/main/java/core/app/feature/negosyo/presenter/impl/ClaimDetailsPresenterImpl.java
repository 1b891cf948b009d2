/*
 * Checks the phone number, last name and reference in that order and reports only the first
 * problem it finds. The lookup runs only once all three pass. It runs on the io scheduler and its
 * result comes back on the main thread. A registered customer opens the confirm screen and any
 * other customer opens the verified screen. A failure is turned into an IxmeMexError and shown.
 */
package core.app.feature.negosyo.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.util.regex.Pattern;

import app.core.base.mvp.BasePresenter;
import core.app.data.local.AppPreferencesHelper;
import core.app.feature.negosyo.presenter.ClaimDetailsPresenter;
import core.app.feature.negosyo.view.fragment.ClaimDetailsView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Checks the claim's details, then finds the remittance and its customer. */
public class ClaimDetailsPresenterImpl extends BasePresenter<ClaimDetailsView> implements ClaimDetailsPresenter {

    /**
     * A local mobile number: 09 and then exactly nine more digits, eleven in all, e.g.
     * 09171234567. A +63 form does not match.
     */
    static final Pattern MOBILE_NUMBER = Pattern.compile("09\\d{9}");
    /**
     * Letters of any script, spaces, dots, apostrophes and hyphens, at least one character.
     */
    static final Pattern NAME = Pattern.compile("[\\p{L} .'-]+");
    /**
     * Six to twenty ASCII letters, digits or hyphens, e.g. AB-123 passes and AB12 is too short.
     */
    static final Pattern REFERENCE = Pattern.compile("[A-Za-z0-9-]{6,20}");

    public final AppPreferencesHelper preferencesHelper;
    public final Subject<IxmeMexError> errorSubject;

    public ClaimDetailsPresenterImpl(AppPreferencesHelper preferencesHelper, Subject<IxmeMexError> errorSubject) {
        this.preferencesHelper = preferencesHelper;
        this.errorSubject = errorSubject;
    }

    @Override
    public void verify() {
        // Each field is trimmed first, so a field holding only spaces counts as empty rather than
        // invalid.
        String phone = view.getPhoneNumber().trim();
        String lastName = view.getLastName().trim();
        String reference = view.getReferenceNumber().trim();
        if (phone.isEmpty()) {
            view.showEmptyPhoneNumber();
        } else if (!MOBILE_NUMBER.matcher(phone).matches()) {
            view.showInvalidPhoneNumber();
        } else if (lastName.isEmpty()) {
            view.showEmptyLastName();
        } else if (!NAME.matcher(lastName).matches()) {
            view.showInvalidLastName();
        } else if (reference.isEmpty()) {
            view.showEmptyReferenceNumber();
        } else if (!REFERENCE.matcher(reference).matches()) {
            view.showInvalidReferenceNumber();
        } else {
            addDisposables(preferencesHelper.lookUpClaim(phone, lastName, reference)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lookup -> {
                        // The view may have been detached while the lookup ran.
                        if (view == null) {
                            return;
                        }
                        if (lookup.registered) {
                            view.openConfirmScreen(lookup.customer, lookup.verification);
                        } else {
                            view.openVerifiedScreen(lookup.customer, lookup.verification);
                        }
                    }, throwable -> {
                        if (view != null) {
                            view.showError(IxmeMexError.from(throwable));
                        }
                    }));
        }
    }
}
