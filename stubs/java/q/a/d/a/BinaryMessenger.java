// Stand-in for the Flutter embedding's BinaryMessenger (not served; the app does not name the class, only the
// executor's field that holds it).
package q.a.d.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries channel calls between Dart and the app. With no Dart side here, a host plays it with
 * invokeMethod.
 */
public class BinaryMessenger {

    private final Map<String, g_2.MethodCallHandler> handlers = new HashMap<>();

    public synchronized void setMethodCallHandler(String channel, g_2.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Stand-in only: the Dart side calls {@code method} on {@code channel}; false if no handler is set. */
    public boolean invokeMethod(String channel, String method, Object arguments, g_2.Result result) {
        g_2.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(new f(method, arguments), result);
        return true;
    }
}
