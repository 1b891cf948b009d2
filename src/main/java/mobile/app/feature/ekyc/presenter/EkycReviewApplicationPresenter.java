package mobile.app.feature.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import mobile.app.feature.ekyc.view.contract.EkycReviewApplicationView;

/** The review of the user's filed eKYC application. */
public interface EkycReviewApplicationPresenter extends ViewAttachablePresenter<EkycReviewApplicationView> {

    void start();

    /** Fetches the application and shows it. */
    void getEkycApplicationInfo();

    /** Asks for a new validation code for the video call. */
    void resendValidationCode();

    String getFirstIdPhotoUrl();

    String getFirstIdBackPhotoUrl();

    String getSecondIdPhotoUrl();

    String getSecondIdBackPhotoUrl();

    String getBirthCertificateUrl();

    String getParentIdUrl();

    String getParentalConsentUrl();
}
