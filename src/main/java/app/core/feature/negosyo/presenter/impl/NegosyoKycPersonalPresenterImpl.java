/*
 * Runs the personal step of the customer KYC: onViewReady fills the form through the inherited
 * fillForm, loadOptions passes the nationality and country lists from activityModule2 to the
 * inherited loadChoices, and onNextClick checks the fields in a fixed order. It keeps the form and
 * moves on only when every check passes.
 */
package app.core.feature.negosyo.presenter.impl;

import app.core.common.util.StringUtils;
import app.core.data.source.ActivityModule2;
import app.core.domain.repository.ConfirmationDependencies;
import app.core.domain.repository.IncomeRepository;
import app.core.domain.repository.WorkRepository;
import app.core.feature.negosyo.presenter.NegosyoKycPersonalPresenter;
import app.core.feature.negosyo.view.contract.KycUpgradeAwareFragment;
import app.core.feature.upgrade.presenter.impl.PersonalDetailsPresenter;
import e.a.k.b.AuthModule;

/**
 * Fills the customer's personal details from the registration so far and the backend's choice lists,
 * and checks them before the address step.
 */
public class NegosyoKycPersonalPresenterImpl extends PersonalDetailsPresenter<KycUpgradeAwareFragment>
        implements NegosyoKycPersonalPresenter {

    public final ActivityModule2 activityModule2;

    public NegosyoKycPersonalPresenterImpl(ActivityModule2 activityModule2, AuthModule authModule,
            ConfirmationDependencies confirmationDependencies, IncomeRepository incomeRepository,
            WorkRepository workRepository) {
        super(incomeRepository, workRepository);
        this.activityModule2 = activityModule2;
    }

    @Override
    public void onViewReady() {
        fillForm();
    }

    @Override
    public void loadOptions() {
        loadChoices(activityModule2.getNationalities(), activityModule2.getCountries(), "NegosyoKycPersonal");
    }

    /** Checks the form top to bottom, naming the first gap; a complete form goes to the address. */
    @Override
    public void onNextClick() {
        String incomeSource = view.getIncomeSource();
        String workNature = view.getWorkNature();
        // Each branch ends the chain, so only one error shows at a time. For example, with the
        // first name filled but nationality and birth city both empty, only the nationality error
        // appears and nothing is kept.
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
            // Reached when no income source is picked, or when rules counts the pick as other and
            // its free-text field is empty. Because && binds tighter than ||, the free text is
            // checked only for an other pick.
            view.showIncomeSourceError();
        } else if (rules.needsEmploymentDetail(incomeSource) && StringUtils.isEmpty(view.getEmploymentDetail())) {
            // Employment detail is required only for sources that rules marks as needing it. Any
            // other source passes with this field empty.
            view.showEmploymentDetailError();
        } else if (StringUtils.isEmpty(workNature)
                || rules.isOther(workNature) && StringUtils.isEmpty(view.getOtherWorkNature())) {
            view.showWorkNatureError();
        } else {
            keepForm();
            view.showUpgradeOfferAndProceed();
        }
    }
}
