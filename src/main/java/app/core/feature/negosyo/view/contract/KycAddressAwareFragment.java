/*
 * Declares what the address step of the customer KYC exposes beyond AddressForm. This covers the
 * country setters, the calls that show, hide or hint the permanent address, one error method per
 * kind of failure, finishing the step, and passing on an UpgradePlus.
 */
package app.core.feature.negosyo.view.contract;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.List;

import app.core.feature.upgrade.view.contract.AddressForm;

import core.app.data.model.CountryOption;

/** The customer KYC's address step, as its presenter reads and fills it. */
public interface KycAddressAwareFragment extends AddressForm {

    void setPermanentAddressLine1Hint();

    void uncheckCompatPermanentAddress();

    void setPresentAddressCountry(String value);

    void showSameAsPresentHint();

    void setPermanentAddressCountry(String value);

    void hidePermanentAddress();

    void showPermanentAddress();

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

    /**
     * One candidate list serves both country pickers; the two indexes set the present and the
     * permanent address selections.
     */
    void setCountryOptions(List<CountryOption> candidates, int presentValueIndex, int permanentValueIndex);

    void forwardUpgradePlus(UpgradePlus upgradePlus);
}
