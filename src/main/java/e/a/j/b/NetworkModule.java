package e.a.j.b;

/**
 * The root's network module; screens that build a repository on the backend's API check it first.
 */
public class NetworkModule {
}
