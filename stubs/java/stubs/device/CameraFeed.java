// Stand-in for the scene in front of the device's camera, which a test machine does not have: Robolectric's
// camera takes pictures with no bytes in them. A shot that brings no picture gets the scene held up to this
// stand-in instead (a test may hold up its own with show), a plain grey frame until then.
package stubs.device;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/** What the camera sees, as the photo screens develop their shots. */
public final class CameraFeed {

    private static byte[] scene;

    private CameraFeed() {
    }

    /** Holds a JPEG in front of the camera; null puts the plain frame back. */
    public static synchronized void show(byte[] jpeg) {
        scene = jpeg;
    }

    /** The picture of a shot: its own bytes when the camera gave some, else the scene in front of the stand-in. */
    public static synchronized byte[] develop(byte[] shot) {
        if (shot != null && shot.length > 0) {
            return shot;
        }
        if (scene == null) {
            Bitmap frame = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
            scene = jpeg.size() > 0 ? jpeg.toByteArray() : new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        }
        return scene.clone();
    }
}
