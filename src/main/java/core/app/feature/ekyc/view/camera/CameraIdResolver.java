package core.app.feature.ekyc.view.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The front camera of the liveness recorder: it shows its preview on the screen's surface and
 * hands each preview frame to the face detector, on a thread of its own so the preview never
 * waits for it. The recorder borrows {@link #camera} (unlock, record, lock).
 */
public class CameraIdResolver {

    public final Activity activity;
    /** Guards {@link #faceDetector} and the frame waiting for it. */
    public final Object processorLock = new Object();
    public FaceDetector faceDetector;
    public Thread processingThread;
    public Camera camera;
    private byte[] pendingFrame;
    private int frameWidth;
    private int frameHeight;

    public CameraIdResolver(Activity activity) {
        this.activity = activity;
    }

    /** The id of the first camera that faces {@code facing} (a Camera.CameraInfo constant), else the first one. */
    public static int getCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return 0;
    }

    public void start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        camera = Camera.open(getCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT));
        camera.setPreviewDisplay(holder);
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size != null ? size.width : 0;
        frameHeight = size != null ? size.height : 0;
        camera.setPreviewCallback((data, previewCamera) -> {
            synchronized (processorLock) {
                // Only the newest frame waits: older ones are dropped when detection lags.
                pendingFrame = data;
                processorLock.notifyAll();
            }
        });
        camera.startPreview();
        processingThread = new Thread(this::processFrames, "liveness-face-detection");
        processingThread.start();
    }

    public void stop() {
        if (processingThread != null) {
            processingThread.interrupt();
            processingThread = null;
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void processFrames() {
        while (!Thread.currentThread().isInterrupted()) {
            byte[] frame;
            FaceDetector detector;
            synchronized (processorLock) {
                while (pendingFrame == null) {
                    try {
                        processorLock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                frame = pendingFrame;
                pendingFrame = null;
                detector = faceDetector;
            }
            if (detector != null && frameWidth > 0) {
                detector.process(frame, frameWidth, frameHeight);
            }
        }
    }
}
