/*
 * Fills the configuration and activity-source fields of a SosDialogPresenterProvider from Dagger
 * providers; the factory calls injectMembers on each newly built instance.
 */
package com.salesforce.android.sos.dialog;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.tracker.ActivitySource;

import dagger.MembersInjector;

public final class SosDialogPresenterProvider_MembersInjector implements MembersInjector<SosDialogPresenterProvider> {
    public final Provider<ActivitySource> mActivitySourceProvider;
    public final Provider<SosConfiguration> mConfigurationProvider;

    /**
     * The constructor takes the configuration provider first and the activity-source provider
     * second, the same order in which create() passes them through.
     */
    public SosDialogPresenterProvider_MembersInjector(Provider<SosConfiguration> configurationProvider, Provider<ActivitySource> activitySourceProvider) {
        this.mConfigurationProvider = configurationProvider;
        this.mActivitySourceProvider = activitySourceProvider;
    }

    public static MembersInjector<SosDialogPresenterProvider> create(Provider<SosConfiguration> configurationProvider, Provider<ActivitySource> activitySourceProvider) {
        return new SosDialogPresenterProvider_MembersInjector(configurationProvider, activitySourceProvider);
    }

    @Override
    public void injectMembers(SosDialogPresenterProvider sosDialogPresenterProvider) {
        // Each injection asks both providers again, so whether instances are shared depends on how
        // those providers are scoped; the configuration is set before the activity source.
        if (sosDialogPresenterProvider != null) {
            sosDialogPresenterProvider.mConfiguration = this.mConfigurationProvider.get();
            sosDialogPresenterProvider.mActivitySource = this.mActivitySourceProvider.get();
            return;
        }
        // A null target fails fast with a NullPointerException instead of leaving fields unset.
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
