package e.l.a.a.a.a.j;

import okhttp3.Request;

/** Stand-in for the SOS support library's OkHttp request, built from its builder (a: OkHttp's request builder). */
public class d implements e.l.a.a.a.a.d {

    private final Request request;

    public d(a builder) {
        this.request = builder.a.build();
    }

    @Override
    public Request a() {
        return request;
    }

    public static class a {
        public final Request.Builder a = new Request.Builder();
    }
}
