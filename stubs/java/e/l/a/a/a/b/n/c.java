package e.l.a.a.a.b.n;

import java.util.List;

/** Stand-in for a live-agent messages response: the messages (a) and the response's sequence number (b). */
public class c {

    public final List<d> a;
    public final int b;

    public c(List<d> messages, int sequence) {
        this.a = messages;
        this.b = sequence;
    }
}
