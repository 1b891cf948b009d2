package app.core.feature.profile.module;

/**
 * The profile screens' module: the screens build their presenters themselves, and only check
 * that the component carries it.
 */
public class ProfileModule {
}
