package app.core.feature.upgrade.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.StringUtils;
import app.core.domain.repository.CountryRepository;
import app.core.domain.repository.IncomeRepository;
import app.core.domain.repository.NationalityRepository;
import app.core.domain.repository.WorkRepository;
import app.core.feature.upgrade.presenter.UpgradePlusPresenter;
import app.core.feature.upgrade.view.contract.UpgradePlusPersonalView;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import core.app.data.model.IncomeSource;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.Nationality;
import core.app.data.model.NationalityOption;
import core.app.data.model.WorkNature;
import core.app.data.model.WorkNatureOption;
import core.app.domain.repository.ProfileRepository;
import core.app.service.config.RemoteConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fills the Upgrade Plus personal details from the application (the account's name when it has
 * none) and the backend's choice lists, and checks them before the address step.
 */
public class PersonalPresenter extends BasePresenter<UpgradePlusPersonalView> implements UpgradePlusPresenter {

    public final ProfileRepository profileRepository;
    public final CountryRepository countryRepository;
    public final NationalityRepository nationalityRepository;
    public final IncomeRepository incomeRepository;
    public final WorkRepository workRepository;
    // The same "Others" and employment rules as the eKYC form.
    public final RemoteConfig rules = new RemoteConfig();
    public UpgradePlus upgradePlus;

    public PersonalPresenter(ProfileRepository profileRepository, CountryRepository countryRepository,
            NationalityRepository nationalityRepository, IncomeRepository incomeRepository, WorkRepository workRepository) {
        this.profileRepository = profileRepository;
        this.countryRepository = countryRepository;
        this.nationalityRepository = nationalityRepository;
        this.incomeRepository = incomeRepository;
        this.workRepository = workRepository;
    }

    @Override
    public UpgradePlus getUpgradePlus() {
        return upgradePlus;
    }

    @Override
    public void setUpgradePlus(UpgradePlus upgradePlus) {
        this.upgradePlus = upgradePlus;
    }

    @Override
    public void onViewCreated() {
        if (upgradePlus == null) {
            upgradePlus = new UpgradePlus();
        }
        view.setFirstName(upgradePlus.firstName);
        view.setMiddleName(upgradePlus.middleName);
        view.setLastName(upgradePlus.lastName);
        view.setDateOfBirth(upgradePlus.birthDate);
        view.setOtherIncomeSource(upgradePlus.otherIncomeSource);
        view.setOtherWorkNature(upgradePlus.otherWorkNature);
        view.setEmploymentDetail(upgradePlus.employmentDetail);
        view.hideOtherIncomeSource();
        view.hideOtherWorkNature();
        view.hideEmploymentDetail();
        if (upgradePlus.firstName == null) {
            addDisposables(profileRepository.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(profile -> {
                        if (view != null && StringUtils.isEmpty(view.getFirstName())) {
                            view.setFirstName(profile.firstName);
                            view.setLastName(profile.lastName);
                        }
                    }, error -> Log.w("UpgradePersonal", "The profile did not load", error)));
        }
    }

    @Override
    public void loadData() {
        addDisposables(Single.zip(nationalityRepository.getAll(), countryRepository.getAll(),
                        incomeRepository.getAll(), workRepository.getAll(), List::of)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lists -> {
                    if (view == null) {
                        return;
                    }
                    List<NationalityOption> nationalities = new ArrayList<>();
                    for (String name : lists.get(0)) {
                        nationalities.add(new Nationality(name));
                    }
                    List<CountryOption> countries = new ArrayList<>();
                    for (String name : lists.get(1)) {
                        countries.add(new Country(name));
                    }
                    List<IncomeSourceOption> incomeSources = new ArrayList<>();
                    for (String name : lists.get(2)) {
                        incomeSources.add(new IncomeSource(name));
                    }
                    List<WorkNatureOption> workNatures = new ArrayList<>();
                    for (String name : lists.get(3)) {
                        workNatures.add(new WorkNature(name));
                    }
                    // Nationality and country of birth always show a choice; income and work start empty.
                    view.showNationalityOptions(nationalities, Math.max(0, lists.get(0).indexOf(upgradePlus.nationality)));
                    view.showPlaceOfBirthCountryOptions(countries,
                            Math.max(0, lists.get(1).indexOf(upgradePlus.birthPlaceCountry)));
                    view.showIncomeSourceOptions(incomeSources, lists.get(2).indexOf(upgradePlus.incomeSource));
                    view.showWorkNatureOptions(workNatures, lists.get(3).indexOf(upgradePlus.workNature));
                    onIncomeSourceSelected();
                    onWorkNatureSelected();
                }, error -> Log.w("UpgradePersonal", "The choice lists did not load", error)));
    }

    @Override
    public void onIncomeSourceSelected() {
        String incomeSource = view.getIncomeSource();
        if (rules.isOther(incomeSource)) {
            view.showOtherIncomeSource();
        } else {
            view.hideOtherIncomeSource();
        }
        if (rules.needsEmploymentDetail(incomeSource)) {
            view.showEmploymentDetail();
        } else {
            view.hideEmploymentDetail();
        }
    }

    @Override
    public void onWorkNatureSelected() {
        if (rules.isOther(view.getWorkNature())) {
            view.showOtherWorkNature();
        } else {
            view.hideOtherWorkNature();
        }
    }

    /** Checks the form top to bottom, naming the first gap; a complete form goes to the address. */
    @Override
    public void onNextClicked() {
        String incomeSource = view.getIncomeSource();
        String workNature = view.getWorkNature();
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
            upgradePlus.firstName = view.getFirstName();
            upgradePlus.middleName = view.getMiddleName();
            upgradePlus.lastName = view.getLastName();
            upgradePlus.nationality = view.getNationality();
            upgradePlus.birthDate = view.getDateOfBirth();
            upgradePlus.birthPlaceCity = view.getPlaceOfBirthCity();
            upgradePlus.birthPlaceCountry = view.getPlaceOfBirthCountry();
            upgradePlus.incomeSource = incomeSource;
            upgradePlus.otherIncomeSource = rules.isOther(incomeSource) ? view.getOtherIncomeSource() : null;
            upgradePlus.employmentDetail = rules.needsEmploymentDetail(incomeSource) ? view.getEmploymentDetail() : null;
            upgradePlus.workNature = workNature;
            upgradePlus.otherWorkNature = rules.isOther(workNature) ? view.getOtherWorkNature() : null;
            view.navigateToNextStep();
        }
    }
}
