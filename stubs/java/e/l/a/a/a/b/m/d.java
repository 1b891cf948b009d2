package e.l.a.a.a.b.m;

import com.google.gson.Gson;

import okhttp3.MediaType;

/** Stand-in for a live-agent request: builds its HTTP request for a pod, with the session's sequence number. */
public interface d {

    MediaType a_5 = MediaType.parse("application/json; charset=utf-8");

    e.l.a.a.a.a.d build(String pod, Gson gson, int sequence);

    String getUrl(String pod);

    String toJson(Gson gson);
}
