package app.core.feature.ekyc.module;

/** The eKYC screens' module: the screens build their presenters from the graph's eKYC objects. */
public class EkycModule {
}
