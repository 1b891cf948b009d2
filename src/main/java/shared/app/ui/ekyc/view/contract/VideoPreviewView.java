package shared.app.ui.ekyc.view.contract;

/** The replay of a recorded liveness video. */
public interface VideoPreviewView {

    String getVideoFilePath();

    void preparePlayer();

    void navigateBack();
}
