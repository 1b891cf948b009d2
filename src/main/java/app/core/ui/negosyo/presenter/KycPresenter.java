package app.core.ui.negosyo.presenter;

import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.negosyo.view.activity.KycView;

/** The customer KYC screen: its steps share one registration, which this presenter keeps. */
public interface KycPresenter extends ViewAttachablePresenter<KycView> {

    UpgradePlus getUpgradePlus();

    void setUpgradePlus(UpgradePlus upgradePlus);

    void onGovernmentIdCaptured(File file);

    void onCustomerPhotoCaptured(File file);

    void requestPermission(int requestCode);
}
