package app.core.ui.ekyc.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.ui.ekyc.presenter.VideoPreviewView;
import app.core.ui.ekyc.view.host.LivenessVideoView;

/** Opens the replay when the screen was asked to show a video, else the recorder. */
public class VideoPreviewPresenter extends BasePresenter<LivenessVideoView> implements VideoPreviewView {

    @Override
    public void start() {
        if (view.isPreviewMode()) {
            view.showLivenessPreview(view.getSelectedVideoFilePath());
        } else {
            view.showLivenessCapture();
        }
    }
}
