/*
 * Dagger factory that builds a new SosBinder on each get. It pulls the bus, keyboard overlay,
 * extras, hold-state tracker and share type from their providers and passes them to the
 * constructor, which keeps only weak references. It then runs the members injector on the finished
 * binder.
 */
package com.salesforce.android.sos.service;

import com.salesforce.android.sos.capturer.Extras;
import com.salesforce.android.sos.capturer.KeyboardOverlay;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.state.HoldStateTracker;

import dagger.MembersInjector;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SosBinder_Factory
        implements Factory<SosBinder> {
    public final Provider<EventBus> eventBusProvider;
    public final Provider<Extras> extrasProvider;
    public final Provider<HoldStateTracker> holdStateTrackerProvider;
    public final Provider<KeyboardOverlay> keyboardOverlayProvider;
    /**
     * Applied after construction, so any injected members are set on an already built binder.
     */
    public final MembersInjector<SosBinder> membersInjector;
    public final Provider<ShareType> shareTypeProvider;

    public SosBinder_Factory(MembersInjector<SosBinder> membersInjector, Provider<EventBus> eventBusProvider, Provider<KeyboardOverlay> keyboardOverlayProvider, Provider<Extras> extrasProvider, Provider<HoldStateTracker> holdStateTrackerProvider, Provider<ShareType> shareTypeProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.keyboardOverlayProvider = keyboardOverlayProvider;
        this.extrasProvider = extrasProvider;
        this.holdStateTrackerProvider = holdStateTrackerProvider;
        this.shareTypeProvider = shareTypeProvider;
    }

    public static Factory<SosBinder> create(MembersInjector<SosBinder> membersInjector, Provider<EventBus> eventBusProvider, Provider<KeyboardOverlay> keyboardOverlayProvider, Provider<Extras> extrasProvider, Provider<HoldStateTracker> holdStateTrackerProvider, Provider<ShareType> shareTypeProvider) {
        return new SosBinder_Factory(membersInjector, eventBusProvider, keyboardOverlayProvider, extrasProvider, holdStateTrackerProvider, shareTypeProvider);
    }

    @Override
    public SosBinder get() {
        // Arguments are evaluated left to right, so the providers are asked in constructor order:
        // bus, overlay, extras, tracker, share type. The binder holds these only weakly, so each
        // stays alive only while something else references it.
        SosBinder binder = new SosBinder(this.eventBusProvider.get(), this.keyboardOverlayProvider.get(), this.extrasProvider.get(), this.holdStateTrackerProvider.get(), this.shareTypeProvider.get());
        // Member injection comes after the constructor, so the constructor cannot depend on
        // injected members.
        this.membersInjector.injectMembers(binder);
        return binder;
    }
}
