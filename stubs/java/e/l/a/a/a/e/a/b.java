package e.l.a.a.a.e.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the SOS support library's activity tracker: follows the application's activity lifecycle, keeps
 * the activity in front (a_5) and tells each listener set of creates (c_3), destroys (d), pauses (e_4), resumes
 * (f), starts (g) and stops (h). The owner registers b_3 on the application (i).
 */
public class b {

    public interface b_2 {
        void onActivityCreate(Activity activity);
    }

    public interface c {
        void onActivityDestroy(Activity activity);
    }

    public interface d {
        void onActivityPause(Activity activity);
    }

    public interface e_2 {
        void onActivityResume(Activity activity);
    }

    public interface f {
        void onActivityStart(Activity activity);
    }

    public interface g_2 {
        void onActivityStop(Activity activity);
    }

    public a<Activity> a_5 = new a<>(null);
    public final Set<b_2> c_3 = new LinkedHashSet<>();
    public final Set<c> d = new LinkedHashSet<>();
    public final Set<d> e_4 = new LinkedHashSet<>();
    public final Set<e_2> f = new LinkedHashSet<>();
    public final Set<f> g = new LinkedHashSet<>();
    public final Set<g_2> h = new LinkedHashSet<>();
    public Application i;

    public final Application.ActivityLifecycleCallbacks b_3 = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (b_2 listener : c_3.toArray(new b_2[0])) {
                listener.onActivityCreate(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (f listener : g.toArray(new f[0])) {
                listener.onActivityStart(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            a_5 = new a<>(activity);
            for (e_2 listener : f.toArray(new e_2[0])) {
                listener.onActivityResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // A paused activity is no longer in front; the next one to resume takes its place.
            if (a_5.get() == activity) {
                a_5 = new a<>(null);
            }
            for (d listener : e_4.toArray(new d[0])) {
                listener.onActivityPause(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (g_2 listener : h.toArray(new g_2[0])) {
                listener.onActivityStop(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (a_5.get() == activity) {
                a_5 = new a<>(null);
            }
            for (c listener : d.toArray(new c[0])) {
                listener.onActivityDestroy(activity);
            }
        }
    };
}
