package e.a.j.b;

/**
 * The root's module of repositories made from the backend API. It carries no state: its presence
 * is what the screens check before making a repository.
 */
public class ApiModule {
}
