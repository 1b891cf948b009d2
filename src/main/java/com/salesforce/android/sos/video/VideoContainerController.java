package com.salesforce.android.sos.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.util.Size;
import com.salesforce.android.sos.video.views.VideoContainer;

/**
 * Helper controller to handle managing {@link VideoContainer} views for the top level
 * Camera and Agent video.
 */
public class VideoContainerController {

    @Nullable
    public VideoContainer mAgentVideoContainer;

    @Nullable
    public VideoContainer mCameraVideoContainer;

    public void add(VideoContainer videoContainer) {

        if (videoContainer.getId() == R.id.sos_video_camera && mAgentVideoContainer == null) {

            // Camera is the first thing we are adding. Set it full screen.
            mCameraVideoContainer = videoContainer;
            mCameraVideoContainer.expand();

        } else if (videoContainer.getId() == R.id.sos_video_agent) {

            // Since we are adding the agent - now shrink the camera
            if (mCameraVideoContainer != null) {

                // Make Camera Video micro and fix accessibility
                mCameraVideoContainer.shrink();
                setContentDescription(mCameraVideoContainer, R.string.sos_video_expand_camera_video);
                mCameraVideoContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                // Switch the reference over to agent storage
                mAgentVideoContainer = videoContainer;
                mAgentVideoContainer.expand();
            }
        }
    }

    public void clear() {
        mCameraVideoContainer = null;
        mAgentVideoContainer = null;
    }

    @Nullable
    public VideoContainer getAgentVideoContainer() {
        return mAgentVideoContainer;
    }

    @Nullable
    public VideoContainer getCameraVideoContainer() {
        return mCameraVideoContainer;
    }

    @Nullable
    public VideoContainer getFullScreenView() {
        // View state 0: expanded
        return getVideoContainer(0);
    }

    @Nullable
    public VideoContainer getMicroView() {
        // View state 1: shrunk
        return getVideoContainer(1);
    }

    public void setMicroViewSize(Size size) {

        if (mAgentVideoContainer != null) {
            mAgentVideoContainer.setShrunkSize(size);
        }

        if (mCameraVideoContainer != null) {
            mCameraVideoContainer.setShrunkSize(size);
        }

        final VideoContainer microView = getMicroView();
        if (microView != null) {
            microView.shrink();
        }
    }

    public void swapContainers() {

        // View state 1 is shrunk, 0 is expanded
        final VideoContainer shrinkView = getVideoContainer(1);
        final VideoContainer expandedView = getVideoContainer(0);

        // Guard against missing views.
        if (shrinkView == null || expandedView == null
            || mAgentVideoContainer == null || mCameraVideoContainer == null) {
            return;
        }

        // ------------------------------------
        // Preparation:
        //
        // Collect translation info
        // ------------------------------------
        final float shrinkViewTransY = shrinkView.getTranslationY();
        final float shrinkViewTransX = shrinkView.getTranslationX();

        // ------------------------------------
        // Swap translation, toggle sizes
        // ------------------------------------
        expandedView.shrink();
        shrinkView.expand();

        // Copy translation and swap
        expandedView.setTranslationY(shrinkViewTransY);
        expandedView.setTranslationX(shrinkViewTransX);

        shrinkView.setTranslationY(0);
        shrinkView.setTranslationX(0);

        // ------------------------------------
        // Now fix accessibility for everyone.
        // ------------------------------------
        if (mCameraVideoContainer.getViewState() == 1) {

            // Shrunk container needs a content description so the use knows what to expand
            setContentDescription(mCameraVideoContainer, R.string.sos_video_expand_camera_video);
            mCameraVideoContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // Expanded container should have it's content description wiped
            clearContentDescription(mAgentVideoContainer);
            mAgentVideoContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else if (mAgentVideoContainer.getViewState() == 1) {

            // Shrunk container needs a content description so the use knows what to expand
            setContentDescription(mAgentVideoContainer, R.string.sos_video_expand_agent_video);
            mAgentVideoContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // Expanded container should have it's content description wiped
            clearContentDescription(mCameraVideoContainer);
            mCameraVideoContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    @Nullable
    private VideoContainer getVideoContainer(int state) {
        if (mCameraVideoContainer != null && mCameraVideoContainer.getViewState() == state) {
            return mCameraVideoContainer;
        } else if (mAgentVideoContainer != null && mAgentVideoContainer.getViewState() == state) {
            return mAgentVideoContainer;
        }
        return null;
    }

    private void clearContentDescription(@NonNull final VideoContainer container) {
        container.setContentDescription("");
        container.setClickable(false);
    }

    private void setContentDescription(@NonNull final VideoContainer container,
                                       @StringRes int descriptionResId) {
        container.setContentDescription(container.getResources().getString(descriptionResId));
        container.setClickable(true);
    }
}
