// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// AppUpdateOptions.
package e.f.b.f.a.a;

/** The options of an update flow: its type, 0 flexible or 1 immediate. */
public class c {

    public final int type;

    private c(int type) {
        this.type = type;
    }

    /** defaultOptions(type). */
    public static c a(int type) {
        return new c(type);
    }
}
