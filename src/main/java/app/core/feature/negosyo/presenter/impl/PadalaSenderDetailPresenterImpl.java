/*
 * Checks the padala sender's mobile number and last name, then looks the sender up through
 * confirmationDependencies. The lookup runs on the io scheduler and its result returns to the view
 * on the main thread. The lookup's registered flag decides which view callback runs. Both patterns
 * are package-private so that the recipient presenter applies the same rules.
 */
package app.core.feature.negosyo.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.util.regex.Pattern;

import app.core.base.mvp.BasePresenter;
import app.core.domain.usecase.ConfirmationDependencies2;
import app.core.feature.negosyo.presenter.PadalaSenderDetailPresenter;
import app.core.feature.negosyo.view.contract.PadalaSenderDetailView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Checks the sender's number and last name, then asks the backend whether the sender is registered. */
public class PadalaSenderDetailPresenterImpl extends BasePresenter<PadalaSenderDetailView>
        implements PadalaSenderDetailPresenter {

    /**
     * Used with matches(), so the whole string must fit: 09 plus nine digits, eleven in all.
     * 09171234567 passes, while +639171234567 or a ten-digit number fails.
     */
    static final Pattern MOBILE_NUMBER = Pattern.compile("09\\d{9}");
    /**
     * Accepts one or more Unicode letters, spaces, dots, apostrophes or hyphens. A hyphenated name
     * or one with an apostrophe passes; any digit makes it fail.
     */
    static final Pattern NAME = Pattern.compile("[\\p{L} .'-]+");

    public final ConfirmationDependencies2 confirmationDependencies;
    public final Subject<IxmeMexError> errors;

    public PadalaSenderDetailPresenterImpl(ConfirmationDependencies2 confirmationDependencies,
            Subject<IxmeMexError> errors) {
        this.confirmationDependencies = confirmationDependencies;
        this.errors = errors;
    }

    @Override
    public void loadSender() {
        // Each padala starts with an empty form.
    }

    @Override
    public void verifyCustomer() {
        String mobileNumber = view.getCustomerMobileNumber().trim();
        String lastName = view.getLastName().trim();
        if (mobileNumber.isEmpty()) {
            view.showEmptyMobileNumberError();
        } else if (!MOBILE_NUMBER.matcher(mobileNumber).matches()) {
            view.showInvalidMobileNumberError();
        } else if (lastName.isEmpty()) {
            view.showEmptyLastNameError();
        } else if (!NAME.matcher(lastName).matches()) {
            view.showInvalidLastNameError();
        } else {
            addDisposables(confirmationDependencies.lookUpCustomer(mobileNumber, lastName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lookup -> {
                        if (view == null) {
                            return;
                        }
                        // A registered sender goes to onVerificationFailed, which the view
                        // contract ties to proving the number with an SMS code. An unregistered
                        // sender goes to onVerificationSucceeded.
                        if (lookup.registered) {
                            view.onVerificationFailed(lookup.customer, lookup.verification);
                        } else {
                            view.onVerificationSucceeded(lookup.customer, lookup.verification);
                        }
                    }, throwable -> {
                        if (view != null) {
                            view.showError(IxmeMexError.from(throwable));
                        }
                    }));
        }
    }
}
