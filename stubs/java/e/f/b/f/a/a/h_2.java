// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// the context module of the update component.
package e.f.b.f.a.a;

import android.content.Context;

/** Holds the application context the update component is made with. */
public class h_2 {

    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }
}
