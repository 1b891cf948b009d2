/*
 * Exposes LifecycleEvaluator as the Lifecycle interface, returning the same instance it receives.
 */
package com.salesforce.android.sos.lifecycle;

/**
 * Provides session lifecycle metadata.
 */
public class LifecycleModule {

    public Lifecycle provideLifecycle(LifecycleEvaluator evaluator) {
        return evaluator;
    }
}
