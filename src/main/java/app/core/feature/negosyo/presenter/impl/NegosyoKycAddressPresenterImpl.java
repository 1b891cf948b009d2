/*
 * Runs the address step on top of AddressDetailsPresenter, which provides the sameAsPresent flag
 * and the fillAddress, keepAddress and showCountries helpers used here, and which declares the two
 * protected hooks overridden below. setUp fills the form, loadData fetches the countries off the
 * main thread, and the checkbox toggles the permanent fields. onNextClicked checks groups in a
 * fixed order (required fields, lines, city, zip) and shows only the first group that fails; only
 * a form that passes every group is kept and the step completed.
 */
package app.core.feature.negosyo.presenter.impl;

import android.util.Log;

import java.util.List;

import app.core.common.util.StringUtils;
import app.core.data.repository.KycDataRepository;
import app.core.data.repository.ReferenceDataRepository;
import app.core.feature.negosyo.presenter.NegosyoKycAddressPresenter;
import app.core.feature.negosyo.view.contract.KycAddressAwareFragment;
import app.core.feature.upgrade.presenter.impl.AddressDetailsPresenter;
import core.app.data.model.CountryOption;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The customer KYC's address step: the present address, and a permanent one unless it is the same,
 * checked before the identification step.
 */
public class NegosyoKycAddressPresenterImpl extends AddressDetailsPresenter<KycAddressAwareFragment>
        implements NegosyoKycAddressPresenter {

    /**
     * Supplies the isValidLine and isValidZipCode checks that onNextClicked applies.
     */
    public final KycDataRepository rules;
    public final ReferenceDataRepository referenceDataRepository;

    public NegosyoKycAddressPresenterImpl(KycDataRepository rules, ReferenceDataRepository referenceDataRepository) {
        this.rules = rules;
        this.referenceDataRepository = referenceDataRepository;
    }

    /**
     * Passes the country list and the two selected positions given by the base class straight to
     * the view.
     */
    @Override
    protected void showCountryChoices(List<CountryOption> countries, int presentIndex, int permanentIndex) {
        view.setCountryOptions(countries, presentIndex, permanentIndex);
    }

    /**
     * The base class's unchecking of the same-as-present box is carried out by the view's
     * uncheckCompatPermanentAddress.
     */
    @Override
    protected void uncheckSameAsPresent() {
        view.uncheckCompatPermanentAddress();
    }

    @Override
    public void setUp() {
        fillAddress();
    }

    @Override
    public void loadData() {
        // The countries are fetched on an io thread and handed to the inherited showCountries on
        // the main thread.
        addDisposables(referenceDataRepository.getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCountries, error -> {
                    Log.w("NegosyoKycAddress", "The countries did not load", error);
                    // The failure can arrive after the view is gone, so it is checked for null
                    // before the message is shown; the warning is logged either way.
                    if (view != null) {
                        view.showLoadError();
                    }
                }));
    }

    /** Same as present: the permanent fields go and line 1 says so; otherwise they are filled in. */
    @Override
    public void setPermanentAddressSameAsPresent(boolean same) {
        // The flag is set first because onNextClicked reads it to decide whether the permanent
        // fields are checked at all.
        sameAsPresent = same;
        if (same) {
            view.hidePermanentAddress();
            view.showSameAsPresentHint();
        } else {
            view.uncheckCompatPermanentAddress();
            view.showPermanentAddress();
            view.setPermanentAddressLine1Hint();
        }
    }

    /** Line 1, the city and the zip code are needed for each address the customer gives. */
    @Override
    public void onNextClicked() {
        // Read once, so every group of checks below sees the same choice.
        boolean same = sameAsPresent;
        if (StringUtils.isEmpty(view.getPresentAddressLine1()) || StringUtils.isEmpty(view.getPresentAddressCity())
                || StringUtils.isEmpty(view.getPresentAddressZipCode())
                || !same && (StringUtils.isEmpty(view.getPermanentAddressLine1())
                || StringUtils.isEmpty(view.getPermanentAddressCity())
                || StringUtils.isEmpty(view.getPermanentAddressZipCode()))) {
            view.showAddressRequiredError();
        } else if (!rules.isValidLine(view.getPresentAddressLine1()) || !rules.isValidLine(view.getPresentAddressLine2())
                || !rules.isValidLine(view.getPresentAddressLocality())
                || !same && (!rules.isValidLine(view.getPermanentAddressLine1())
                || !rules.isValidLine(view.getPermanentAddressLine2())
                || !rules.isValidLine(view.getPermanentAddressLocality()))) {
            view.showInvalidAddressError();
        } else if (!rules.isValidLine(view.getPresentAddressCity())
                || !same && !rules.isValidLine(view.getPermanentAddressCity())) {
            // The city passes through the same isValidLine rule as the lines but gets its own
            // message.
            view.showInvalidCityError();
        } else if (!rules.isValidZipCode(view.getPresentAddressZipCode())
                || !same && !rules.isValidZipCode(view.getPermanentAddressZipCode())) {
            view.showInvalidZipError();
        } else {
            // Reached only when every group passes; each failure above shows one error, keeps
            // nothing and leaves the step open.
            keepAddress();
            view.completeAddressStep();
        }
    }
}
