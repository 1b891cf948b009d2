package app.core.mvp.ekyc.view.contract;


/** The eKYC benefits screen, which may have been opened from a deep link. */
public interface EkycBenefitsView {

    String getDeepLink();
    void consumeDeepLink(String deeplink);
}
