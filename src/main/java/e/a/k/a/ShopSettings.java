package e.a.k.a;

/** The agent shop's settings: its web page, opened while the in-app shop is off. */
public class ShopSettings {

    public final PageSettings page;

    public ShopSettings(PageSettings page) {
        this.page = page;
    }
}
