// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// the update component that AppUpdateManagerFactory.create builds once per app.
package e.f.b.f.a.a;

/** The update component: f gives its AppUpdateManager. */
public class w_2 {

    public final Manager f;

    public w_2(h_2 contextModule) {
        f = new Manager(new AppUpdateManagerStandIn());
    }

    /** The component's provider of the manager. */
    public static final class Manager {

        private final b manager;

        Manager(b manager) {
            this.manager = manager;
        }

        public b a() {
            return manager;
        }
    }
}
