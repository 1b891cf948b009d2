// Stand-in for the Flutter embedding's MethodChannel (obfuscated q.a.d.a.g_2 in the app; not served).
package q.a.d.a;

/** A named channel of method calls between Dart and the app: b sets the app-side handler. */
public class g_2 {

    private final BinaryMessenger messenger;
    private final String name;

    public g_2(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /** Handles the calls Dart makes on the channel. */
    public interface MethodCallHandler {
        void onMethodCall(f call, Result result);
    }

    /** The answer to one call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
