package app.core.domain.repository;

import android.content.Context;

import java.io.File;

/** Where the liveness videos are recorded: the app's cache, cleared when a new flow starts. */
public class LivenessStore {

    private final File directory;

    public LivenessStore(Context context) {
        this.directory = new File(context.getCacheDir(), "Video");
    }

    /** Whether {@code file} is a recording of this flow, which the application may carry. */
    public boolean isRecording(File file) {
        return file != null && file.exists() && directory.equals(file.getParentFile());
    }
}
