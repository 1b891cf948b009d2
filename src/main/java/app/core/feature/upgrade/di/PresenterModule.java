package app.core.feature.upgrade.di;

/** The Upgrade Plus screens' module: stateless, the screens build their presenters themselves. */
public class PresenterModule {
}
