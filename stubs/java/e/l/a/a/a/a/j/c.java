package e.l.a.a.a.a.j;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Stand-in for the SOS support library's OkHttp client wrapper: a non-2xx answer is an IOException. */
public class c implements e.l.a.a.a.a.a {

    private final OkHttpClient client;

    public c(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public String a(e.l.a.a.a.a.d request) throws IOException {
        try (Response response = client.newCall(request.a()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + response.request().url());
            }
            return response.body() == null ? "" : response.body().string();
        }
    }
}
