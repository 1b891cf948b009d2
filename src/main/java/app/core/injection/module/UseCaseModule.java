package app.core.injection.module;

/**
 * The root's module of use cases made from the backend API. It carries no state: its presence is
 * what the screens check before making a use case.
 */
public class UseCaseModule {
}
