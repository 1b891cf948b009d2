/*
 * Runs the Upgrade Plus address step on top of its parent's shared state (view, sameAsPresent,
 * fillAddress, keepAddress). loadCountries fetches the country list off the main thread and hands
 * it to the view. The same-as-present switch shows or hides the permanent block. onNextClicked
 * checks the fields in a fixed order and shows only the first failure's error; the address is kept
 * and the view moves on only when every check passes.
 */
package app.core.feature.upgrade.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.IxmeMexError;

import java.util.List;
import java.util.regex.Pattern;

import app.core.common.util.StringUtils;
import app.core.data.source.ActivityModule2;
import app.core.feature.upgrade.presenter.AddressPresenter;
import app.core.feature.upgrade.view.contract.AddressView;
import core.app.data.model.CountryOption;
import e.a.k.b.AuthModule;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The Upgrade Plus address step: the present address, and a permanent one unless it is the same;
 * each line is checked for the characters an address may hold before the ID step.
 */
public class AddressPresenterImpl extends AddressDetailsPresenter<AddressView> implements AddressPresenter {

    private static final Pattern LINE = Pattern.compile("[A-Za-z0-9 .,#'/()-]*");
    /**
     * matches() needs the whole text to be four digits: "1200" and "0123" pass, "120" and "12000"
     * fail.
     */
    private static final Pattern ZIP_CODE = Pattern.compile("\\d{4}");
    // Addresses in this country cannot be served.
    private static final String UNSUPPORTED_COUNTRY = "Russia";

    public final ActivityModule2 countrySource;
    public final AuthModule authModule;

    public AddressPresenterImpl(ActivityModule2 countrySource, AuthModule authModule) {
        this.countrySource = countrySource;
        this.authModule = authModule;
    }

    @Override
    protected void showCountryChoices(List<CountryOption> countries, int presentIndex, int permanentIndex) {
        view.setCountries(countries, presentIndex, permanentIndex);
    }

    @Override
    protected void uncheckSameAsPresent() {
        view.uncheckSameAsPresentAddress();
    }

    @Override
    public void initializeAddress() {
        fillAddress();
    }

    @Override
    public void loadCountries() {
        // The fetch runs on the io scheduler and delivers on the main thread; the disposable is
        // handed to addDisposables, and the error path checks view because it may have detached
        // before the failure arrives.
        addDisposables(countrySource.getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCountries, error -> {
                    Log.w("UpgradeAddress", "The countries did not load", error);
                    if (view != null) {
                        view.showLoadError(IxmeMexError.from(error).message());
                    }
                }));
    }

    /** Same as present: the permanent fields go and line 1 says so; otherwise they are filled in. */
    @Override
    public void setSameAsPresentAddress(boolean same) {
        // Stored first so the next onNextClicked skips or applies the permanent checks to match
        // the switch.
        sameAsPresent = same;
        if (same) {
            view.hidePermanentAddressFields();
            view.showSameAsPresentAddressHint();
        } else {
            view.uncheckSameAsPresentAddress();
            view.showPermanentAddressFields();
            view.showPermanentAddressLine1Hint();
        }
    }

    @Override
    public void onNextClicked() {
        // Read once so every branch below sees the same value.
        boolean same = sameAsPresent;
        if (StringUtils.isEmpty(view.getPresentAddressLine1()) || StringUtils.isEmpty(view.getPresentAddressZipCode())) {
            view.showPresentLine1OrZipCodeError();
        } else if (!LINE.matcher(view.getPresentAddressLine1()).matches()) {
            view.showInvalidPresentAddressLine1Error();
        } else if (!LINE.matcher(view.getPresentAddressLine2()).matches()) {
            view.showInvalidPresentAddressLine2Error();
        } else if (!LINE.matcher(view.getPresentAddressLocality()).matches()) {
            view.showInvalidPresentAddressLocalityError();
        } else if (!LINE.matcher(view.getPresentAddressCity()).matches()) {
            view.showInvalidPresentAddressCityError();
        } else if (!ZIP_CODE.matcher(view.getPresentAddressZipCode()).matches()) {
            view.showInvalidPresentZipCodeError();
        } else if (UNSUPPORTED_COUNTRY.equalsIgnoreCase(view.getPresentAddressCountry())
                || (!same && UNSUPPORTED_COUNTRY.equalsIgnoreCase(view.getPermanentAddressCountry()))) {
            // Runs after the present checks and before the permanent ones, and the comparison
            // ignores case, so "russia" also matches; the permanent country counts only when the
            // address differs.
            view.showUnsupportedAddressError();
        } else if (!same && (StringUtils.isEmpty(view.getPermanentAddressLine1())
                || StringUtils.isEmpty(view.getPermanentAddressZipCode()))) {
            view.showPermanentAddressError();
        } else if (!same && !LINE.matcher(view.getPermanentAddressLine1()).matches()) {
            view.showInvalidPermanentAddressLineError();
        } else if (!same && !LINE.matcher(view.getPermanentAddressLine2()).matches()) {
            view.showInvalidPermanentLine2Error();
        } else if (!same && !LINE.matcher(view.getPermanentAddressLocality()).matches()) {
            view.showInvalidPermanentLocalityError();
        } else if (!same && (!LINE.matcher(view.getPermanentAddressCity()).matches()
                || !ZIP_CODE.matcher(view.getPermanentAddressZipCode()).matches())) {
            // One error covers both a bad permanent city and a bad permanent zip: with zip "123"
            // the flow lands here.
            view.showPermanentAddressError();
        } else {
            // The address is kept only after every check has passed, and before the view moves on.
            keepAddress();
            view.proceedToNextStep();
        }
    }
}
