package e.l.a.a.a.d.a.a;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the SOS support library's set of the SDK's own activity classes (kept out of screen sharing). */
public final class a {

    public static final Set<Class<?>> a = Collections.synchronizedSet(new HashSet<Class<?>>());

    private a() {
    }
}
