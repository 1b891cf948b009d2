package e.l.a.a.a.b;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the live-agent client: the pod it talks to (https://{pod}/chat/rest/...), the HTTP client with the
 * interceptors given, the Gson the messages are read with, and the registry of message types.
 */
public class a {

    public static final String API_VERSION = "43";

    public final String a;
    public final OkHttpClient b;
    public final Gson c;
    public final b d;

    a(a_2 builder) {
        a = builder.a_5;
        OkHttpClient.Builder http = new OkHttpClient.Builder();
        if (builder.h != null) {
            for (Interceptor interceptor : builder.h) {
                http.addInterceptor(interceptor);
            }
        }
        b = http.build();
        c = (builder.g != null ? builder.g : new GsonBuilder()).create();
        d = builder.e_4 != null ? builder.e_4 : new b();
    }

    public String url(String path) {
        return String.format("https://%s/chat/rest/%s", a, path);
    }

    /** Builder: pod (a_5), registry (e_4), keep-alive flag (f), Gson setup (g), interceptors (h). */
    public static class a_2 {
        public String a_5;
        public b e_4;
        public boolean f;
        public GsonBuilder g;
        public Interceptor[] h;

        public a a() {
            e.l.a.a.a.e.i.a.b(a_5, "LiveAgent Pod must not be null");
            return new a(this);
        }
    }
}
