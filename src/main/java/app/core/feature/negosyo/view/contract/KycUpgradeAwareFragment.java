package app.core.feature.negosyo.view.contract;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.List;

import core.app.data.model.CountryOption;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.NationalityOption;
import core.app.data.model.WorkNatureOption;

/** The customer KYC's personal step, as its presenter reads and fills it. */
public interface KycUpgradeAwareFragment {

    String getFirstName();

    String getMiddleName();

    String getLastName();

    void setFirstName(String firstName);

    void setMiddleName(String middleName);

    void setLastName(String lastName);

    String getNationality();

    String getDateOfBirth();

    void setDateOfBirth(String dateOfBirth);

    void setWorkNature(String workNature);

    void setOtherWorkNature(String workNature);

    void showOtherWorkNature();

    void hideOtherWorkNature();

    String getWorkNature();

    String getOtherWorkNature();

    void setIncomeSource(String incomeSource);

    void setOtherIncomeSource(String otherIncomeSource);

    String getIncomeSource();

    String getOtherIncomeSource();

    void showOtherIncomeSource();

    void hideOtherIncomeSource();

    void setEmploymentDetail(String employmentDetail);

    String getEmploymentDetail();

    void showEmploymentDetail();

    void hideEmploymentDetail();

    void setPhoneNumber(String phoneNumber);

    String getPlaceOfBirthCity();

    String getPlaceOfBirthCountry();

    void showFirstNameError();

    void showPhoneNumberError();

    void showPlaceOfBirthCityError();

    void showPlaceOfBirthCountryError();

    void showWorkNatureError();

    void showIncomeSourceError();

    void showEmploymentDetailError();

    void showNationalityError();

    void showCountryValidationError();

    void showUpgradeOfferAndProceed();

    void setUpgradePlus(UpgradePlus upgradePlus);

    void showWorkNatureOptions(List<WorkNatureOption> options, int selectedIndex);

    void showNationalityOptions(List<NationalityOption> options, int selectedIndex);

    void showIncomeSourceOptions(List<IncomeSourceOption> options, int selectedIndex);

    void showPlaceOfBirthCountryOptions(List<CountryOption> options, int selectedIndex);
}
