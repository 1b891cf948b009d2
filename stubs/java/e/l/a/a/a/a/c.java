package e.l.a.a.a.a;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

/** Stand-in for the SOS support library's JSON jobs: a request whose answer is read into a type with Gson. */
public final class c {

    private c() {
    }

    public static <T> Callable<T> b(final a client, final d request, final Class<T> type, final Gson gson) {
        return new Callable<T>() {
            @Override
            public T call() throws Exception {
                return gson.fromJson(client.a(request), type);
            }
        };
    }
}
