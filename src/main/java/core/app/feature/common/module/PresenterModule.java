package core.app.feature.common.module;

/**
 * The module of the app-wide screens' fragment component (session expired, maintenance, updater).
 * It carries no state: its presence is what the screens check before building their presenters.
 */
public class PresenterModule {
}
