// Stand-in for the Flutter embedding's FlutterInjector (obfuscated q.a.a in the app; not served; the Flutter
// engine is a host program this build does not make).
package q.a;

import q.a.c.b.e.e_2;

/** Holds the app-wide Flutter singletons: b is the FlutterLoader. */
public final class a {

    private static a instance;

    public final e_2 b = new e_2();

    private a() {
    }

    public static synchronized a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }
}
