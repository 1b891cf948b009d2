package common.support.io.streams;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers of the ad display SDK: reading an answer whole, and reporting an SDK error code.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** The stream's bytes as UTF-8 text; an absent stream (no error body) reads as "". */
    public static String readStream(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Logs an SDK error code ("008" no connection, "009" refused by the ad server). */
    public static void reportError(String code) {
        Log.w("AD DISPLAY", "Error " + code);
    }
}
