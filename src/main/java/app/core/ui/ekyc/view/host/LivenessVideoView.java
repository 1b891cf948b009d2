package app.core.ui.ekyc.view.host;

/** The liveness video screen: the recorder, or the replay of a recorded video. */
public interface LivenessVideoView {

    boolean isPreviewMode();

    String getSelectedVideoFilePath();

    void showLivenessCapture();

    void showLivenessPreview(String videoPath);
}
