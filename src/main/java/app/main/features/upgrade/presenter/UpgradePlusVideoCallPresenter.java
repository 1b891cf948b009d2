package app.main.features.upgrade.presenter;

import com.salesforce.android.sos.api.SosListener;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.features.upgrade.view.contract.UpgradePlusVideoCallView;

/** The Upgrade Plus video call; it hears the SDK's session as a listener. */
public interface UpgradePlusVideoCallPresenter extends ViewAttachablePresenter<UpgradePlusVideoCallView>, SosListener {

    void startVideoCall();

    void callAgain();
}
