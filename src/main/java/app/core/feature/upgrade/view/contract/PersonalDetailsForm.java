/*
 * Declares the fields, choice lists and dependent-field toggles that the shared personal details
 * presenter reads, fills and shows.
 */
package app.core.feature.upgrade.view.contract;

import java.util.List;

import core.app.data.model.CountryOption;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.NationalityOption;
import core.app.data.model.WorkNatureOption;

/** A personal details form (Upgrade Plus, the agent's customer KYC): its fields and choice lists. */
public interface PersonalDetailsForm {

    String getFirstName();

    void setFirstName(String firstName);

    String getMiddleName();

    void setMiddleName(String middleName);

    String getLastName();

    void setLastName(String lastName);

    String getNationality();

    void setDateOfBirth(String dateOfBirth);

    String getDateOfBirth();

    void setPlaceOfBirthCity(String placeOfBirthCity);

    String getPlaceOfBirthCity();

    String getPlaceOfBirthCountry();

    String getIncomeSource();

    String getOtherIncomeSource();

    String getWorkNature();

    String getOtherWorkNature();

    String getEmploymentDetail();

    void setOtherIncomeSource(String otherIncomeSource);

    void setOtherWorkNature(String otherWorkNature);

    void setEmploymentDetail(String employmentDetail);

    /**
     * The shared presenter always passes an index of 0 or more here, falling back to the first
     * item.
     */
    void showNationalityOptions(List<NationalityOption> options, int selectedIndex);

    /** The choice lists did not load; the user may ask again. */
    void showLoadError(String message);

    void showPlaceOfBirthCountryOptions(List<CountryOption> options, int selectedIndex);

    /**
     * The index may be -1 when the saved choice is absent, leaving nothing selected.
     */
    void showWorkNatureOptions(List<WorkNatureOption> options, int selectedIndex);

    void showIncomeSourceOptions(List<IncomeSourceOption> options, int selectedIndex);

    /**
     * Shown when the rules flag the chosen income source as "Others", and hidden otherwise.
     */
    void showOtherIncomeSource();

    void hideOtherIncomeSource();

    void showOtherWorkNature();

    void hideOtherWorkNature();

    /**
     * Shown when the rules say the chosen income source needs employment details.
     */
    void showEmploymentDetail();

    void hideEmploymentDetail();
}
