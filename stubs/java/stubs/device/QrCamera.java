// Stand-in for the device's camera with its QR decoder, which a test machine does not have: it "reads"
// the code that a host or test shows it (showCode), and hands the payload to the scanner screen that
// is looking, or to the next one that starts looking.
package stubs.device;

import android.os.Handler;
import android.os.Looper;

/** The camera as the scanner screen uses it: start looking with a callback, stop when leaving. */
public final class QrCamera {

    /** Hears the payload of the code the camera read. */
    public interface Callback {
        void onCodeRead(String payload);
    }

    private static String codeInView;
    private static Callback looking;

    private QrCamera() {
    }

    /** Holds a code in front of the camera: a screen looking gets its payload (on the main thread). */
    public static synchronized void showCode(String payload) {
        codeInView = payload;
        deliver();
    }

    /** Starts looking; a code held up already is read at once. */
    public static synchronized void start(Callback callback) {
        looking = callback;
        deliver();
    }

    public static synchronized void stop() {
        looking = null;
    }

    private static void deliver() {
        if (looking == null || codeInView == null) {
            return;
        }
        Callback callback = looking;
        String payload = codeInView;
        // A code is read once: the camera then waits for the next one.
        codeInView = null;
        looking = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCodeRead(payload));
    }
}
