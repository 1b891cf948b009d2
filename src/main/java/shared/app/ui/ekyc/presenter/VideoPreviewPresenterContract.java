package shared.app.ui.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import shared.app.ui.ekyc.view.contract.VideoPreviewView;

/** The replay of a recorded liveness video. */
public interface VideoPreviewPresenterContract extends ViewAttachablePresenter<VideoPreviewView> {

    void start();
}
