package app.core.feature.upgrade.view.contract;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.List;

import core.app.data.model.CountryOption;

/** The Upgrade Plus present and permanent address form. */
public interface AddressView {

    String getPresentAddressLine1();
    String getPresentAddressLine2();
    String getPresentAddressCountry();
    String getPresentAddressLocality();
    String getPresentAddressCity();
    String getPresentAddressState();
    String getPresentAddressZipCode();
    void setPresentAddressCountry(String text);
    void setPresentAddressLocality(String text);
    void setPresentAddressCity(String text);
    void setPresentAddressState(String text);
    void setPresentAddressZipCode(String text);
    String getPermanentAddressLine1();
    String getPermanentAddressLine2();
    String getPermanentAddressCountry();
    String getPermanentAddressLocality();
    String getPermanentAddressCity();
    String getPermanentAddressState();
    String getPermanentAddressZipCode();
    void setPermanentAddressCountry(String text);
    void setPermanentAddressLocality(String text);
    void setPermanentAddressCity(String text);
    void setPermanentAddressState(String text);
    void setPermanentAddressZipCode(String text);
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
    void setCountries(List<CountryOption> countries, int selectedPresentCountryIndex, int selectedPermanentCountryIndex);
    void showPermanentAddressFields();
    void hidePermanentAddressFields();
    void showSameAsPresentAddressHint();
    void showPermanentAddressLine1Hint();
    void setPresentAddressLine1(String text);
    void setPresentAddressLine2(String text);
    void setPermanentAddressLine1(String text);
    void setPermanentAddressLine2(String text);
    void uncheckSameAsPresentAddress();
}
