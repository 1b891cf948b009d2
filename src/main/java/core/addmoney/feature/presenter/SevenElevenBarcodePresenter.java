package core.addmoney.feature.presenter;

import com.ixmemex.domain.model.PayId;

import app.core.base.mvp.ViewAttachablePresenter;
import core.addmoney.feature.view.fragment.SevenElevenBarcodeView;

public interface SevenElevenBarcodePresenter extends ViewAttachablePresenter<SevenElevenBarcodeView> {

    void setPayId(PayId payId);

    void setSteps(String steps);

    /** Replaces the reference with a new one from the backend. */
    void generateNewCode();

    /** Back on the screen: asks the backend whether the cashier took the payment meanwhile. */
    void onResume();
}
