// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// the AppUpdateManager, standing in for the Play Store. There is no store here: what it would offer is set with
// offerUpdate (by a test, or a host that wants to show the flow), and a flow started "downloads" at once.
package e.f.b.f.a.a;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import e.f.b.f.a.d.b;
import e.f.b.f.a.i.p_2;

/** The store's answers, kept for the app's process. */
public class AppUpdateManagerStandIn implements e.f.b.f.a.a.b {

    public static final int DOWNLOADED = 11;
    public static final int INSTALLED = 4;

    private static int offeredVersionCode;
    private static int installStatus;
    private static final List<String> calls = new ArrayList<>();

    private final List<b> listeners = new ArrayList<>();

    /** Stand-in only: the store offers a version with that code (0 = none). */
    public static synchronized void offerUpdate(int versionCode) {
        offeredVersionCode = versionCode;
        installStatus = 0;
        calls.clear();
    }

    /** Stand-in only: what the app asked of the store, in order: "start", "complete". */
    public static synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    @Override
    public p_2<a> b() {
        synchronized (AppUpdateManagerStandIn.class) {
            return p_2.forResult(new u_2(offeredVersionCode > 0 ? u_2.UPDATE_AVAILABLE : u_2.UPDATE_NOT_AVAILABLE,
                    installStatus, offeredVersionCode));
        }
    }

    @Override
    public void c(b listener) {
        listeners.add(listener);
    }

    @Override
    public void e(b listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean d(a info, Activity activity, c options) {
        if (info.a(options) == null) {
            return false;
        }
        synchronized (AppUpdateManagerStandIn.class) {
            calls.add("start");
            installStatus = DOWNLOADED;
        }
        // The download ends at once: the listeners hear it on the main thread, as from the store.
        activity.runOnUiThread(() -> {
            for (b listener : new ArrayList<>(listeners)) {
                listener.a(new e.f.b.f.a.d.a(DOWNLOADED));
            }
        });
        return true;
    }

    @Override
    public void a() {
        synchronized (AppUpdateManagerStandIn.class) {
            calls.add("complete");
            installStatus = INSTALLED;
            offeredVersionCode = 0;
        }
    }
}
