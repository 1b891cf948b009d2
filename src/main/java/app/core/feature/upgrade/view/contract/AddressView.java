/*
 * Extends the address fields with the Upgrade Plus needs: the country setters and list, one error
 * per failed check, the same-as-present toggles, and the step change.
 */
package app.core.feature.upgrade.view.contract;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.List;

import core.app.data.model.CountryOption;

/** The Upgrade Plus present and permanent address form. */
public interface AddressView extends AddressForm {

    void setPresentAddressCountry(String text);
    void setPermanentAddressCountry(String text);
    /**
     * Called only after every address check has passed and the address has been kept.
     */
    void proceedToNextStep();
    void showUnsupportedAddressError();
    void showPermanentAddressError();
    void showPresentLine1OrZipCodeError();
    void showInvalidLineInputError();
    void showInvalidPermanentAddressLineError();
    void showInvalidPresentAddressLine1Error();
    void showInvalidPresentAddressLine2Error();
    void showInvalidPresentAddressCityError();
    void showInvalidPresentAddressLocalityError();
    void showInvalidPresentZipCodeError();
    void showInvalidPermanentLocalityError();
    void showInvalidPermanentLine2Error();
    void updateUpgradePlus(UpgradePlus upgradePlus);
    /**
     * The two indexes pick the present and permanent country within the same list.
     */
    void setCountries(List<CountryOption> countries, int selectedPresentCountryIndex, int selectedPermanentCountryIndex);
    /** The countries did not load; the user may ask again. */
    void showLoadError(String message);
    void showPermanentAddressFields();
    void hidePermanentAddressFields();
    void showSameAsPresentAddressHint();
    void showPermanentAddressLine1Hint();
    void uncheckSameAsPresentAddress();
}
