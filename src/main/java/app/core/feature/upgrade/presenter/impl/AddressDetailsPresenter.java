package app.core.feature.upgrade.presenter.impl;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.feature.upgrade.view.contract.AddressForm;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;

/**
 * An address form's part that Upgrade Plus and the agent's customer KYC share: filling it from the
 * application and keeping what was entered. Each form checks its fields in its own order.
 */
public abstract class AddressDetailsPresenter<V extends AddressForm> extends BasePresenter<V> {

    public UpgradePlus upgradePlus;
    // The box is ticked as the view is made, before the host hands the application over.
    public boolean sameAsPresent = true;

    public UpgradePlus getUpgradePlus() {
        return upgradePlus;
    }

    public void setUpgradePlus(UpgradePlus upgradePlus) {
        this.upgradePlus = upgradePlus;
    }

    private static final String HOME_COUNTRY = "Philippines";

    /** Unticks the form's "same as present" box. */
    protected abstract void uncheckSameAsPresent();

    /** Shows the country choices with each address's country selected. */
    protected abstract void showCountryChoices(List<CountryOption> countries, int presentIndex, int permanentIndex);

    /** The backend's countries as choices; an address with no country of its own gets the home country. */
    protected void showCountries(List<String> names) {
        if (view == null || names.isEmpty()) {
            return;
        }
        List<CountryOption> countries = new ArrayList<>();
        for (String name : names) {
            countries.add(new Country(name));
        }
        int home = Math.max(0, names.indexOf(HOME_COUNTRY));
        int present = names.indexOf(upgradePlus.presentCountry);
        int permanent = names.indexOf(upgradePlus.permanentCountry);
        showCountryChoices(countries, present < 0 ? home : present, permanent < 0 ? home : permanent);
    }

    /** Shows the application's addresses; a permanent address of its own unticks "same as present". */
    protected void fillAddress() {
        if (upgradePlus == null) {
            upgradePlus = new UpgradePlus();
        }
        view.setPresentAddressLine1(upgradePlus.presentLine1);
        view.setPresentAddressLine2(upgradePlus.presentLine2);
        view.setPresentAddressLocality(upgradePlus.presentLocality);
        view.setPresentAddressCity(upgradePlus.presentCity);
        view.setPresentAddressState(upgradePlus.presentState);
        view.setPresentAddressZipCode(upgradePlus.presentZipCode);
        if (!upgradePlus.permanentSameAsPresent) {
            uncheckSameAsPresent();
            view.setPermanentAddressLine1(upgradePlus.permanentLine1);
            view.setPermanentAddressLine2(upgradePlus.permanentLine2);
            view.setPermanentAddressLocality(upgradePlus.permanentLocality);
            view.setPermanentAddressCity(upgradePlus.permanentCity);
            view.setPermanentAddressState(upgradePlus.permanentState);
            view.setPermanentAddressZipCode(upgradePlus.permanentZipCode);
        }
    }

    /** Keeps the checked addresses in the application; the permanent one only if it is not the same. */
    protected void keepAddress() {
        boolean same = sameAsPresent;
        upgradePlus.permanentSameAsPresent = same;
        upgradePlus.presentLine1 = view.getPresentAddressLine1();
        upgradePlus.presentLine2 = view.getPresentAddressLine2();
        upgradePlus.presentLocality = view.getPresentAddressLocality();
        upgradePlus.presentCity = view.getPresentAddressCity();
        upgradePlus.presentState = view.getPresentAddressState();
        upgradePlus.presentZipCode = view.getPresentAddressZipCode();
        upgradePlus.presentCountry = view.getPresentAddressCountry();
        upgradePlus.permanentLine1 = same ? null : view.getPermanentAddressLine1();
        upgradePlus.permanentLine2 = same ? null : view.getPermanentAddressLine2();
        upgradePlus.permanentLocality = same ? null : view.getPermanentAddressLocality();
        upgradePlus.permanentCity = same ? null : view.getPermanentAddressCity();
        upgradePlus.permanentState = same ? null : view.getPermanentAddressState();
        upgradePlus.permanentZipCode = same ? null : view.getPermanentAddressZipCode();
        upgradePlus.permanentCountry = same ? null : view.getPermanentAddressCountry();
    }
}
