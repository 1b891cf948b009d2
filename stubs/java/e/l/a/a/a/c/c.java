package e.l.a.a.a.c;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the live-agent logging configuration, handed to the logging service as an intent extra. */
public class c implements Serializable {

    /** The default logging endpoints. */
    public static final String[] e = {"https://localhost/logging"};

    /** The logging endpoints. */
    public final List<String> a;
    /** The flush interval in milliseconds. */
    public final long d = 30000L;

    public c(a builder) {
        this.a = new ArrayList<>(builder.a);
    }

    /** Builder of the endpoint list. */
    public static class a {
        public final List<String> a = new ArrayList<>();
    }
}
