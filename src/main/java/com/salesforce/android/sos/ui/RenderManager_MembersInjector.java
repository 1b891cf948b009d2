package com.salesforce.android.sos.ui;

import android.os.Handler;

import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.ui.agent.GLRenderer;
import com.salesforce.android.sos.video.views.AgentVideoSurface;

import m.a;

import n.a.a.c;

public final class RenderManager_MembersInjector implements a<RenderManager> {
    public final r.a.a<c> mBusProvider;
    public final r.a.a<ShareType> mShareTypeProvider;
    public final r.a.a<GLRenderer> mGLRendererProvider;
    public final r.a.a<AgentVideoSurface> mAgentVideoSurfaceProvider;
    public final r.a.a<Handler> mHandlerProvider;

    public RenderManager_MembersInjector(
            r.a.a<c> mBusProvider,
            r.a.a<ShareType> mShareTypeProvider,
            r.a.a<GLRenderer> mGLRendererProvider,
            r.a.a<AgentVideoSurface> mAgentVideoSurfaceProvider,
            r.a.a<Handler> mHandlerProvider) {
        this.mBusProvider = mBusProvider;
        this.mShareTypeProvider = mShareTypeProvider;
        this.mGLRendererProvider = mGLRendererProvider;
        this.mAgentVideoSurfaceProvider = mAgentVideoSurfaceProvider;
        this.mHandlerProvider = mHandlerProvider;
    }

    @Override
    public void injectMembers(RenderManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mBus = mBusProvider.get();
        instance.mShareType = mShareTypeProvider.get();
        instance.mGLRenderer = mGLRendererProvider.get();
        instance.mAgentVideoSurface = mAgentVideoSurfaceProvider.get();
        instance.mHandler = mHandlerProvider.get();
    }

    public static a<RenderManager> create(
            r.a.a<c> mBusProvider,
            r.a.a<ShareType> mShareTypeProvider,
            r.a.a<GLRenderer> mGLRendererProvider,
            r.a.a<AgentVideoSurface> mAgentVideoSurfaceProvider,
            r.a.a<Handler> mHandlerProvider) {
        return new RenderManager_MembersInjector(
                mBusProvider,
                mShareTypeProvider,
                mGLRendererProvider,
                mAgentVideoSurfaceProvider,
                mHandlerProvider);
    }
}
