// Stand-in for the Flutter embedding (not served; the Flutter engine is a host program this build does not
// make): the bridge to the engine's native code. Here there is no native engine to bridge to.
package io.flutter.embedding.engine;

/** The engine's native bridge: attached once an engine uses it. */
public class FlutterJNI {

    private boolean attached;

    public void attachToNative() {
        attached = true;
    }

    public boolean isAttached() {
        return attached;
    }
}
