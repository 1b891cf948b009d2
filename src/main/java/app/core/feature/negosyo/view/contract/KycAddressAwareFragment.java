package app.core.feature.negosyo.view.contract;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.List;

import core.app.data.model.CountryOption;

/** The customer KYC's address step, as its presenter reads and fills it. */
public interface KycAddressAwareFragment {

    String getPresentAddressLine1();

    String getPresentAddressLine2();

    String getPresentAddressLocality();

    String getPresentAddressCity();

    String getPresentAddressState();

    String getPresentAddressZipCode();

    String getPresentAddressCountry();

    void setPermanentAddressLine1Hint();

    void uncheckCompatPermanentAddress();

    String getPermanentAddressCountry();

    void setPermanentAddressLine1(String value);

    void setPermanentAddressState(String value);

    void setPermanentAddressCity(String value);

    void setPermanentAddressLine2(String value);

    void setPermanentAddressLocality(String value);

    void setPresentAddressLine1(String value);

    void setPresentAddressState(String value);

    void setPresentAddressCity(String value);

    void setPresentAddressLine2(String value);

    void setPresentAddressCountry(String value);

    void setPresentAddressLocality(String value);

    void setPresentAddressZipCode(String value);

    void showSameAsPresentHint();

    void setPermanentAddressZipCode(String value);

    void setPermanentAddressCountry(String value);

    void hidePermanentAddress();

    void showPermanentAddress();

    String getPermanentAddressLine1();

    String getPermanentAddressLine2();

    String getPermanentAddressLocality();

    String getPermanentAddressCity();

    String getPermanentAddressState();

    String getPermanentAddressZipCode();

    void showAddressRequiredError();

    void completeAddressStep();

    void showNetworkError();

    void showTimeoutError();

    void showServerError();

    void showLoadError();

    void showSaveError();

    void showInvalidZipError();

    void showUnknownError();

    void showInvalidCityError();

    void showInvalidAddressError();

    void showConsentError();

    void showRequestError();

    void setCountryOptions(List<CountryOption> candidates, int presentValueIndex, int permanentValueIndex);

    void forwardUpgradePlus(UpgradePlus upgradePlus);
}
