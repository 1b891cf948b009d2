package e.l.a.a.a.e.d.a;

import java.util.UUID;

/** Stand-in for the SOS support library's id generator. */
public class c {
    public String a() {
        return UUID.randomUUID().toString();
    }
}
