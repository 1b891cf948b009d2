// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// InstallState.
package e.f.b.f.a.d;

/** The state of a running update: a() is its install status (5 failed, 6 canceled, 11 downloaded). */
public class a {

    private final int installStatus;

    public a(int installStatus) {
        this.installStatus = installStatus;
    }

    public int a() {
        return installStatus;
    }
}
