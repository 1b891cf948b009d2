package app.core.feature.onlinepayment.di;

/** The online payment screens' module: the screens check it is there before building their presenters. */
public class OnlinePaymentModule {
}
