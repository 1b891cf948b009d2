package app.core.feature.negosyo.di;

/**
 * The negosyo (agent) screens' module: the screens build their presenters themselves, and only
 * check that the component carries it.
 */
public class KycActivityModule {
}
