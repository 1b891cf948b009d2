package core.app.feature.ekyc.view.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

import core.app.common.util.FaceDetectionReason;

/**
 * Looks for the user's face in the preview frames of the liveness recorder, with the platform's
 * face finder. While the frames do not show exactly one face, the warnings grow: a first one,
 * then a second, then a third, each after {@link #FRAMES_PER_WARNING} such frames in a row.
 */
public class FaceDetector {

    /** Hears the warnings, on the main thread. */
    public interface Listener {
        void showFaceWarningPrimary();

        void showFaceWarningSecondary();

        void showFaceWarningTertiary();
    }

    /** About two seconds of preview. */
    public static final int FRAMES_PER_WARNING = 60;

    public final Listener listener;
    public final FaceCounter detector = new FaceCounter();
    /** What the last frame showed. */
    public volatile FaceDetectionReason lastReason = FaceDetectionReason.FACE_DETECTED;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int framesWithoutFace;

    public FaceDetector(Listener listener) {
        this.listener = listener;
    }

    /** One NV21 preview frame. */
    public void process(byte[] nv21, int width, int height) {
        int faces = detector.count(nv21, width, height);
        if (faces < 0) {
            return;
        }
        lastReason = faces == 1 ? FaceDetectionReason.FACE_DETECTED
                : faces == 0 ? FaceDetectionReason.NO_FACE : FaceDetectionReason.MULTIPLE_FACE;
        if (faces == 1) {
            framesWithoutFace = 0;
            return;
        }
        framesWithoutFace++;
        if (framesWithoutFace == FRAMES_PER_WARNING) {
            mainHandler.post(listener::showFaceWarningPrimary);
        } else if (framesWithoutFace == 2 * FRAMES_PER_WARNING) {
            mainHandler.post(listener::showFaceWarningSecondary);
        } else if (framesWithoutFace == 3 * FRAMES_PER_WARNING) {
            mainHandler.post(listener::showFaceWarningTertiary);
        }
    }

    /** Counts the faces in a frame; closed, it counts none. */
    public static class FaceCounter implements Closeable {

        private static final int MAX_FACES = 2;
        private boolean closed;

        /** The faces in the frame, or -1 when the frame cannot be read or the counter is closed. */
        public synchronized int count(byte[] nv21, int width, int height) {
            if (closed) {
                return -1;
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            if (!new YuvImage(nv21, ImageFormat.NV21, width, height, null)
                    .compressToJpeg(new Rect(0, 0, width, height), 80, jpeg)) {
                return -1;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The platform's face finder takes 565 bitmaps of even width only.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap frame = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size(), options);
            if (frame == null) {
                return -1;
            }
            Bitmap even = frame.getWidth() % 2 == 0 ? frame
                    : Bitmap.createBitmap(frame, 0, 0, frame.getWidth() - 1, frame.getHeight());
            return new android.media.FaceDetector(even.getWidth(), even.getHeight(), MAX_FACES)
                    .findFaces(even, new android.media.FaceDetector.Face[MAX_FACES]);
        }

        @Override
        public synchronized void close() throws IOException {
            closed = true;
        }
    }
}
