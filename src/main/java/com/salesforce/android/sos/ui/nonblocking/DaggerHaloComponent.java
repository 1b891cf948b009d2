/*
 * Wires the halo UI object graph and injects it into an AgentController. Builder collects a
 * required HaloModule and an optional HaloActivityModule. initialize then turns their provide
 * methods into factories and chains them into injectors and providers for buttons, layouts, halos,
 * Status and Agent, ending in the injector that inject applies. The context, camera validator,
 * scale manager and UX event bus providers are wrapped in DoubleCheck, so every consumer in one
 * component shares one instance of each; no other provider gets caching added here. All wiring
 * happens once in the constructor, so inject only runs the finished injector.
 */
package com.salesforce.android.sos.ui.nonblocking;

import dagger.internal.DoubleCheck;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import android.content.Context;
import android.os.Handler;

import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.ui.nonblocking.views.Agent;
import com.salesforce.android.sos.ui.nonblocking.views.AgentVideoHolder;
import com.salesforce.android.sos.ui.nonblocking.views.AgentVideoHolder_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.Agent_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.Agent_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.CancelSessionHalo;
import com.salesforce.android.sos.ui.nonblocking.views.CancelSessionHaloButton;
import com.salesforce.android.sos.ui.nonblocking.views.CancelSessionHaloButton_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.CancelSessionHalo_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.CancelSessionHalo_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.CancelSessionLayout;
import com.salesforce.android.sos.ui.nonblocking.views.CancelSessionLayout_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.CancelSessionLayout_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.ConnectingAnimatedHaloView;
import com.salesforce.android.sos.ui.nonblocking.views.ConnectingAnimatedHaloView_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.DecisionHalo;
import com.salesforce.android.sos.ui.nonblocking.views.DecisionHalo_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.DecisionHalo_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.DecisionLayout;
import com.salesforce.android.sos.ui.nonblocking.views.DecisionLayout_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.DecisionLayout_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.EndSessionHaloButton;
import com.salesforce.android.sos.ui.nonblocking.views.EndSessionHaloButton_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.Halo;
import com.salesforce.android.sos.ui.nonblocking.views.Halo_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.MuteAudioHaloButton;
import com.salesforce.android.sos.ui.nonblocking.views.MuteAudioHaloButton_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.MuteAudioHaloButton_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.PauseSessionHaloButton;
import com.salesforce.android.sos.ui.nonblocking.views.PauseSessionHaloButton_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.PauseSessionHaloButton_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.PausedSessionHalo;
import com.salesforce.android.sos.ui.nonblocking.views.PausedSessionHalo_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.PausedSessionHalo_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.PausedSessionLayout;
import com.salesforce.android.sos.ui.nonblocking.views.PausedSessionLayout_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.PausedSessionLayout_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.SessionControlFourLayout;
import com.salesforce.android.sos.ui.nonblocking.views.SessionControlFourLayout_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.SessionControlFourLayout_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.SessionControlHalo;
import com.salesforce.android.sos.ui.nonblocking.views.SessionControlHalo_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.SessionControlHalo_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.SessionControlThreeLayout;
import com.salesforce.android.sos.ui.nonblocking.views.SessionControlThreeLayout_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.SessionControlThreeLayout_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.Status;
import com.salesforce.android.sos.ui.nonblocking.views.Status_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.Status_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.TwoWayVideoHaloButton;
import com.salesforce.android.sos.ui.nonblocking.views.TwoWayVideoHaloButton_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.UserResponseNoHaloButton;
import com.salesforce.android.sos.ui.nonblocking.views.UserResponseNoHaloButton_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.UserResponseNoHaloButton_MembersInjector;
import com.salesforce.android.sos.ui.nonblocking.views.UserResponseYesHaloButton;
import com.salesforce.android.sos.ui.nonblocking.views.UserResponseYesHaloButton_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.UserResponseYesHaloButton_MembersInjector;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class DaggerHaloComponent implements HaloComponent {
    /**
     * Each Provider here is either a DoubleCheck wrapper, which returns one object cached for this
     * component's lifetime, or a plain factory whose get() is passed straight through; each
     * MembersInjector fills the fields of an object that already exists.
     */
    public MembersInjector<AgentController> agentControllerMembersInjector;
    public Provider<Agent> agentProvider;
    public Provider<AgentVideoHolder> agentVideoHolderProvider;
    public MembersInjector<Agent> agentMembersInjector;
    public Provider<Context> provideContextProvider;
    public Provider<Status> statusProvider;
    public MembersInjector<Status> statusMembersInjector;
    public Provider<EventBus> provideUxEventBusProvider;
    public Provider<Handler> provideHandlerProvider;
    public Provider<ConnectingAnimatedHaloView> connectingAnimatedHaloViewProvider;
    public MembersInjector<DecisionHalo> decisionHaloMembersInjector;
    public Provider<DecisionHalo> decisionHaloProvider;
    public MembersInjector<DecisionLayout> decisionLayoutMembersInjector;
    public Provider<DecisionLayout> decisionLayoutProvider;
    public MembersInjector<UserResponseYesHaloButton> userResponseYesHaloButtonMembersInjector;
    public Provider<UserResponseYesHaloButton> userResponseYesHaloButtonProvider;
    public MembersInjector<UserResponseNoHaloButton> userResponseNoHaloButtonMembersInjector;
    public Provider<UserResponseNoHaloButton> userResponseNoHaloButtonProvider;
    public MembersInjector<CancelSessionHalo> cancelSessionHaloMembersInjector;
    public Provider<CancelSessionHalo> cancelSessionHaloProvider;
    public MembersInjector<CancelSessionLayout> cancelSessionLayoutMembersInjector;
    public Provider<CancelSessionLayout> cancelSessionLayoutProvider;
    public Provider<CancelSessionHaloButton> cancelSessionHaloButtonProvider;
    public MembersInjector<PausedSessionHalo> pausedSessionHaloMembersInjector;
    public Provider<PausedSessionHalo> pausedSessionHaloProvider;
    public MembersInjector<PausedSessionLayout> pausedSessionLayoutMembersInjector;
    public Provider<PausedSessionLayout> pausedSessionLayoutProvider;
    public Provider<PauseSessionHaloButton> pauseSessionHaloButtonProvider;
    public MembersInjector<PauseSessionHaloButton> pauseSessionHaloButtonMembersInjector;
    public Provider<EndSessionHaloButton> endSessionHaloButtonProvider;
    public Provider<TwoWayVideoHaloButton> twoWayVideoHaloButtonProvider;
    public Provider<MuteAudioHaloButton> muteAudioHaloButtonProvider;
    public MembersInjector<SessionControlHalo> sessionControlHaloMembersInjector;
    public Provider<SessionControlHalo> sessionControlHaloProvider;
    public MembersInjector<SessionControlThreeLayout> sessionControlThreeLayoutMembersInjector;
    public Provider<SessionControlThreeLayout> sessionControlThreeLayoutProvider;
    public MembersInjector<SessionControlFourLayout> sessionControlFourLayoutMembersInjector;
    public Provider<SessionControlFourLayout> sessionControlFourLayoutProvider;
    public MembersInjector<MuteAudioHaloButton> muteAudioHaloButtonMembersInjector;
    public Provider<CameraValidator> provideCameraValidatorProvider;
    public Provider<ActivitySource> provideHaloActivitySourceProvider;
    public MembersInjector<Halo> haloMembersInjector;
    public Provider<ScaleManager> provideScaleManagerProvider;

    /**
     * Reached only through Builder.build, which has already ensured haloModule is set, so the
     * module factories below never receive a null module.
     */
    private DaggerHaloComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Returns a fresh Builder; haloModule must be supplied before build, or build throws
     * IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * The order of these assignments matters: every create call captures the provider or injector
     * object it is given, so each must be assigned before a later line passes it on, or the later
     * factory would hold null. Dependencies are therefore built leaves first: module providers,
     * then buttons, layouts, halos, Status and Agent, and last the AgentController injector.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {


        // Injector that does nothing, passed as the first argument for types that get no other
        // base injector; the halo types get haloMembersInjector in that place instead.
        MembersInjector lazy = MembersInjectors.noOp();

        // provideUxEventBusProvider is assigned inside this call so the field exists before later
        // injectors read it. DoubleCheck makes it one bus per component:
        // HaloModule.provideUxEventBus builds a new EventBus on each call, so without the wrapper
        // two get() calls would yield two buses, and objects holding different buses would not see
        // each other's events.
        this.haloMembersInjector =
                Halo_MembersInjector.create((MembersInjector) lazy, this.provideUxEventBusProvider =
                        DoubleCheck.provider(HaloModule_ProvideUxEventBusFactory.create(builder.haloModule)));
        // Cached like the bus, so every consumer gets the same CameraValidator the HaloModule was
        // constructed with.
        this.provideCameraValidatorProvider =
                DoubleCheck.provider(HaloModule_ProvideCameraValidatorFactory.create(builder.haloModule));
        this.pauseSessionHaloButtonMembersInjector =
                PauseSessionHaloButton_MembersInjector.create((MembersInjector) lazy, this.provideUxEventBusProvider);
        // Cached Context from the HaloModule; every button, halo and view factory below takes it,
        // and only the layout factories do not.
        this.provideContextProvider =
                DoubleCheck.provider(HaloModule_ProvideContextFactory.create(builder.haloModule));
        this.pauseSessionHaloButtonProvider =
                PauseSessionHaloButton_Factory.create(pauseSessionHaloButtonMembersInjector, provideContextProvider);
        // The end-session button gets only the no-op injector, so unlike the pause and mute
        // buttons it receives no bus from this component.
        this.endSessionHaloButtonProvider =
                EndSessionHaloButton_Factory.create((MembersInjector) lazy, provideContextProvider);
        this.muteAudioHaloButtonMembersInjector =
                MuteAudioHaloButton_MembersInjector.create((MembersInjector) lazy, this.provideUxEventBusProvider);
        this.muteAudioHaloButtonProvider =
                MuteAudioHaloButton_Factory.create(this.muteAudioHaloButtonMembersInjector,
                        provideContextProvider);
        // The pause, end and mute providers were assigned just above. None is wrapped in
        // DoubleCheck, so no instance sharing is added between this layout and the four-button or
        // paused layouts that take the same providers.
        this.sessionControlThreeLayoutMembersInjector =
                SessionControlThreeLayout_MembersInjector.create((MembersInjector) lazy,
                        this.pauseSessionHaloButtonProvider,
                        this.endSessionHaloButtonProvider,
                        this.muteAudioHaloButtonProvider);
        this.sessionControlThreeLayoutProvider =
                SessionControlThreeLayout_Factory.create(
                        sessionControlThreeLayoutMembersInjector);
        this.twoWayVideoHaloButtonProvider =
                TwoWayVideoHaloButton_Factory.create((MembersInjector) lazy,
                        provideContextProvider);
        // Four-button variant: the same three providers as the three-button layout, plus the
        // two-way video button.
        this.sessionControlFourLayoutMembersInjector =
                SessionControlFourLayout_MembersInjector.create((MembersInjector) lazy,
                        this.twoWayVideoHaloButtonProvider,
                        this.pauseSessionHaloButtonProvider,
                        this.endSessionHaloButtonProvider,
                        this.muteAudioHaloButtonProvider);
        this.sessionControlFourLayoutProvider =
                SessionControlFourLayout_Factory.create(
                        sessionControlFourLayoutMembersInjector);
        // Gets haloMembersInjector as its base injector, so whatever Halo_MembersInjector fills is
        // filled here too, along with the bus, the camera validator and both session-control
        // layout providers.
        this.sessionControlHaloMembersInjector =
                SessionControlHalo_MembersInjector.create(haloMembersInjector,
                        provideUxEventBusProvider,
                        provideCameraValidatorProvider,
                        sessionControlThreeLayoutProvider,
                        sessionControlFourLayoutProvider);
        this.sessionControlHaloProvider =
                SessionControlHalo_Factory.create(
                        sessionControlHaloMembersInjector, provideContextProvider);
        // The yes and no response buttons each get an injector that adds the bus, then become the
        // two providers the decision layout needs.
        this.userResponseYesHaloButtonMembersInjector =
                UserResponseYesHaloButton_MembersInjector.create(
                        (MembersInjector) lazy, this.provideUxEventBusProvider);
        this.userResponseYesHaloButtonProvider =
                UserResponseYesHaloButton_Factory.create(
                        userResponseYesHaloButtonMembersInjector, provideContextProvider);
        this.userResponseNoHaloButtonMembersInjector =
                UserResponseNoHaloButton_MembersInjector.create(
                        (MembersInjector) lazy, this.provideUxEventBusProvider);
        this.userResponseNoHaloButtonProvider =
                UserResponseNoHaloButton_Factory.create(
                        userResponseNoHaloButtonMembersInjector, provideContextProvider);
        this.decisionLayoutMembersInjector =
                DecisionLayout_MembersInjector.create(
                        (MembersInjector) lazy,
                        userResponseYesHaloButtonProvider,
                        userResponseNoHaloButtonProvider);
        this.decisionLayoutProvider =
                DecisionLayout_Factory.create(
                        decisionLayoutMembersInjector);
        // The decision, cancel-session and paused-session halos follow one pattern: an injector
        // chained onto haloMembersInjector plus one layout provider, then a factory that adds the
        // context.
        this.decisionHaloMembersInjector =
                DecisionHalo_MembersInjector.create(
                        haloMembersInjector, decisionLayoutProvider);
        this.decisionHaloProvider =
                DecisionHalo_Factory.create(
                        decisionHaloMembersInjector, provideContextProvider);
        // The cancel button, like the end-session button, needs only the context and gets the
        // no-op injector.
        this.cancelSessionHaloButtonProvider =
                CancelSessionHaloButton_Factory.create((MembersInjector) lazy, provideContextProvider);
        this.cancelSessionLayoutMembersInjector =
                CancelSessionLayout_MembersInjector.create(
                        (MembersInjector) lazy, cancelSessionHaloButtonProvider);
        this.cancelSessionLayoutProvider =
                CancelSessionLayout_Factory.create(
                        cancelSessionLayoutMembersInjector);
        this.cancelSessionHaloMembersInjector =
                CancelSessionHalo_MembersInjector.create(
                        haloMembersInjector, cancelSessionLayoutProvider);
        this.cancelSessionHaloProvider =
                CancelSessionHalo_Factory.create(
                        cancelSessionHaloMembersInjector, provideContextProvider);
        // The paused layout reuses the pause and end providers already built for the
        // session-control layouts.
        this.pausedSessionLayoutMembersInjector =
                PausedSessionLayout_MembersInjector.create(
                        (MembersInjector) lazy, pauseSessionHaloButtonProvider,
                        endSessionHaloButtonProvider);
        this.pausedSessionLayoutProvider =
                PausedSessionLayout_Factory.create(
                        pausedSessionLayoutMembersInjector);
        this.pausedSessionHaloMembersInjector =
                PausedSessionHalo_MembersInjector.create(
                        haloMembersInjector, pausedSessionLayoutProvider);
        this.pausedSessionHaloProvider =
                PausedSessionHalo_Factory.create(
                        pausedSessionHaloMembersInjector, provideContextProvider);
        // The agent video holder and the connecting animation view need only the context, so both
        // get the no-op injector.
        this.agentVideoHolderProvider =
                AgentVideoHolder_Factory.create(
                        (MembersInjector) lazy, provideContextProvider);
        this.connectingAnimatedHaloViewProvider =
                ConnectingAnimatedHaloView_Factory.create(
                        (MembersInjector) lazy, provideContextProvider);
        // Not wrapped in DoubleCheck, so each get() calls HaloModule.provideHandler again, which
        // builds a new Handler on the looper of the calling thread.
        this.provideHandlerProvider =
                HaloModule_ProvideHandlerFactory.create(builder.haloModule);
        // The Status injector receives the shared bus and the uncached handler provider.
        this.statusMembersInjector =
                Status_MembersInjector.create((MembersInjector) lazy, provideUxEventBusProvider, provideHandlerProvider);
        this.statusProvider =
                Status_Factory.create(statusMembersInjector, provideContextProvider);
        // Gathers every halo and view provider built above plus the bus; all eight arguments after
        // the no-op injector must already be assigned, which is why this step comes near the end.
        this.agentMembersInjector =
                Agent_MembersInjector.create(
                        (MembersInjector) lazy,
                        sessionControlHaloProvider,
                        decisionHaloProvider,
                        cancelSessionHaloProvider,
                        pausedSessionHaloProvider,
                        agentVideoHolderProvider,
                        connectingAnimatedHaloViewProvider,
                        statusProvider,
                        provideUxEventBusProvider);
        // The Agent factory wraps that injector with the context; it is not cached here, so no
        // sharing is added across get() calls.
        this.agentProvider =
                Agent_Factory.create(agentMembersInjector, provideContextProvider);
        // Reads the HaloActivityModule that build supplies by default when none was set; it is not
        // cached, so each get() goes through the module to ActivityTracker.getInstance() again.
        this.provideHaloActivitySourceProvider =
                HaloActivityModule_ProvideHaloActivitySourceFactory.create(
                        builder.haloActivityModule);
        // Cached ScaleManager from the HaloModule, consumed only by the AgentController injector
        // on the next step.
        this.provideScaleManagerProvider =
                DoubleCheck.provider(HaloModule_ProvideScaleManagerFactory.create(builder.haloModule));
        // Top of the graph: it takes no base injector, only the bus, the Agent provider, the
        // activity source and the scale manager, all assigned above.
        this.agentControllerMembersInjector =
                AgentController_MembersInjector.create(provideUxEventBusProvider,
                        agentProvider,
                        provideHaloActivitySourceProvider,
                        provideScaleManagerProvider);
    }

    /**
     * Fills the given controller's fields with the wiring from initialize and returns the same
     * instance, so the call can be chained.
     */
    @Override
    public AgentController inject(AgentController agentController) {
        agentControllerMembersInjector.injectMembers(agentController);
        return agentController;
    }

    /**
     * Collects the modules before construction. The fields are public and can be set directly, but
     * build applies its own default and its own check either way.
     */
    public static final class Builder {
        public HaloActivityModule haloActivityModule;
        public HaloModule haloModule;

        private Builder() {
        }

        /**
         * Supplies a default HaloActivityModule when none is set, but rejects a missing
         * HaloModule, because the context, handler, bus, validator and scale manager all come from
         * it. Each call builds a new component, and components built from one builder share its
         * module objects.
         */
        public HaloComponent build() {
            if (haloActivityModule == null) {
                this.haloActivityModule = new HaloActivityModule();
            }
            if (haloModule == null) {
                throw new IllegalStateException("haloModule must be set");
            }
            return new DaggerHaloComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException; to use the default module, do not call
         * this at all.
         */
        public Builder haloActivityModule(HaloActivityModule haloActivityModule) {
            if (haloActivityModule == null) {
                throw new NullPointerException("haloActivityModule");
            }
            this.haloActivityModule = haloActivityModule;
            return this;
        }

        /**
         * Rejects null at once, rather than leaving build to throw IllegalStateException later.
         */
        public Builder haloModule(HaloModule haloModule) {
            if (haloModule == null) {
                throw new NullPointerException("haloModule");
            }
            this.haloModule = haloModule;
            return this;
        }
    }
}
