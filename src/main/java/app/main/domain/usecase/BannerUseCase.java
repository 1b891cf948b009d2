package app.main.domain.usecase;

/** The agent dashboard's own banner, first in the carousel before the campaign cards: how negosyo works. */
public class BannerUseCase {

    public static final String DEFAULT_BANNER_URL = "https://www.wallet.example/negosyo/how-to";

    /** The page a tap on the default banner opens. */
    public String getDefaultBannerLink() {
        return DEFAULT_BANNER_URL;
    }
}
