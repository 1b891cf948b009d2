/*
 * Holds the part of the personal details flow that its subclasses share. fillForm makes sure an
 * application exists and copies its text into the view, with the dependent fields hidden.
 * loadChoices zips four backend lists, preselects the saved choices, then reruns the two selection
 * handlers so the "Others" and employment fields match those choices. keepForm writes the view
 * back into the same application. Because loadChoices and keepForm read upgradePlus, it has to be
 * set, by setUpgradePlus or fillForm, before either of them runs.
 */
package app.core.feature.upgrade.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UpgradePlus;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.domain.repository.IncomeRepository;
import app.core.domain.repository.WorkRepository;
import app.core.feature.upgrade.view.contract.PersonalDetailsForm;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import core.app.data.model.IncomeSource;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.Nationality;
import core.app.data.model.NationalityOption;
import core.app.data.model.WorkNature;
import core.app.data.model.WorkNatureOption;
import core.app.service.config.RemoteConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A personal details form's part that Upgrade Plus and the agent's customer KYC share: filling it from
 * the application, the backend's choice lists, the "Others" and employment fields, and keeping what
 * was entered. Each form checks its fields in its own order.
 */
public abstract class PersonalDetailsPresenter<V extends PersonalDetailsForm> extends BasePresenter<V> {

    public final IncomeRepository incomeRepository;
    public final WorkRepository workRepository;
    // The same "Others" and employment rules as the eKYC form.
    public final RemoteConfig rules = new RemoteConfig();
    /**
     * The application being edited. The caller may set it, or fillForm creates it. The fill,
     * choice and keep steps all read or write it.
     */
    public UpgradePlus upgradePlus;

    protected PersonalDetailsPresenter(IncomeRepository incomeRepository, WorkRepository workRepository) {
        this.incomeRepository = incomeRepository;
        this.workRepository = workRepository;
    }

    public UpgradePlus getUpgradePlus() {
        return upgradePlus;
    }

    public void setUpgradePlus(UpgradePlus upgradePlus) {
        this.upgradePlus = upgradePlus;
    }

    /** Shows what the application holds so far, with the dependent fields hidden until a choice needs them. */
    protected void fillForm() {
        // A fresh empty application keeps the reads below, and the later ones in loadChoices and
        // keepForm, from failing on null.
        if (upgradePlus == null) {
            upgradePlus = new UpgradePlus();
        }
        view.setFirstName(upgradePlus.firstName);
        view.setMiddleName(upgradePlus.middleName);
        view.setLastName(upgradePlus.lastName);
        view.setDateOfBirth(upgradePlus.birthDate);
        view.setPlaceOfBirthCity(upgradePlus.birthPlaceCity);
        view.setOtherIncomeSource(upgradePlus.otherIncomeSource);
        view.setOtherWorkNature(upgradePlus.otherWorkNature);
        view.setEmploymentDetail(upgradePlus.employmentDetail);
        // All three start hidden; loadChoices reruns the selection handlers, which show the fields
        // again if the saved choice needs them.
        view.hideOtherIncomeSource();
        view.hideOtherWorkNature();
        view.hideEmploymentDetail();
    }

    /** Loads the four choice lists and shows them with the application's choices selected. */
    protected void loadChoices(Single<List<String>> nationalityNames, Single<List<String>> countryNames, String logTag) {
        // zip waits for all four lists, and any one failure sends the whole load to the error
        // handler; List::of keeps their order, so index 0 is nationality, 1 country, 2 income and
        // 3 work.
        addDisposables(Single.zip(nationalityNames, countryNames, incomeRepository.getAll(), workRepository.getAll(),
                        List::of)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lists -> {
                    // The view may have detached while the lists loaded.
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
                    // indexOf gives -1 for a missing or null saved value, which Math.max turns
                    // into 0, the first country; a value found at 3 stays 3.
                    view.showPlaceOfBirthCountryOptions(countries,
                            Math.max(0, lists.get(1).indexOf(upgradePlus.birthPlaceCountry)));
                    // No clamping here: with no saved income source, -1 goes to the view; a saved
                    // source found at index 2 passes 2.
                    view.showIncomeSourceOptions(incomeSources, lists.get(2).indexOf(upgradePlus.incomeSource));
                    view.showWorkNatureOptions(workNatures, lists.get(3).indexOf(upgradePlus.workNature));
                    // Runs after the lists are shown so the dependent fields follow the
                    // preselected income source and work nature.
                    onIncomeSourceSelected();
                    onWorkNatureSelected();
                }, error -> {
                    Log.w(logTag, "The choice lists did not load", error);
                    if (view != null) {
                        view.showLoadError(IxmeMexError.from(error).message());
                    }
                }));
    }

    public void onIncomeSourceSelected() {
        String incomeSource = view.getIncomeSource();
        // The two rules are checked separately, so one income source can show both the "Others"
        // field and the employment field.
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

    public void onWorkNatureSelected() {
        if (rules.isOther(view.getWorkNature())) {
            view.showOtherWorkNature();
        } else {
            view.hideOtherWorkNature();
        }
    }

    /** Keeps the checked form in the application. */
    protected void keepForm() {
        // Read once so the stored choice and the rule checks below agree.
        String incomeSource = view.getIncomeSource();
        String workNature = view.getWorkNature();
        upgradePlus.firstName = view.getFirstName();
        upgradePlus.middleName = view.getMiddleName();
        upgradePlus.lastName = view.getLastName();
        upgradePlus.nationality = view.getNationality();
        upgradePlus.birthDate = view.getDateOfBirth();
        upgradePlus.birthPlaceCity = view.getPlaceOfBirthCity();
        upgradePlus.birthPlaceCountry = view.getPlaceOfBirthCountry();
        upgradePlus.incomeSource = incomeSource;
        // A dependent value is kept only while its trigger is chosen; switching away from "Others"
        // stores null instead of the old text.
        upgradePlus.otherIncomeSource = rules.isOther(incomeSource) ? view.getOtherIncomeSource() : null;
        upgradePlus.employmentDetail = rules.needsEmploymentDetail(incomeSource) ? view.getEmploymentDetail() : null;
        upgradePlus.workNature = workNature;
        upgradePlus.otherWorkNature = rules.isOther(workNature) ? view.getOtherWorkNature() : null;
    }
}
