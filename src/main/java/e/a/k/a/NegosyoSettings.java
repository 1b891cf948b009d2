package e.a.k.a;

/** The agent (negosyo) part of the app's settings. */
public class NegosyoSettings {

    public final ShopSettings shop;

    public NegosyoSettings(ShopSettings shop) {
        this.shop = shop;
    }
}
