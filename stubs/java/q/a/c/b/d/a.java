// Stand-in for the Flutter embedding's DartExecutor (obfuscated q.a.c.b.d.a in the app; not served).
package q.a.c.b.d;

import q.a.d.a.BinaryMessenger;

/**
 * Runs Dart code in an engine (c: execute an entrypoint); d is the messenger its channels talk
 * through. With no Dart VM here, executing only records the entrypoint.
 */
public class a {

    public final BinaryMessenger d = new BinaryMessenger();
    private b entrypoint;

    public void c(b dartEntrypoint) {
        if (entrypoint != null) {
            // As the engine does: an executor runs one entrypoint.
            return;
        }
        entrypoint = dartEntrypoint;
    }

    /** Whether an entrypoint runs. */
    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    /** A Dart entrypoint: the bundle path and the function to run. */
    public static class b {

        public final String a;
        public final String b;

        public b(String pathToBundle, String dartEntrypointFunctionName) {
            this.a = pathToBundle;
            this.b = dartEntrypointFunctionName;
        }
    }
}
