package core.app.feature.settings.di;

/**
 * The settings component's module: the settings screens build their presenters themselves, and
 * only check that the component carries it.
 */
public class DisplayNamePasswordModule {
}
