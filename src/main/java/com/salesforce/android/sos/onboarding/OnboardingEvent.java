package com.salesforce.android.sos.onboarding;

/**
 * An event signifying that the user is ready to move on from the onboarding experience.
 */
public abstract class OnboardingEvent {

    /**
     * An event signifying that the user completed onboarding in some fashion.
     */
    public static class Complete extends OnboardingEvent { }

    /**
     * An event signifying that the user went through onboarding, and explicitly cancelled the
     * experience.
     */
    public static class Cancelled extends OnboardingEvent { }

    /**
     * An event signifying that the user went through onboarding, and granted all required
     * permissions.
     */
    public static class PermissionsGranted extends OnboardingEvent { }
}
