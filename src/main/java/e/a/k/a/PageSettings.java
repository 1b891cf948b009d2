package e.a.k.a;

/** A web page the app opens in its titled web screen. */
public class PageSettings {

    public final String url;

    public PageSettings(String url) {
        this.url = url;
    }
}
