package app.core.feature.ekyc.presenter;

import com.salesforce.android.sos.api.SosListener;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.ekyc.view.contract.EkycVideoCallView;

/** The video-call screen; it hears the SDK's session events as the screen's listener. */
public interface EkycVideoCallPresenter extends ViewAttachablePresenter<EkycVideoCallView>, SosListener {

    /** Loads the application's validation code, which the agent asks for. */
    void onViewReady();

    void startVideoCall();

    void retry();
}
