// Stand-in for the ad display SDK bundled with the app (obfuscated e.q.a.a; not in the repo): what an ad
// view tells the app about its ad.
package e.q.a.a;

/** Hears whether the ad view got its ad. */
public interface c {

    void onAdLoaded(b adView);

    /** The SDK's error code: "008" no connection, "009" refused by the ad server, "010" no ad property. */
    void onAdFailedToLoad(b adView, String errorCode);
}
