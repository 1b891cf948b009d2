// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// AppUpdateInfo, what the store says about a newer version of the app.
package e.f.b.f.a.a;

import android.content.Intent;

/** What the store says about a newer version: whether one is there and whether it may be installed. */
public abstract class a {

    /** Whether an update of that type (0 flexible, 1 immediate) may be started now. */
    public abstract boolean c(int updateType);

    /** The intent that starts the update flow for these options, or null if it may not start. */
    public abstract Intent a(c options);
}
