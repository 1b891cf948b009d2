package e.l.a.a.a.e.f;

import android.util.Log;

/**
 * Stand-in for the SOS support library's logger: levels 1 verbose, 2 debug, 3 info, 4 warn, 5 error, written to
 * logcat; messages take "{}" placeholders filled in order.
 */
public class b implements a {

    private final String tag;

    public b(String tag) {
        this.tag = tag;
    }

    /** A logger with that tag; the second argument (a parent logger) is not used here. */
    public b(String tag, Object parent) {
        this(tag);
    }

    public void a(int level, String message) {
        Log.println(priority(level), tag, message);
    }

    public void b(int level, String format, Object[] args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        int argIndex = 0;
        for (int at = format.indexOf("{}"); at >= 0; at = format.indexOf("{}", from)) {
            out.append(format, from, at).append(args != null && argIndex < args.length ? args[argIndex++] : "{}");
            from = at + 2;
        }
        a(level, out.append(format.substring(from)).toString());
    }

    private static int priority(int level) {
        // The library counts from 1 (verbose); logcat from 2.
        return Math.max(Log.VERBOSE, Math.min(Log.ERROR, level + 1));
    }
}
