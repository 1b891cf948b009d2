package core.app.feature.travel.module;

/** The travel screens' module: it provides nothing of its own; the screens build their presenters. */
public class TravelModule {
}
