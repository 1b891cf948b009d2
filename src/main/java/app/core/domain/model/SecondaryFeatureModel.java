package app.core.domain.model;

/**
 * A tile of a services grid, on the home screen or in the all-services sheet.
 */
public interface SecondaryFeatureModel {
}
