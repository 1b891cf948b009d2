package app.main.feature.settings.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.main.domain.usecase.MobileNumberValidator;
import app.main.feature.settings.presenter.ChangeMinFormPresenter;
import app.main.feature.settings.view.fragment.ChangeMinFormView;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Takes the new number as the user types it (+63 and spaces added as they go) and, once it is a
 * mobile number, goes on to the code the backend sends to it.
 */
public class ChangeMinFormPresenterImpl extends BasePresenter<ChangeMinFormView> implements ChangeMinFormPresenter {

    public final AppConfig appConfig;
    public final MobileNumberValidator mobileNumberValidator;
    public final Subject<IxmeMexError> errorSubject;
    public String id;

    public ChangeMinFormPresenterImpl(AppConfig appConfig, MobileNumberValidator mobileNumberValidator,
            Subject<IxmeMexError> errorSubject) {
        this.appConfig = appConfig;
        this.mobileNumberValidator = mobileNumberValidator;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        view.showNormalMessage();
        view.addPhoneNumberFormatter("");
    }

    @Override
    public void loadId(String id) {
        this.id = id;
    }

    @Override
    public void onContinueClick() {
        String number = mobileNumberValidator.toLocalNumber(view.getNewMobileNumber());
        if (number == null) {
            view.showError(IxmeMexError.create("invalid_mobile_number",
                    "Please enter a 10-digit mobile number starting with 9."));
            return;
        }
        view.showVerification(id, number);
    }
}
