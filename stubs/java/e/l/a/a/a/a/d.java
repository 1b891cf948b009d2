package e.l.a.a.a.a;

/** Stand-in for the SOS support library's HTTP request. */
public interface d {

    okhttp3.Request a();
}
