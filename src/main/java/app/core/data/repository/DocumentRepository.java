package app.core.data.repository;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Reads the captured photos and video for upload, off the main thread. */
public class DocumentRepository {

    /** Each present file under its name, base64 encoded; missing files are left out. */
    public Single<Map<String, String>> encode(Map<String, File> files) {
        return Single.fromCallable(() -> {
            Map<String, String> encoded = new LinkedHashMap<>();
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                if (file != null && file.exists()) {
                    encoded.put(entry.getKey(), Base64.encodeToString(read(file), Base64.NO_WRAP));
                }
            }
            return encoded;
        }).subscribeOn(Schedulers.io());
    }

    private static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
