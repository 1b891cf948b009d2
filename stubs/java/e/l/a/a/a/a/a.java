package e.l.a.a.a.a;

import java.io.IOException;

/** Stand-in for the SOS support library's HTTP client: runs a request and returns the body of a 2xx answer. */
public interface a {

    String a(d request) throws IOException;
}
