package core.app.feature.banktransfer.module;

/**
 * The module of the bank transfer form and confirmation: they build their presenters themselves,
 * and only check that the component carries it.
 */
public class PresenterModule {
}
