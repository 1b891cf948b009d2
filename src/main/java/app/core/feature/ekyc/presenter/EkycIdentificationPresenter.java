package app.core.feature.ekyc.presenter;

import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.EkycAccountType;
import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;

import java.util.ArrayList;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.ekyc.view.fragment.EkycIdentificationView;

/** The eKYC IDs and documents step. */
public interface EkycIdentificationPresenter extends ViewAttachablePresenter<EkycIdentificationView> {

    Ekyc getEkyc();

    void setEkyc(Ekyc ekyc);

    /** Shows the sections the application needs and the answers it has. */
    void restoreState();

    /** Shows the photos and the video the application has, and capture buttons for the others. */
    void refreshDocuments();

    ArrayList<EkycAccountTypeAdapterItem> getFirstIdTypes();

    ArrayList<EkycAccountTypeAdapterItem> getSecondIdTypes();

    void onFirstIdTypeSelected(EkycAccountType type);

    void onSecondIdTypeSelected(EkycAccountType type);

    void takeFirstIdPhoto();

    void takeSecondIdPhoto();

    void retakeFirstIdFrontPhoto();

    void retakeFirstIdBackPhoto();

    void retakeSecondIdFrontPhoto();

    void retakeSecondIdBackPhoto();

    /** Checks the step; a complete one goes into the application and on to the summary. */
    void onNextClicked();
}
