// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// InstallStateUpdatedListener.
package e.f.b.f.a.d;

/** Hears each install state of a running update. */
public interface b {

    void a(a state);
}
