/*
 * Fills the five dependency fields of a RenderManager from one provider each: event bus, share
 * type, GL renderer, agent video surface and handler. RenderManager_Factory calls it right after
 * construction, and RenderManager.setup uses these fields without checking them.
 */
package com.salesforce.android.sos.ui;

import javax.inject.Provider;

import android.os.Handler;

import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.ui.agent.GLRenderer;
import com.salesforce.android.sos.video.views.AgentVideoSurface;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class RenderManager_MembersInjector implements MembersInjector<RenderManager> {
    public final Provider<EventBus> mBusProvider;
    public final Provider<ShareType> mShareTypeProvider;
    public final Provider<GLRenderer> mGLRendererProvider;
    public final Provider<AgentVideoSurface> mAgentVideoSurfaceProvider;
    public final Provider<Handler> mHandlerProvider;

    public RenderManager_MembersInjector(
            Provider<EventBus> mBusProvider,
            Provider<ShareType> mShareTypeProvider,
            Provider<GLRenderer> mGLRendererProvider,
            Provider<AgentVideoSurface> mAgentVideoSurfaceProvider,
            Provider<Handler> mHandlerProvider) {
        this.mBusProvider = mBusProvider;
        this.mShareTypeProvider = mShareTypeProvider;
        this.mGLRendererProvider = mGLRendererProvider;
        this.mAgentVideoSurfaceProvider = mAgentVideoSurfaceProvider;
        this.mHandlerProvider = mHandlerProvider;
    }

    @Override
    public void injectMembers(RenderManager instance) {
        // A null target fails with NullPointerException before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each value is fetched from its provider when injection runs. Whether two RenderManager
        // instances share a bus or renderer depends on the provider, not on this class.
        instance.mBus = mBusProvider.get();
        instance.mShareType = mShareTypeProvider.get();
        instance.mGLRenderer = mGLRendererProvider.get();
        instance.mAgentVideoSurface = mAgentVideoSurfaceProvider.get();
        instance.mHandler = mHandlerProvider.get();
    }

    /**
     * Only stores the five providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<RenderManager> create(
            Provider<EventBus> mBusProvider,
            Provider<ShareType> mShareTypeProvider,
            Provider<GLRenderer> mGLRendererProvider,
            Provider<AgentVideoSurface> mAgentVideoSurfaceProvider,
            Provider<Handler> mHandlerProvider) {
        return new RenderManager_MembersInjector(
                mBusProvider,
                mShareTypeProvider,
                mGLRendererProvider,
                mAgentVideoSurfaceProvider,
                mHandlerProvider);
    }
}
