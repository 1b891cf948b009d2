package core.app.feature.merchant.di;

/** The QR merchant screens' module: it provides nothing of its own (the screens build their presenters). */
public class MerchantModule {
}
