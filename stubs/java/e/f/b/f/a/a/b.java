// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// AppUpdateManager.
package e.f.b.f.a.a;

import android.app.Activity;

import e.f.b.f.a.i.p_2;

/** Asks the store about updates and runs the update flow. */
public interface b {

    /** getAppUpdateInfo. */
    p_2<a> b();

    /** registerListener: hears the install states of a running flexible update. */
    void c(e.f.b.f.a.d.b listener);

    /** unregisterListener: stops hearing the install states. */
    void e(e.f.b.f.a.d.b listener);

    /** startUpdateFlow; false if the info does not allow it. */
    boolean d(a info, Activity activity, c options);

    /** completeUpdate: installs a downloaded update. */
    void a();
}
