// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// AppUpdateInfo's implementation, whose fields the app reads directly.
package e.f.b.f.a.a;

import android.content.Intent;

/** The update info: c is the availability (1 none, 2 available), d the install status. */
public class u_2 extends a {

    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    public final int c;
    public final int d;
    public final int availableVersionCode;

    public u_2(int updateAvailability, int installStatus, int availableVersionCode) {
        this.c = updateAvailability;
        this.d = installStatus;
        this.availableVersionCode = availableVersionCode;
    }

    @Override
    public boolean c(int updateType) {
        // The stand-in store offers flexible updates only.
        return c == UPDATE_AVAILABLE && updateType == 0;
    }

    @Override
    public Intent a(c options) {
        return c(options.type) ? new Intent("com.google.android.play.core.appupdate.UPDATE") : null;
    }
}
