/*
 * OpenGL ES 2.0 texture view for agent video, created transparent, that redraws only on request
 * once a renderer is set.
 */
package com.salesforce.android.sos.video.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.salesforce.android.sos.ui.agent.GLTextureView;
import com.salesforce.android.sos.util.Size;
import com.salesforce.android.sos.video.VideoSurface;

@SuppressLint("ViewConstructor")
public class AgentVideoSurface extends GLTextureView implements VideoSurface {
	/**
	 * Null until setSourceFrameSize is called.
	 */
	public Size mSourceFrameSize;

	public AgentVideoSurface(Context context) {
		super(context);
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8,8,8,8,16,8); // RGBA 8888, 16-bit depth, 8-bit stencil.
		setOpaque(false);
		// Non-opaque plus zero alpha keeps the view invisible until its alpha is raised.
		setAlpha(0.0F);
	}

	@Override
	public Size getSourceFrameSize() {
		return mSourceFrameSize;
	}

	/**
	 * Every renderer set also switches the view back to on-request drawing.
	 */
	@Override public void setRenderer(GLTextureView.Renderer renderer) {
		super.setRenderer(renderer);
		// Render mode 0: redraw only on request.
		setRenderMode(0);
	}

	public void setSourceFrameSize(Size sourceFrameSize) {
		mSourceFrameSize = sourceFrameSize;
	}

	@Override
	public View asView() {
		return this;
	}
}
