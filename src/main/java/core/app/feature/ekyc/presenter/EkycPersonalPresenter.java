package core.app.feature.ekyc.presenter;

import com.ixmemex.domain.model.Ekyc;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.ekyc.view.contract.EkycPersonalView;

/** The eKYC personal details step. */
public interface EkycPersonalPresenter extends ViewAttachablePresenter<EkycPersonalView> {

    void loadPersonalInfo();

    /** Fetches the choice lists and shows them, the application's answers preselected. */
    void loadOptions();

    void onIncomeSourceSelected();

    void onWorkNatureSelected();

    /** Checks the form; a complete one goes into the application and on to the next step. */
    void onNextClicked();

    Ekyc getEkyc();

    void setEkyc(Ekyc ekyc);
}
