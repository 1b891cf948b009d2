package app.core.feature.missions.di;

/**
 * The missions screens' module in the activity component. It carries no state: its presence is
 * what the screens check before building their presenters.
 */
public class MissionsModule {
}
