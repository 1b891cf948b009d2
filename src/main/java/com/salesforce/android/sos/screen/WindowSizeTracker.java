/*
 * Measures the visible display frame of the foreground activity's window and publishes its size,
 * top offset and left offset as ScreenEvent.WindowSizeChanged on the event bus. A measurement runs
 * at construction, on activity resume and on orientation change through bus events. It also runs
 * on window attribute and system UI visibility changes, through a WindowCallback wrapper that is
 * attached when an activity starts and removed when it stops or on teardown. The top offset is the
 * status bar height learned from the first measurement taken while the bar is visible. It is
 * zeroed when the bar is hidden or the window sits low on the screen in a split. The bus must be
 * injected and setup called before any events flow.
 */
package com.salesforce.android.sos.screen;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.util.Size;

import de.greenrobot.event.EventBus;

/**
 * Tracks the available window size that we have to render inside of.
 */
public class WindowSizeTracker implements Component, WindowSizeSource,
        WindowCallback.OnWindowAttributesChangedListener {

    /**
     * Fraction of the window's bottom edge (top + height) that rect.top may reach and still count
     * as a status bar above the window. It is shared by getNotificationBarHeight and
     * isWindowOnBottomInMultiWindow.
     */
    public static final float NOTIFICATION_BAR_HEIGHT_THRESHOLD = 0.10F;

    public EventBus mBus;
    public ActivitySource mActivitySource;

    public Size mWindowSize;
    public int mTopOffset;
    public int mLeftOffset;
    /**
     * Learned once: it stays 0 until a measurement with a visible bar yields a positive top, then
     * keeps that value, because getNotificationBarHeight returns 0 as soon as this is non-zero.
     */
    public int mNotificationBarHeight;
    public boolean mIsBottomNotificationBar;

    public WindowSizeTracker(Resources resources, ActivitySource activitySource) {
        // This runs before member injection, so mBus is still null and the first size is stored
        // without posting an event. A null foreground activity means nothing is measured yet.
        setWindowSize(activitySource.getForegroundActivity());
        mIsBottomNotificationBar = isBottomNotificationBar(resources);
    }

    public void attachWindowListener(@Nullable Window window) {
        // Skipping windows whose callback is already a WindowCallback stops the same window from
        // being wrapped twice, for example on a second Start for the same activity.
        if (window != null && !(window.getCallback() instanceof WindowCallback)) {
            WindowCallback windowCallback = WindowCallback.create(window);
            windowCallback.setOnWindowAttributesChangedListener(this);
        }
    }

    public void detachWindowListener(@Nullable Window window) {
        if (window == null) {
            return;
        }
        Window.Callback callback = window.getCallback();
        if (callback != null && callback instanceof WindowCallback) {
            // Puts back the callback the wrapper holds as its parent, undoing
            // attachWindowListener; a window with any other callback is left as it is.
            callback = ((WindowCallback) callback).getParentWindowCallback();
            window.setCallback(callback);
        }
    }

    @Override
    public int getLeftOffset() {
        return mLeftOffset;
    }

    public int getNotificationBarHeight(Rect rect, boolean isNotificationBarVisible) {
        int height = rect.height();
        int top = rect.top;
        int notificationBarHeight = 0;
        // Example: top 72 and height 1848 give a threshold of 0.10 * 1920 = 192, so 72 is
        // returned. Top 1000 and height 900 give a threshold of 190, so 0 is returned, because
        // such a window starts well below any bar.
        if (mNotificationBarHeight == 0 && isNotificationBarVisible) {
            float heightThreshold = NOTIFICATION_BAR_HEIGHT_THRESHOLD * (top + height);
            if (top <= heightThreshold) {
                notificationBarHeight = top;
            }
        }
        return notificationBarHeight;
    }

    @Override
    public int getTopOffset() {
        return mTopOffset;
    }

    public Rect getWindowRectangle(@NonNull Window window) {
        Rect windowRectangle = RectCompat.createNew();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(windowRectangle);
        return windowRectangle;
    }

    @Override
    public Size getWindowSize() {
        return mWindowSize;
    }

    public boolean isBottomNotificationBar(Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Converts pixels to dp, e.g. 1280 x 800 px at density 1.0 is 1280 x 800 dp, which passes
        // the 600 dp test on both sides.
        float heightDp = displayMetrics.heightPixels / displayMetrics.density;
        float widthDp = displayMetrics.widthPixels / displayMetrics.density;
        boolean isLargeScreen = heightDp >= 600 && widthDp >= 600;
        boolean isJellyBeanOrEarlier = Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN;

        // True only for large screens on API 16 or lower; isNotificationBarVisible then treats the
        // bar as not being at the top.
        return isLargeScreen && isJellyBeanOrEarlier;
    }

    public boolean isNotificationBarVisible(@Nullable Window window) {
        return !isWindowFullScreen(window) && !mIsBottomNotificationBar;
    }

    public boolean isWindowFullScreen(@Nullable Window window) {
        if (window == null) {
            return false;
        }

        int window_flags = window.getAttributes().flags;
        // Either the window flag or the system UI fullscreen flag counts as fullscreen; a null
        // window is treated as not fullscreen.
        boolean isFullscreenFlag = (window_flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;

        int visibility_flags = window.getDecorView().getSystemUiVisibility();
        boolean isImmersiveFullscreen =  (visibility_flags & View.SYSTEM_UI_FLAG_FULLSCREEN) !=0;

        return isFullscreenFlag || isImmersiveFullscreen;
    }

    public boolean isWindowOnBottomInMultiWindow(Rect rect) {
        int height = rect.height();
        int top = rect.top;
        // Example: top 1000 and height 900 give 1000 > 190, so the window is taken as the lower
        // one in a split and gets no top offset.
        return top > NOTIFICATION_BAR_HEIGHT_THRESHOLD * (top + height);
    }

    public void onEvent(ActivityEvent.Start event) {
        Activity activity = event.getActivity();
        if (activity != null) {
            // Wraps each started activity's window so that later resizes are seen without waiting
            // for a resume.
            attachWindowListener(activity.getWindow());
        }
    }

    @Override
    public void onSystemUiVisibilityChanged(Window window, int visibility) {
        if (window != null) {
            setWindowSize(window);
        }
    }

    @Override
    public void onWindowAttributesChanged(Window window, WindowManager.LayoutParams attrs) {
        if (window != null) {
            setWindowSize(window);
        }
    }

    public void setWindowSize(@Nullable Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            setWindowSize(activity.getWindow());
        }
    }

    @Override
    public void setup() {
        // The bus must be injected first; registering here is what lets the onEvent handlers
        // receive ActivityEvent and ScreenEvent posts.
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
        // Only the foreground activity's window is unwrapped here; windows of other activities are
        // unwrapped by their own Stop events.
        Activity activity = mActivitySource.getForegroundActivity();
        if (activity != null) {
            detachWindowListener(activity.getWindow());
        }
    }

    public void onEvent(ActivityEvent.Resume event) {
        setWindowSize(event.getActivity());
    }

    public void setWindowSize(@NonNull Window window) {
        Rect rectangle = getWindowRectangle(window);
        boolean isNotification = isNotificationBarVisible(window);

        // the bar height is only remembered the first time it is measured while visible
        int barHeight = getNotificationBarHeight(rectangle, isNotification);
        if (barHeight > 0) {
            mNotificationBarHeight = barHeight;
        }
        // Passes the remembered height rather than this measurement's value, so a measurement
        // taken with the bar hidden still carries the learned height. The overload below then
        // decides whether to apply it.
        setWindowSize(rectangle, mNotificationBarHeight, isNotification);
    }

    public void onEvent(ActivityEvent.Stop event) {
        Activity activity = event.getActivity();
        if (activity != null) {
            detachWindowListener(activity.getWindow());
        }
    }

    public void onEvent(ScreenEvent.OrientationChange event) {
        setWindowSize(mActivitySource.getForegroundActivity());
    }

    public void setWindowSize(@NonNull Rect windowRectangle, int topOffset, boolean isBarVisible) {
        Size size = Size.create(windowRectangle.width(), windowRectangle.height());
        // The offset is 0 when the bar is hidden or the window sits low in a split; otherwise it
        // is the learned bar height.
        int top = isWindowOnBottomInMultiWindow(windowRectangle) || !isBarVisible ? 0 : topOffset;
        int left = windowRectangle.left;

        // Posting only on a change keeps repeated callbacks with the same frame from flooding the
        // bus.
        if (!size.equals(mWindowSize) || mTopOffset != top || mLeftOffset != left) {
            mWindowSize = size;
            mTopOffset = top;
            mLeftOffset = left;

            // Null while the constructor runs, so the initial measurement is stored without an
            // event.
            if (mBus != null) {
                mBus.post(new ScreenEvent.WindowSizeChanged(mWindowSize, mTopOffset, mLeftOffset));
            }
        }
    }
}
