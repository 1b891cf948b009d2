package app.core.ui.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.ekyc.view.host.LivenessVideoView;

/** The liveness video screen's presenter: what the screen opens on. */
public interface VideoPreviewView extends ViewAttachablePresenter<LivenessVideoView> {

    void start();
}
