package common.ads.display.data.cache;

/**
 * The device's advertising id, once looked up: ad requests send it so the ad network can tell
 * devices apart.
 */
public final class AdIdHolder {

    /** Null until the first lookup succeeded. */
    public static volatile String adId;

    private AdIdHolder() {
    }
}
