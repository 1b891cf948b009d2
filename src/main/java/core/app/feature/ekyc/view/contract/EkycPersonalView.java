/*
 * Declares how the personal details presenter drives its form: it puts and reads each field as a
 * String, shows one error per field, shows or hides the follow-up fields for another income
 * source, another work nature and the employment detail, and fills the four choice lists. Text
 * watchers are added only when addTextWatchers is called, and a finished form is reported through
 * onPersonalInfoSubmitted.
 */
package core.app.feature.ekyc.view.contract;

import com.ixmemex.domain.model.Ekyc;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.CountryOption;
import core.app.data.model.WorkNatureOption;
import core.app.data.model.NationalityOption;
import java.util.List;

/** The eKYC personal details form, as its presenter fills and reads it. */
public interface EkycPersonalView {

    void setLastName(String lastName);
    String getLastName();
    void setFirstName(String firstName);
    String getFirstName();
    void setMiddleName(String middleName);
    String getMiddleName();
    void setDateOfBirth(String dateOfBirth);
    String getDateOfBirth();
    void setPlaceOfBirthCity(String placeOfBirthCity);
    String getPlaceOfBirthCity();
    String getIncomeSource();
    String getWorkNature();
    void setWorkNature(String workNature);
    void showWorkNatureError();
    void showOtherWorkNatureError();
    /**
     * The other-work-nature text goes with showOtherWorkNature and hideOtherWorkNature below. It
     * has its own error, separate from the error for the work nature choice, and the other income
     * source follows the same pattern.
     */
    String getOtherWorkNature();
    void setOtherWorkNature(String otherWorkNature);
    void setIncomeSource(String source);
    void showIncomeSourceError();
    void showIncomeSourceOtherError();
    String getOtherIncomeSource();
    void setOtherIncomeSource(String otherSource);
    void setEmploymentDetail(String employmentDetail);
    String getEmploymentDetail();
    String getPlaceOfBirthCountry();
    String getNationality();
    void hideOtherIncomeSource();
    void showOtherIncomeSource();
    void hideOtherWorkNature();
    void showOtherWorkNature();
    void hideEmploymentDetail();
    void showEmploymentDetail();
    void showEmploymentDetailError();
    void showBirthDateError();
    void showBirthPlaceError();
    void showFirstNameError();
    void showLastNameError();
    void showNationalityError();
    void addTextWatchers();
    /**
     * Each list comes with an int position into that same list. The chosen nationality and birth
     * country are read back only as Strings, through getNationality and getPlaceOfBirthCountry.
     */
    void showNationalities(List<NationalityOption> nationalities, int position);
    void showPlaceOfBirthCountries(List<CountryOption> countries, int position);
    void showIncomeSources(List<IncomeSourceOption> incomeSources, int position);
    void showNatureOfWork(List<WorkNatureOption> natureOfWorkOptions, int position);
    /** The choice lists did not load; the user may ask again. */
    void showLoadError(String message);
    void setEkyc(Ekyc ekyc);
    void onPersonalInfoSubmitted();
}
