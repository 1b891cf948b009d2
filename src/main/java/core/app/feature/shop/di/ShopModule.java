package core.app.feature.shop.di;

/** The shop screens' module; what it provides is built in the screens themselves. */
public class ShopModule {
}
