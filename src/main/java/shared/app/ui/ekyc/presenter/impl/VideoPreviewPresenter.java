package shared.app.ui.ekyc.presenter.impl;

import java.io.File;

import app.core.base.mvp.BasePresenter;
import shared.app.ui.ekyc.presenter.VideoPreviewPresenterContract;
import shared.app.ui.ekyc.view.contract.VideoPreviewView;

/** Plays the video when its file is there; a video gone from the cache leaves nothing to show. */
public class VideoPreviewPresenter extends BasePresenter<VideoPreviewView> implements VideoPreviewPresenterContract {

    @Override
    public void start() {
        String path = view.getVideoFilePath();
        if (path != null && new File(path).exists()) {
            view.preparePlayer();
        } else {
            view.navigateBack();
        }
    }
}
