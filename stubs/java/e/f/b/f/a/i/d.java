// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// TaskExecutors.
package e.f.b.f.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Where task listeners run: a is the main thread. */
public final class d {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private d() {
    }
}
