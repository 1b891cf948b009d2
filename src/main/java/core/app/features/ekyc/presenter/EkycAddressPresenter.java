package core.app.features.ekyc.presenter;

import com.ixmemex.domain.model.Ekyc;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.features.ekyc.view.contract.EkycAddressView;

/** The eKYC address step. */
public interface EkycAddressPresenter extends ViewAttachablePresenter<EkycAddressView> {

    /** Fills the form from the application and starts its field checks. */
    void initialize();

    void loadCountries();

    /** The "permanent address is the same as present" box. */
    void setCompatPermanentAddress(boolean same);

    /** Checks the form; a complete one goes into the application and on to the IDs step. */
    void onNextClicked();

    Ekyc getEkyc();

    void setEkyc(Ekyc ekyc);
}
