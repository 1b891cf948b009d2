package app.core.ui.ekyc.presenter.impl;

import com.salesforce.android.sos.api.Sos;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.ui.ekyc.presenter.VideoCallPresenter;
import app.core.ui.ekyc.view.host.VideoCallView;

/** Opens the video-call step on the call screen, and ends the call (or the step) when the user leaves. */
public class VideoCallPresenterImpl extends BasePresenter<VideoCallView> implements VideoCallPresenter {

    public final AppConfig appConfig;

    public VideoCallPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void start() {
        view.showVideoCallScreen();
    }

    @Override
    public void endCall() {
        if (Sos.isSessionActive()) {
            Sos.endSession(false);
            view.showCancelConfirmDialog();
        } else {
            view.closeScreen();
        }
    }
}
