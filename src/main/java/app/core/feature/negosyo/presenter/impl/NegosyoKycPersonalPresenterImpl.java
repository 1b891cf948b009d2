package app.core.feature.negosyo.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.UpgradePlus;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.StringUtils;
import app.core.data.source.ActivityModule2;
import app.core.domain.repository.ConfirmationDependencies;
import app.core.domain.repository.IncomeRepository;
import app.core.domain.repository.WorkRepository;
import app.core.feature.negosyo.presenter.NegosyoKycPersonalPresenter;
import app.core.feature.negosyo.view.contract.KycUpgradeAwareFragment;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import core.app.data.model.IncomeSource;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.Nationality;
import core.app.data.model.NationalityOption;
import core.app.data.model.WorkNature;
import core.app.data.model.WorkNatureOption;
import core.app.service.config.RemoteConfig;
import e.a.k.b.AuthModule;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fills the customer's personal details from the registration so far and the backend's choice lists,
 * and checks them before the address step.
 */
public class NegosyoKycPersonalPresenterImpl extends BasePresenter<KycUpgradeAwareFragment>
        implements NegosyoKycPersonalPresenter {

    public final ActivityModule2 activityModule2;
    public final IncomeRepository incomeRepository;
    public final WorkRepository workRepository;
    // The same "Others" and employment rules as the account forms.
    public final RemoteConfig rules = new RemoteConfig();
    public UpgradePlus upgradePlus;

    public NegosyoKycPersonalPresenterImpl(ActivityModule2 activityModule2, AuthModule authModule,
            ConfirmationDependencies confirmationDependencies, IncomeRepository incomeRepository,
            WorkRepository workRepository) {
        this.activityModule2 = activityModule2;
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
    public void onViewReady() {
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
    }

    @Override
    public void loadOptions() {
        addDisposables(Single.zip(activityModule2.getNationalities(), activityModule2.getCountries(),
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
                }, error -> Log.w("NegosyoKycPersonal", "The choice lists did not load", error)));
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
    public void onNextClick() {
        String incomeSource = view.getIncomeSource();
        String workNature = view.getWorkNature();
        if (StringUtils.isEmpty(view.getFirstName())) {
            view.showFirstNameError();
        } else if (StringUtils.isEmpty(view.getNationality())) {
            view.showNationalityError();
        } else if (StringUtils.isEmpty(view.getPlaceOfBirthCity())) {
            view.showPlaceOfBirthCityError();
        } else if (StringUtils.isEmpty(view.getPlaceOfBirthCountry())) {
            view.showPlaceOfBirthCountryError();
        } else if (StringUtils.isEmpty(incomeSource)
                || rules.isOther(incomeSource) && StringUtils.isEmpty(view.getOtherIncomeSource())) {
            view.showIncomeSourceError();
        } else if (rules.needsEmploymentDetail(incomeSource) && StringUtils.isEmpty(view.getEmploymentDetail())) {
            view.showEmploymentDetailError();
        } else if (StringUtils.isEmpty(workNature)
                || rules.isOther(workNature) && StringUtils.isEmpty(view.getOtherWorkNature())) {
            view.showWorkNatureError();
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
            view.showUpgradeOfferAndProceed();
        }
    }
}
