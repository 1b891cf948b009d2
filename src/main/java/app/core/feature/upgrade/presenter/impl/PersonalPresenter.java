/*
 * Runs the Upgrade Plus personal details step. onViewCreated fills the form from the application
 * and, when it has no first name, pre-fills the first and last name from the account profile.
 * loadData passes the nationality and country sources to the shared choice loader. onNextClicked
 * checks the fields in a fixed order, shows the first failure, and on success keeps the form and
 * moves on.
 */
package app.core.feature.upgrade.presenter.impl;

import android.util.Log;

import app.core.common.util.StringUtils;
import app.core.domain.repository.CountryRepository;
import app.core.domain.repository.IncomeRepository;
import app.core.domain.repository.NationalityRepository;
import app.core.domain.repository.WorkRepository;
import app.core.feature.upgrade.presenter.UpgradePlusPresenter;
import app.core.feature.upgrade.view.contract.UpgradePlusPersonalView;
import core.app.domain.repository.ProfileRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fills the Upgrade Plus personal details from the application (the account's name when it has
 * none) and the backend's choice lists, and checks them before the address step.
 */
public class PersonalPresenter extends PersonalDetailsPresenter<UpgradePlusPersonalView> implements UpgradePlusPresenter {

    public final ProfileRepository profileRepository;
    public final CountryRepository countryRepository;
    public final NationalityRepository nationalityRepository;

    public PersonalPresenter(ProfileRepository profileRepository, CountryRepository countryRepository,
            NationalityRepository nationalityRepository, IncomeRepository incomeRepository, WorkRepository workRepository) {
        super(incomeRepository, workRepository);
        this.profileRepository = profileRepository;
        this.countryRepository = countryRepository;
        this.nationalityRepository = nationalityRepository;
    }

    @Override
    public void onViewCreated() {
        fillForm();
        // fillForm has already made sure upgradePlus is not null.
        if (upgradePlus.firstName == null) {
            addDisposables(profileRepository.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(profile -> {
                        // Checked when the profile arrives, so a first name the user typed while
                        // it loaded is not overwritten. A profile failure is only logged, and the
                        // name fields stay as they are.
                        if (view != null && StringUtils.isEmpty(view.getFirstName())) {
                            view.setFirstName(profile.firstName);
                            view.setLastName(profile.lastName);
                        }
                    }, error -> Log.w("UpgradePersonal", "The profile did not load", error)));
        }
    }

    @Override
    public void loadData() {
        // The tag labels the log entry if the lists fail to load.
        loadChoices(nationalityRepository.getAll(), countryRepository.getAll(), "UpgradePersonal");
    }

    /** Checks the form top to bottom, naming the first gap; a complete form goes to the address. */
    @Override
    public void onNextClicked() {
        // Read once so the checks below all see the same choices.
        String incomeSource = view.getIncomeSource();
        String workNature = view.getWorkNature();
        // Order is first name, last name, date of birth, birth city, income source and its
        // dependents, then work nature and its dependent; middle name is optional here.
        if (StringUtils.isEmpty(view.getFirstName())) {
            view.showFirstNameError();
        } else if (StringUtils.isEmpty(view.getLastName())) {
            view.showLastNameError();
        } else if (StringUtils.isEmpty(view.getDateOfBirth())) {
            view.showDateOfBirthError();
        } else if (StringUtils.isEmpty(view.getPlaceOfBirthCity())) {
            view.showPlaceOfBirthError();
        } else if (StringUtils.isEmpty(incomeSource)) {
            view.showIncomeSourceError();
        } else if (rules.isOther(incomeSource) && StringUtils.isEmpty(view.getOtherIncomeSource())) {
            view.showOtherIncomeSourceError();
        } else if (rules.needsEmploymentDetail(incomeSource) && StringUtils.isEmpty(view.getEmploymentDetail())) {
            view.showEmploymentDetailError();
        } else if (StringUtils.isEmpty(workNature)) {
            view.showWorkNatureError();
        } else if (rules.isOther(workNature) && StringUtils.isEmpty(view.getOtherWorkNature())) {
            view.showOtherWorkNatureError();
        } else {
            // Reached only with every check passed, so the application gets a complete form.
            keepForm();
            view.navigateToNextStep();
        }
    }
}
