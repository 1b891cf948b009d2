// Stand-in for the Flutter embedding's FlutterEngineCache (obfuscated q.a.c.b.b in the app; not served).
package q.a.c.b;

import java.util.HashMap;
import java.util.Map;

/** Engines kept by id for the Flutter screens to take: a is the map. */
public final class b {

    private static b instance;

    public final Map<String, q.a.c.b.a> a = new HashMap<>();

    private b() {
    }

    public static synchronized b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }
}
