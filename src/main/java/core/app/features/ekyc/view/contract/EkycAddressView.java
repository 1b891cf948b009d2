/*
 * Declares what the address presenter needs from the form: setters that fill each present and
 * permanent field, getters it reads back on Next, one error marker per checked field, and hooks
 * for the country pickers, the checkbox and the submit. The presenter calls attachTextWatchers
 * before any setter, fills the countries only through showCountryOptions, and calls submitAddress
 * only after every check has passed and the application holds the values.
 */
package core.app.features.ekyc.view.contract;

import com.ixmemex.domain.model.Ekyc;
import core.app.data.model.CountryOption;
import java.util.List;

/** The eKYC present and permanent address form, as its presenter fills and reads it. */
public interface EkycAddressView {

    void attachTextWatchers();
    /**
     * Called when the box is unticked, so that earlier error marks on the permanent fields go
     * away.
     */
    void clearPermanentErrors();
    void setPermanentAddressCity(String value);
    void setPermanentAddressCountry(String value);
    void setPermanentAddressLine1(String value);
    void setPermanentAddressLine2(String value);
    void setPermanentAddressLocality(String value);
    void setPermanentAddressState(String value);
    void setPermanentAddressZipCode(String value);
    void setPresentAddressCity(String value);
    void setPresentAddressCountry(String value);
    void setPresentAddressLine1(String value);
    void setPresentAddressLine2(String value);
    void setPresentAddressLocality(String value);
    void setPresentAddressState(String value);
    void setPresentAddressZipCode(String value);
    /**
     * The indexes point into countries and are never negative: the presenter falls back to the
     * home country's position, or to 0.
     */
    void showCountryOptions(List<CountryOption> countries, int presentIndex, int permanentIndex);
    /** The countries did not load; the user may ask again. */
    void showLoadError(String message);
    void showPermanentCityError();
    void showPermanentCountryError();
    void showPermanentLine1Error();
    void showPermanentLocalityError();
    void showPermanentStateError();
    void showPermanentZipCodeError();
    void showPresentCityError();
    void showPresentCountryError();
    void showPresentLine1Error();
    void showPresentLocalityError();
    void showPresentStateError();
    void showPresentZipCodeError();
    void submitAddress();
    /**
     * Called only by initialize, when the stored application says the permanent address differs.
     */
    void uncheckCompatPermanentAddress();
    String getPermanentAddressCity();
    String getPermanentAddressCountry();
    String getPermanentAddressLine1();
    String getPermanentAddressLine2();
    String getPermanentAddressLocality();
    String getPermanentAddressState();
    String getPermanentAddressZipCode();
    String getPresentAddressCity();
    String getPresentAddressCountry();
    String getPresentAddressLine1();
    String getPresentAddressLine2();
    String getPresentAddressLocality();
    String getPresentAddressState();
    String getPresentAddressZipCode();
    void hidePermanentAddress();
    void setEkyc(Ekyc ekyc);
}
