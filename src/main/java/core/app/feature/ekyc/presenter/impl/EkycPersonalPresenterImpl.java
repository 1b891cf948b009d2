/*
 * Fills and checks the eKYC personal details form around the shared ekyc field, which is either
 * set through setEkyc or created in loadPersonalInfo. loadPersonalInfo has to run before
 * loadOptions and onNextClicked, because both read ekyc without a null check. loadOptions shows
 * the choice lists, preselects the application's answers and then sets up the optional fields. The
 * two selection handlers show or hide those fields by the remote config's rules. onNextClicked
 * checks every field, writes the answers into ekyc, saves it through the personal data store and
 * tells the view.
 */
package core.app.feature.ekyc.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.IxmeMexError;

import org.joda.time.LocalDate;
import org.joda.time.Years;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.StringUtils;
import app.core.data.repository.EkycDocumentStore;
import app.core.domain.model.UserProfile;
import app.core.domain.repository.ConfirmationDependencies;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import core.app.data.model.IncomeSource;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.Nationality;
import core.app.data.model.NationalityOption;
import core.app.data.model.WorkNature;
import core.app.data.model.WorkNatureOption;
import core.app.data.store.PersonalDataStore;
import core.app.domain.repository.ProfileRepository;
import core.app.feature.ekyc.presenter.EkycPersonalPresenter;
import core.app.feature.ekyc.view.contract.EkycPersonalView;
import core.app.service.config.RemoteConfig;
import e.a.k.b.AuthModule;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fills the personal details form from the application (the account's name when it has none) and
 * the backend's choice lists, and checks it before the application moves on to the address.
 */
public class EkycPersonalPresenterImpl extends BasePresenter<EkycPersonalView> implements EkycPersonalPresenter {

    public final RemoteConfig remoteConfig;
    public final EkycDocumentStore documentStore;
    public final AuthModule authModule;
    /**
     * Decides which ages, in whole years, the birth date may give.
     */
    public final ConfirmationDependencies ageRules;
    public final ProfileRepository profileRepository;
    /**
     * Restores saved answers into the application on load and saves it when Next passes.
     */
    public final PersonalDataStore personalDataStore;
    /**
     * The application being filled; the form's answers go into it only after a successful Next.
     */
    public Ekyc ekyc;

    public EkycPersonalPresenterImpl(RemoteConfig remoteConfig, EkycDocumentStore documentStore, AuthModule authModule,
            ConfirmationDependencies ageRules, ProfileRepository profileRepository, PersonalDataStore personalDataStore) {
        this.remoteConfig = remoteConfig;
        this.documentStore = documentStore;
        this.authModule = authModule;
        this.ageRules = ageRules;
        this.profileRepository = profileRepository;
        this.personalDataStore = personalDataStore;
    }

    @Override
    public Ekyc getEkyc() {
        return ekyc;
    }

    @Override
    public void setEkyc(Ekyc ekyc) {
        this.ekyc = ekyc;
    }

    @Override
    public void loadPersonalInfo() {
        // restoreInto runs on the application either way, whether it came through setEkyc or was
        // just created.
        if (ekyc == null) {
            ekyc = Ekyc.create();
        }
        personalDataStore.restoreInto(ekyc);
        UserProfile user = authModule.getUser();
        // When there is no first name, both names come from the account, and any last name the
        // application already had is replaced.
        if (ekyc.firstName == null && user != null) {
            ekyc.firstName = user.firstName;
            ekyc.lastName = user.lastName;
        }
        view.setFirstName(ekyc.firstName);
        view.setMiddleName(ekyc.middleName);
        view.setLastName(ekyc.lastName);
        view.setDateOfBirth(ekyc.birthDate);
        view.setPlaceOfBirthCity(ekyc.birthPlaceCity);
        view.setOtherIncomeSource(ekyc.otherIncomeSource);
        view.setOtherWorkNature(ekyc.otherWorkNature);
        view.setEmploymentDetail(ekyc.employmentDetail);
        // The optional fields start hidden; loadOptions later reveals them to match the
        // preselected choices.
        view.hideOtherIncomeSource();
        view.hideOtherWorkNature();
        view.hideEmploymentDetail();
        view.addTextWatchers();
    }

    @Override
    public void loadOptions() {
        addDisposables(documentStore.getOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> {
                    // Lists that arrive after the view is gone are ignored.
                    if (view == null) {
                        return;
                    }
                    // The backend's plain names are wrapped in option objects of the view's types.
                    List<NationalityOption> nationalities = new ArrayList<>();
                    for (String name : options.nationalities) {
                        nationalities.add(new Nationality(name));
                    }
                    List<CountryOption> countries = new ArrayList<>();
                    for (String name : options.countries) {
                        countries.add(new Country(name));
                    }
                    List<IncomeSourceOption> incomeSources = new ArrayList<>();
                    for (String name : options.incomeSources) {
                        incomeSources.add(new IncomeSource(name));
                    }
                    List<WorkNatureOption> workNatures = new ArrayList<>();
                    for (String name : options.workNatures) {
                        workNatures.add(new WorkNature(name));
                    }
                    // Nationality and country of birth always show a choice, the first one unless the
                    // application has its own; source of income and work start empty.
                    view.showNationalities(nationalities, Math.max(0, options.nationalities.indexOf(ekyc.nationality)));
                    // indexOf returns -1 for a null or unknown value, and Math.max turns that into
                    // 0. For example, a null nationality preselects the first nationality.
                    view.showPlaceOfBirthCountries(countries,
                            Math.max(0, options.countries.indexOf(ekyc.birthPlaceCountry)));
                    view.showIncomeSources(incomeSources, options.incomeSources.indexOf(ekyc.incomeSource));
                    view.showNatureOfWork(workNatures, options.workNatures.indexOf(ekyc.workNature));
                    // Run after the lists are shown so the optional fields match the selections
                    // just made.
                    onIncomeSourceSelected();
                    onWorkNatureSelected();
                }, error -> {
                    Log.w("EkycPersonal", "The choice lists did not load", error);
                    if (view != null) {
                        // The user sees the message IxmeMexError derives from the error.
                        view.showLoadError(IxmeMexError.from(error).message());
                    }
                }));
    }

    @Override
    public void onIncomeSourceSelected() {
        // The two checks are independent, so one source can show both the other field and the
        // employment detail.
        String incomeSource = view.getIncomeSource();
        if (remoteConfig.isOther(incomeSource)) {
            view.showOtherIncomeSource();
        } else {
            view.hideOtherIncomeSource();
        }
        if (remoteConfig.needsEmploymentDetail(incomeSource)) {
            view.showEmploymentDetail();
        } else {
            view.hideEmploymentDetail();
        }
    }

    @Override
    public void onWorkNatureSelected() {
        if (remoteConfig.isOther(view.getWorkNature())) {
            view.showOtherWorkNature();
        } else {
            view.hideOtherWorkNature();
        }
    }

    @Override
    public void onNextClicked() {
        // Each check runs without returning early, so the user sees every error at once.
        boolean valid = true;
        if (StringUtils.isEmpty(view.getFirstName())) {
            view.showFirstNameError();
            valid = false;
        }
        if (StringUtils.isEmpty(view.getLastName())) {
            view.showLastNameError();
            valid = false;
        }
        if (StringUtils.isEmpty(view.getNationality())) {
            view.showNationalityError();
            valid = false;
        }
        String birthDate = view.getDateOfBirth();
        // LocalDate.parse reads the ISO form year-month-day. Years.yearsBetween counts only whole
        // years, so someone whose 18th birthday is tomorrow counts as 17.
        if (StringUtils.isEmpty(birthDate)
                || !ageRules.isAllowedAge(Years.yearsBetween(LocalDate.parse(birthDate), LocalDate.now()).getYears())) {
            view.showBirthDateError();
            valid = false;
        }
        if (StringUtils.isEmpty(view.getPlaceOfBirthCity()) || StringUtils.isEmpty(view.getPlaceOfBirthCountry())) {
            view.showBirthPlaceError();
            valid = false;
        }
        String incomeSource = view.getIncomeSource();
        if (StringUtils.isEmpty(incomeSource)) {
            view.showIncomeSourceError();
            valid = false;
        } else if (remoteConfig.isOther(incomeSource) && StringUtils.isEmpty(view.getOtherIncomeSource())) {
            view.showIncomeSourceOtherError();
            valid = false;
        }
        // This check runs apart from the empty check above, on whatever income source the view
        // returned.
        if (remoteConfig.needsEmploymentDetail(incomeSource) && StringUtils.isEmpty(view.getEmploymentDetail())) {
            view.showEmploymentDetailError();
            valid = false;
        }
        String workNature = view.getWorkNature();
        if (StringUtils.isEmpty(workNature)) {
            view.showWorkNatureError();
            valid = false;
        } else if (remoteConfig.isOther(workNature) && StringUtils.isEmpty(view.getOtherWorkNature())) {
            view.showOtherWorkNatureError();
            valid = false;
        }
        if (!valid) {
            return;
        }
        // Nothing is written until every check passes, so a failed Next leaves ekyc as it was.
        ekyc.firstName = view.getFirstName();
        // An empty middle name is stored as null.
        ekyc.middleName = StringUtils.isEmpty(view.getMiddleName()) ? null : view.getMiddleName();
        ekyc.lastName = view.getLastName();
        ekyc.nationality = view.getNationality();
        ekyc.birthDate = birthDate;
        ekyc.birthPlaceCity = view.getPlaceOfBirthCity();
        ekyc.birthPlaceCountry = view.getPlaceOfBirthCountry();
        ekyc.incomeSource = incomeSource;
        // Each optional answer is kept only while its condition holds, else null, so text typed
        // for an earlier choice is not submitted.
        ekyc.otherIncomeSource = remoteConfig.isOther(incomeSource) ? view.getOtherIncomeSource() : null;
        ekyc.workNature = workNature;
        ekyc.otherWorkNature = remoteConfig.isOther(workNature) ? view.getOtherWorkNature() : null;
        ekyc.employmentDetail = remoteConfig.needsEmploymentDetail(incomeSource) ? view.getEmploymentDetail() : null;
        // Saved before the view is told, so the next step finds the answers stored.
        personalDataStore.save(ekyc);
        view.onPersonalInfoSubmitted();
    }
}
