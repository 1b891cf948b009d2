// Stand-in for the Flutter embedding's FlutterApplicationInfo (not served; the app does not name the
// class, only its field d).
package q.a.c.b.e;

/** Where the app's Flutter code sits: d is the path of the Dart bundle. */
public final class FlutterApplicationInfo {

    public final String d;

    public FlutterApplicationInfo(String d) {
        this.d = d;
    }
}
