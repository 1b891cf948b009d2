package app.core.feature.upgrade.view.contract;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.List;

import core.app.data.model.CountryOption;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.NationalityOption;
import core.app.data.model.WorkNatureOption;

/** The Upgrade Plus personal details form. */
public interface UpgradePlusPersonalView {

    String getFirstName();
    void setFirstName(String firstName);
    String getMiddleName();
    void setMiddleName(String middleName);
    String getLastName();
    void setLastName(String lastName);
    String getNationality();
    void setDateOfBirth(String dateOfBirth);
    String getDateOfBirth();
    String getPlaceOfBirthCity();
    String getPlaceOfBirthCountry();
    String getIncomeSource();
    String getOtherIncomeSource();
    String getWorkNature();
    String getOtherWorkNature();
    String getEmploymentDetail();
    void setIncomeSource(String incomeSource);
    void setOtherIncomeSource(String otherIncomeSource);
    void setWorkNature(String workNature);
    void setOtherWorkNature(String otherWorkNature);
    void setEmploymentDetail(String employmentDetail);
    void showNationalityOptions(List<NationalityOption> options, int selectedIndex);
    void showPlaceOfBirthCountryOptions(List<CountryOption> options, int selectedIndex);
    void showWorkNatureOptions(List<WorkNatureOption> options, int selectedIndex);
    void showIncomeSourceOptions(List<IncomeSourceOption> options, int selectedIndex);
    void showOtherIncomeSource();
    void hideOtherIncomeSource();
    void showOtherWorkNature();
    void hideOtherWorkNature();
    void showEmploymentDetail();
    void hideEmploymentDetail();
    void showFirstNameError();
    void showLastNameError();
    void showPlaceOfBirthError();
    void showIncomeSourceError();
    void showOtherIncomeSourceError();
    void showWorkNatureError();
    void showEmploymentDetailError();
    void showOtherWorkNatureError();
    void showDateOfBirthError();
    void setUpgradePlus(UpgradePlus upgradePlus);
    void navigateToNextStep();
}
