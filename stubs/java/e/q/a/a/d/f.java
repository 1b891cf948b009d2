// Stand-in for the ad display SDK bundled with the app (obfuscated e.q.a.a.d; not in the repo).
package e.q.a.a.d;

/** Takes the outcome of an ad request: the ad, or the SDK's error code. */
public interface f {

    void setAd(String imageUrl, String linkOut);

    void setErrorCode(String errorCode);
}
