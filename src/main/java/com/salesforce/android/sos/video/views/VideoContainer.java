package com.salesforce.android.sos.video.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.util.Size;
import com.salesforce.android.sos.video.VideoSurface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A container that holds the video surface for displaying sent/received video.
 * <p>
 * This is also responsible for the mute framework on the video stream(s)
 */
@SuppressLint("ViewConstructor")
public class VideoContainer extends FrameLayout {

    /**
     * Defines whether the view is {@link #SHRUNK} or {@link #EXPANDED}
     */
    @IntDef({EXPANDED, SHRUNK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {}

    /**
     * Container fills its parent
     */
    public static final int EXPANDED = 0;
    /**
     * Container is reduced to the shrunk size
     */
    public static final int SHRUNK = 1;

    @Nullable
    public VideoSurface mVideoSurface;
    @Nullable
    public Size mShrunkSize;
    /**
     * This is the size that the view container is measured at. It also changes on rotation.
     */
    @Nullable
    public Size mContainerSize;
    /** Overlay to display when the input source is muted */
    public SosVideoContainerStatus mVideoSourceMuted;


    /** Show if torch is on */
    @Nullable
    public SosVideoContainerStatus mTorchOverlay;

    public int mViewState = EXPANDED;

    public boolean mIsSupposedToShrink = false;

    @Nullable
    public OnMeasureListener mOnMeasureListener;

    public VideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }

        addMutedView();

        if (getId() == R.id.sos_video_camera) {
            // Only display the torch overlay if this is the camera.
            addTorchOverlayView();
        }
    }

    /**
     * Add a static "muted" overlay view to the video container
     */
    public void addMutedView() {
        mVideoSourceMuted = (SosVideoContainerStatus) LayoutInflater.from(getContext())
                .inflate(R.layout.sos_video_container_muted, this, false);
        mVideoSourceMuted.setVisibility(View.INVISIBLE);
        addView(mVideoSourceMuted, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
    }

    /**
     * Add a view to display torch overlay when it is on
     */
    public void addTorchOverlayView() {
        mTorchOverlay = (SosVideoContainerStatus) LayoutInflater.from(getContext())
                .inflate(R.layout.sos_video_container_torch, this, false);
        mTorchOverlay.setVisibility(View.INVISIBLE);
        addView(mTorchOverlay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
    }

    /**
     * Returns the {@link Size} the container was last measured with.
     */
    @Nullable
    public Size getContainerSize() {
        return mContainerSize;
    }

    /**
     * Returns the listener attached to this view.
     */
    @Nullable
    public OnMeasureListener getOnMeasureListener() {
        return mOnMeasureListener;
    }

    /**
     * Returns the current {@link VideoSurface} attached to the container
     */
    @Nullable
    public VideoSurface getVideoSurface() {
        return mVideoSurface;
    }

    /**
     * Returns SHRUNK or EXPANDED based upon whether the container is shrunk or not
     *
     * @return Constant representing current display view state
     */
    @ViewState
    public int getViewState() {
        return mViewState;
    }


    public void hideTorchOverlay() {
        if (mTorchOverlay != null) {
            mTorchOverlay.hide();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mContainerSize = Size.create(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));

        Size sourceFrameSize = mVideoSurface != null ? mVideoSurface.getSourceFrameSize() : null;
        if (mOnMeasureListener != null && sourceFrameSize != null) {
            mOnMeasureListener.onVideoContainerMeasured(this, sourceFrameSize);
        }

        if (mIsSupposedToShrink) {
            shrink();
            mIsSupposedToShrink = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Convenience for setting layout and video size to expanded state
     */
    public void expand() {
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        mViewState = EXPANDED;
    }

    /**
     * Sets the height and width for the video on shrink.
     */
    public void setShrunkSize(@Nullable Size shrunkSize) {
        mShrunkSize = shrunkSize;
    }

    /**
     * Sets the listener for when this view is measured.
     */
    public void setOnMeasureListener(@Nullable OnMeasureListener onMeasureListener) {
        mOnMeasureListener = onMeasureListener;
    }

    /**
     * Attaches a {@link VideoSurface} with width and height that this container will shrink to when supposed to.
     */
    public void setVideoSurface(@NonNull VideoSurface videoSurface, @NonNull Size shrunkSize) {
        if (videoSurface.asView().getParent() != null) {
            ((ViewGroup) videoSurface.asView().getParent()).removeView(videoSurface.asView());
        }
        addView(videoSurface.asView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        this.mVideoSurface = videoSurface;

        mShrunkSize = shrunkSize;

        // Keep the static overlays above the video surface
        mVideoSourceMuted.bringToFront();
        if (mTorchOverlay != null) {
            mTorchOverlay.bringToFront();
        }
    }

    public void showTorchOverlay() {
        if (mTorchOverlay != null) {
            mTorchOverlay.show();
        }
    }

    /**
     * A convenience setting of the layout params for the shrunk state
     */
    public void shrink() {
        if (mShrunkSize == null) {
            return;
        }
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(mShrunkSize.getWidth(),
                mShrunkSize.getHeight());
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        containerParams.addRule(RelativeLayout.ABOVE, R.id.sos_video_dock);
        containerParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.sos_video_screen_margin);
        containerParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.sos_video_screen_margin);
        setLayoutParams(containerParams);
        mViewState = SHRUNK;
    }

    /**
     * Called when the images are muted at the source.
     */
    public void sourceMuted() {
        mVideoSourceMuted.show();
    }

    /**
     * Called when the images are unmuted.
     */
    public void sourceUnmuted() {
        mVideoSourceMuted.hide();
    }

    /**
     * Implement to listen for when the width and height change
     */
    public interface OnMeasureListener {
        /**
         * @param videoContainer A reference to the object actually being measured
         * @param contents       This size does not indicate the measurement of the video container, but instead is
         *                      the
         *                       data size of the contents attached
         */
        void onVideoContainerMeasured(VideoContainer videoContainer, @NonNull Size contents);
    }
}
