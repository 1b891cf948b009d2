package mobile.app.feature.ekyc.view.contract;


/** The eKYC submission success screen. */
public interface EkycSuccessView {

    void setReferenceId(String referenceId);
}
