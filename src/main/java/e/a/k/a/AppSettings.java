package e.a.k.a;

/**
 * The app's settings as the screens read them from the config store: which agent (negosyo)
 * features run in the app, and where the web pages of the others are.
 */
public class AppSettings {

    public final boolean negosyoShopEnabled;
    public final NegosyoSettings negosyoSettings;

    public AppSettings(boolean negosyoShopEnabled, NegosyoSettings negosyoSettings) {
        this.negosyoShopEnabled = negosyoShopEnabled;
        this.negosyoSettings = negosyoSettings;
    }

    /** Whether agents sell load in the app's own shop; otherwise the shop's web page opens. */
    public boolean isNegosyoShopEnabled() {
        return negosyoShopEnabled;
    }
}
