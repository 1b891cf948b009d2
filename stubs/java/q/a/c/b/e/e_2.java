// Stand-in for the Flutter embedding's FlutterLoader (obfuscated q.a.c.b.e.e_2 in the app; not served).
package q.a.c.b.e;

/**
 * Finds the app's Flutter assets. a: whether it is initialized (an engine's creation does that);
 * d: what it found, once initialized.
 */
public class e_2 {

    public boolean a;
    public FlutterApplicationInfo d;

    /** Marks the loader ready; the assets are where a Flutter app build puts them. */
    public void ensureInitializationComplete() {
        if (!a) {
            d = new FlutterApplicationInfo("flutter_assets");
            a = true;
        }
    }
}
