// Stand-in for the Flutter embedding's FlutterEngine (obfuscated q.a.c.b.a in the app; not served; the
// Flutter engine is a host program this build does not make). It only lets the app's code run: it
// readies the loader and holds the Dart executor, whose channels reach handlers the app sets.
package q.a.c.b;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;
import q.a.c.b.e.e_2;
import q.a.d.e.i_2;

/** A Flutter engine: c is its Dart executor. */
public class a {

    public final Context a;
    public final FlutterJNI b;
    public final q.a.c.b.d.a c;

    /**
     * (context, loader or null for the app's, native bridge, platform views, Dart VM arguments,
     * register plugins automatically, wait for restoration data)
     */
    public a(Context context, e_2 flutterLoader, FlutterJNI flutterJNI, i_2 platformViewsController,
            String[] dartVmArgs, boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        this.a = context;
        this.b = flutterJNI;
        e_2 loader = flutterLoader != null ? flutterLoader : q.a.a.a().b;
        loader.ensureInitializationComplete();
        flutterJNI.attachToNative();
        this.c = new q.a.c.b.d.a();
    }
}
