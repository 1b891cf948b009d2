package app.core.ui.ekyc.view.host;

import com.ixmemex.domain.model.IxmeMexError;

import io.reactivex.rxjava3.core.Observable;

/** The eKYC flow's activity, as the flow's presenter drives it. */
public interface EkycActivityView {

    void showConsentScreen();

    void showBenefitsScreen();

    /** The application filed before, under review. */
    void showReviewApplicationScreen();

    /** The application's documents were checked: the video call is due. */
    void showVideoCallScreen();

    /** Drops the photos and videos a former run of the flow left in the cache. */
    void clearCachedMedia();

    /** The camera's grant state; the system is asked for it where it is not granted. */
    Observable<e.o.a.a> getLifecycleObservable();

    void openCaptureScreen(int requestCode, String captureMode, boolean shouldShowTutorial);

    void showMessageDialog(String title, String message);

    void showErrorMessage(String message, IxmeMexError error);
}
