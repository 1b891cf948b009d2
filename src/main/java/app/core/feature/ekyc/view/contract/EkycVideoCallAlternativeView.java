package app.core.feature.ekyc.view.contract;


/** The video call's fallback screen: the validation code and the hotline. */
public interface EkycVideoCallAlternativeView {

    void showConnectionError();
    void showLoading();
    void hideLoading();
    void showCustomError(String errorMessage);
    void showValidationCode(String code);
}
