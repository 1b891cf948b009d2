// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// the holder of the update component that AppUpdateManagerFactory.create keeps once per app.
package g.a.b.b.g;

import e.f.b.f.a.a.w_2;

/** Keeps the app's update component (d_4) and checks a builder's required module (j). */
public final class j_2 {

    public static w_2 d_4;

    private j_2() {
    }

    /** Dagger's checkBuilderRequirement: a required module must have been set. */
    public static void j(Object requirement, Class<?> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
