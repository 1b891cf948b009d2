package com.salesforce.android.sos.ui.nonblocking;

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

import m.a;
import m.b.b;

import n.a.a.c;

public final class DaggerHaloComponent implements HaloComponent {
    public a<AgentController> agentControllerMembersInjector;
    public r.a.a<Agent> agentProvider;
    public r.a.a<AgentVideoHolder> agentVideoHolderProvider;
    public a<Agent> agentMembersInjector;
    public r.a.a<Context> provideContextProvider;
    public r.a.a<Status> statusProvider;
    public a<Status> statusMembersInjector;
    public r.a.a<c> provideUxEventBusProvider;
    public r.a.a<Handler> provideHandlerProvider;
    public r.a.a<ConnectingAnimatedHaloView> connectingAnimatedHaloViewProvider;
    public a<DecisionHalo> decisionHaloMembersInjector;
    public r.a.a<DecisionHalo> decisionHaloProvider;
    public a<DecisionLayout> decisionLayoutMembersInjector;
    public r.a.a<DecisionLayout> decisionLayoutProvider;
    public a<UserResponseYesHaloButton> userResponseYesHaloButtonMembersInjector;
    public r.a.a<UserResponseYesHaloButton> userResponseYesHaloButtonProvider;
    public a<UserResponseNoHaloButton> userResponseNoHaloButtonMembersInjector;
    public r.a.a<UserResponseNoHaloButton> userResponseNoHaloButtonProvider;
    public a<CancelSessionHalo> cancelSessionHaloMembersInjector;
    public r.a.a<CancelSessionHalo> cancelSessionHaloProvider;
    public a<CancelSessionLayout> cancelSessionLayoutMembersInjector;
    public r.a.a<CancelSessionLayout> cancelSessionLayoutProvider;
    public r.a.a<CancelSessionHaloButton> cancelSessionHaloButtonProvider;
    public a<PausedSessionHalo> pausedSessionHaloMembersInjector;
    public r.a.a<PausedSessionHalo> pausedSessionHaloProvider;
    public a<PausedSessionLayout> pausedSessionLayoutMembersInjector;
    public r.a.a<PausedSessionLayout> pausedSessionLayoutProvider;
    public r.a.a<PauseSessionHaloButton> pauseSessionHaloButtonProvider;
    public a<PauseSessionHaloButton> pauseSessionHaloButtonMembersInjector;
    public r.a.a<EndSessionHaloButton> endSessionHaloButtonProvider;
    public r.a.a<TwoWayVideoHaloButton> twoWayVideoHaloButtonProvider;
    public r.a.a<MuteAudioHaloButton> muteAudioHaloButtonProvider;
    public a<SessionControlHalo> sessionControlHaloMembersInjector;
    public r.a.a<SessionControlHalo> sessionControlHaloProvider;
    public a<SessionControlThreeLayout> sessionControlThreeLayoutMembersInjector;
    public r.a.a<SessionControlThreeLayout> sessionControlThreeLayoutProvider;
    public a<SessionControlFourLayout> sessionControlFourLayoutMembersInjector;
    public r.a.a<SessionControlFourLayout> sessionControlFourLayoutProvider;
    public a<MuteAudioHaloButton> muteAudioHaloButtonMembersInjector;
    public r.a.a<CameraValidator> provideCameraValidatorProvider;
    public r.a.a<ActivitySource> provideHaloActivitySourceProvider;
    public a<Halo> haloMembersInjector;
    public r.a.a<ScaleManager> provideScaleManagerProvider;

