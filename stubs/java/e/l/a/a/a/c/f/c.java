package e.l.a.a.a.c.f;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the live-agent logging service's endpoint list. */
public class c {

    public final List<String> a;

    public c(a builder) {
        this.a = new ArrayList<>(builder.a);
    }

    /** Builder. */
    public static class a {
        public List<String> a;
    }
}
