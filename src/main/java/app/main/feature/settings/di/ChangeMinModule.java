package app.main.feature.settings.di;

/**
 * The module of the change-of-number and change-password screens: they build their presenters
 * themselves, and only check that the component carries it.
 */
public class ChangeMinModule {
}
