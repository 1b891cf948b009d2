package app.core.ui.ekyc.view.host;

/** The eKYC video-call step's activity, as its presenter drives it. */
public interface VideoCallView {

    /** The call screen: the validation code, Start and Later. */
    void showVideoCallScreen();

    void showCallLaterDialog(String helplineNumber);

    /** The video-support service could not be reached. */
    void showNetworkErrorDialog();

    void showCallErrorDialog();

    /** Tells the user the running call was ended. */
    void showCancelConfirmDialog();

    void closeScreen();

    int getSdkVersion();

    int getRequestCode();
}
