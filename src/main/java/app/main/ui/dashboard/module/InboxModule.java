package app.main.ui.dashboard.module;

/**
 * The agent dashboard's module: the screen builds its presenter itself, and only checks that the
 * component carries it.
 */
public class InboxModule {
}
