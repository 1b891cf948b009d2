package app.core;

import android.Manifest;

/**
 * App-wide constants.
 */
public final class Constants {

    /**
     * The permissions the home screen works with: the contacts (activities show whom they were
     * with by name) and the camera (scanning QR codes).
     */
    public static final String[] ALL_PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA};

    private Constants() {
    }
}
