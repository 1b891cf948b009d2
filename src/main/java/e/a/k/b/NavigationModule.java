package e.a.k.b;

/**
 * The agent dashboard's navigation module: the screen builds its presenter itself, and only checks
 * that the component carries it.
 */
public class NavigationModule {
}
