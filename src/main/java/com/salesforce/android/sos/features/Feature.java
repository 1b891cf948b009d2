package com.salesforce.android.sos.features;

import java.util.EnumSet;

/**
 * Tracks optional features.
 */
public enum Feature {
    PLACEHOLDER_FEATURE;

    public static final EnumSet<Feature> sEnabledFeatures = EnumSet.noneOf(Feature.class);

    /**
     * @param feature Disables the given Feature
     */
    public static void disable(Feature feature) {
        sEnabledFeatures.remove(feature);
    }

    /**
     * @param feature Enables the given Feature
     */
    public static void enable(Feature feature) {
        sEnabledFeatures.add(feature);
    }

    /**
     * @param feature Checks if the given Feature is enabled
     * @return True if enabled, else false
     */
    public static boolean isEnabled(Feature feature) {
        return sEnabledFeatures.contains(feature);
    }
}