    private DaggerHaloComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {


        b lazy = b.INSTANCE;

        this.haloMembersInjector =
                Halo_MembersInjector.create((a) lazy, this.provideUxEventBusProvider =
                        m.b.c.a(HaloModule_ProvideUxEventBusFactory.create(builder.haloModule)));
        this.provideCameraValidatorProvider =
                m.b.c.a(HaloModule_ProvideCameraValidatorFactory.create(builder.haloModule));
        this.pauseSessionHaloButtonMembersInjector =
                PauseSessionHaloButton_MembersInjector.create((a) lazy, this.provideUxEventBusProvider);
        this.provideContextProvider =
                m.b.c.a(HaloModule_ProvideContextFactory.create(builder.haloModule));
        this.pauseSessionHaloButtonProvider =
                PauseSessionHaloButton_Factory.create(pauseSessionHaloButtonMembersInjector, provideContextProvider);
        this.endSessionHaloButtonProvider =
                EndSessionHaloButton_Factory.create((a) lazy, provideContextProvider);
        this.muteAudioHaloButtonMembersInjector =
                MuteAudioHaloButton_MembersInjector.create((a) lazy, this.provideUxEventBusProvider);
        this.muteAudioHaloButtonProvider =
                MuteAudioHaloButton_Factory.create(this.muteAudioHaloButtonMembersInjector,
                        provideContextProvider);
        this.sessionControlThreeLayoutMembersInjector =
                SessionControlThreeLayout_MembersInjector.create((a) lazy,
                        this.pauseSessionHaloButtonProvider,
                        this.endSessionHaloButtonProvider,
                        this.muteAudioHaloButtonProvider);
        this.sessionControlThreeLayoutProvider =
                SessionControlThreeLayout_Factory.create(
                        sessionControlThreeLayoutMembersInjector);
        this.twoWayVideoHaloButtonProvider =
                TwoWayVideoHaloButton_Factory.create((a) lazy,
                        provideContextProvider);
        this.sessionControlFourLayoutMembersInjector =
                SessionControlFourLayout_MembersInjector.create((a) lazy,
                        this.twoWayVideoHaloButtonProvider,
                        this.pauseSessionHaloButtonProvider,
                        this.endSessionHaloButtonProvider,
                        this.muteAudioHaloButtonProvider);
        this.sessionControlFourLayoutProvider =
                SessionControlFourLayout_Factory.create(
                        sessionControlFourLayoutMembersInjector);
        this.sessionControlHaloMembersInjector =
                SessionControlHalo_MembersInjector.create(haloMembersInjector,
                        provideUxEventBusProvider,
                        provideCameraValidatorProvider,
                        sessionControlThreeLayoutProvider,
                        sessionControlFourLayoutProvider);
        this.sessionControlHaloProvider =
                SessionControlHalo_Factory.create(
                        sessionControlHaloMembersInjector, provideContextProvider);
        this.userResponseYesHaloButtonMembersInjector =
                UserResponseYesHaloButton_MembersInjector.create(
                        (a) lazy, this.provideUxEventBusProvider);
        this.userResponseYesHaloButtonProvider =
                UserResponseYesHaloButton_Factory.create(
                        userResponseYesHaloButtonMembersInjector, provideContextProvider);
        this.userResponseNoHaloButtonMembersInjector =
                UserResponseNoHaloButton_MembersInjector.create(
                        (a) lazy, this.provideUxEventBusProvider);
        this.userResponseNoHaloButtonProvider =
                UserResponseNoHaloButton_Factory.create(
                        userResponseNoHaloButtonMembersInjector, provideContextProvider);
        this.decisionLayoutMembersInjector =
                DecisionLayout_MembersInjector.create(
                        (a) lazy,
                        userResponseYesHaloButtonProvider,
                        userResponseNoHaloButtonProvider);
        this.decisionLayoutProvider =
                DecisionLayout_Factory.create(
                        decisionLayoutMembersInjector);
        this.decisionHaloMembersInjector =
                DecisionHalo_MembersInjector.create(
                        haloMembersInjector, decisionLayoutProvider);
        this.decisionHaloProvider =
                DecisionHalo_Factory.create(
                        decisionHaloMembersInjector, provideContextProvider);
        this.cancelSessionHaloButtonProvider =
                CancelSessionHaloButton_Factory.create((a) lazy, provideContextProvider);
        this.cancelSessionLayoutMembersInjector =
                CancelSessionLayout_MembersInjector.create(
                        (a) lazy, cancelSessionHaloButtonProvider);
        this.cancelSessionLayoutProvider =
                CancelSessionLayout_Factory.create(
                        cancelSessionLayoutMembersInjector);
        this.cancelSessionHaloMembersInjector =
                CancelSessionHalo_MembersInjector.create(
                        haloMembersInjector, cancelSessionLayoutProvider);
        this.cancelSessionHaloProvider =
                CancelSessionHalo_Factory.create(
                        cancelSessionHaloMembersInjector, provideContextProvider);
        this.pausedSessionLayoutMembersInjector =
                PausedSessionLayout_MembersInjector.create(
                        (a) lazy, pauseSessionHaloButtonProvider,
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
        this.agentVideoHolderProvider =
                AgentVideoHolder_Factory.create(
                        (a) lazy, provideContextProvider);
        this.connectingAnimatedHaloViewProvider =
                ConnectingAnimatedHaloView_Factory.create(
                        (a) lazy, provideContextProvider);
        this.provideHandlerProvider =
                HaloModule_ProvideHandlerFactory.create(builder.haloModule);
        this.statusMembersInjector =
                Status_MembersInjector.create((a) lazy, provideUxEventBusProvider, provideHandlerProvider);
        this.statusProvider =
                Status_Factory.create(statusMembersInjector, provideContextProvider);
        this.agentMembersInjector =
                Agent_MembersInjector.create(
                        (a) lazy,
                        sessionControlHaloProvider,
                        decisionHaloProvider,
                        cancelSessionHaloProvider,
                        pausedSessionHaloProvider,
                        agentVideoHolderProvider,
                        connectingAnimatedHaloViewProvider,
                        statusProvider,
                        provideUxEventBusProvider);
        this.agentProvider =
                Agent_Factory.create(agentMembersInjector, provideContextProvider);
        this.provideHaloActivitySourceProvider =
                HaloActivityModule_ProvideHaloActivitySourceFactory.create(
                        builder.haloActivityModule);
        this.provideScaleManagerProvider =
                m.b.c.a(HaloModule_ProvideScaleManagerFactory.create(builder.haloModule));
        this.agentControllerMembersInjector =
                AgentController_MembersInjector.create(provideUxEventBusProvider,
                        agentProvider,
                        provideHaloActivitySourceProvider,
                        provideScaleManagerProvider);
    }

    @Override
    public AgentController inject(AgentController agentController) {
        agentControllerMembersInjector.injectMembers(agentController);
        return agentController;
    }

    public static final class Builder {
        public HaloActivityModule haloActivityModule;
        public HaloModule haloModule;

        private Builder() {
        }

        public HaloComponent build() {
            if (haloActivityModule == null) {
                this.haloActivityModule = new HaloActivityModule();
            }
            if (haloModule == null) {
                throw new IllegalStateException("haloModule must be set");
            }
            return new DaggerHaloComponent(this);
        }

        public Builder haloActivityModule(HaloActivityModule haloActivityModule) {
            if (haloActivityModule == null) {
                throw new NullPointerException("haloActivityModule");
            }
            this.haloActivityModule = haloActivityModule;
            return this;
        }

        public Builder haloModule(HaloModule haloModule) {
            if (haloModule == null) {
                throw new NullPointerException("haloModule");
            }
            this.haloModule = haloModule;
            return this;
        }
    }
}
