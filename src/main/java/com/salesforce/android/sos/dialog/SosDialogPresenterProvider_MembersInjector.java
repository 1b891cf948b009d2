package com.salesforce.android.sos.dialog;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.tracker.ActivitySource;

import m.a;

public final class SosDialogPresenterProvider_MembersInjector implements a<SosDialogPresenterProvider> {
    public final r.a.a<ActivitySource> mActivitySourceProvider;
    public final r.a.a<SosConfiguration> mConfigurationProvider;

    public SosDialogPresenterProvider_MembersInjector(r.a.a<SosConfiguration> configurationProvider, r.a.a<ActivitySource> activitySourceProvider) {
        this.mConfigurationProvider = configurationProvider;
        this.mActivitySourceProvider = activitySourceProvider;
    }

    public static a<SosDialogPresenterProvider> create(r.a.a<SosConfiguration> configurationProvider, r.a.a<ActivitySource> activitySourceProvider) {
        return new SosDialogPresenterProvider_MembersInjector(configurationProvider, activitySourceProvider);
    }

    @Override
    public void injectMembers(SosDialogPresenterProvider sosDialogPresenterProvider) {
        if (sosDialogPresenterProvider != null) {
            sosDialogPresenterProvider.mConfiguration = this.mConfigurationProvider.get();
            sosDialogPresenterProvider.mActivitySource = this.mActivitySourceProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
