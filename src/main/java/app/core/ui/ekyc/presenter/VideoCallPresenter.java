package app.core.ui.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.ekyc.view.host.VideoCallView;

/** The eKYC video-call step: its first screen, and leaving it. */
public interface VideoCallPresenter extends ViewAttachablePresenter<VideoCallView> {

    void start();

    /** Ends the running call, or closes the step when none runs. */
    void endCall();
}
