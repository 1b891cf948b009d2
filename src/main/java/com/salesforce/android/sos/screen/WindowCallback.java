/*
 * The constructor does all the installing: it saves the window's current callback, registers for
 * decor-view visibility changes and puts itself in as the window callback. Every Window.Callback
 * method forwards to the saved callback when there is one. With no saved callback, boolean methods
 * return false and view or action-mode methods return null. Attribute changes reach the saved
 * callback before the optional listener, and visibility changes go only to the listener.
 */
package com.salesforce.android.sos.screen;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;

/**
 * Wraps the callback of a parent window and also listens to its decor view's
 * system UI visibility, relaying every call to the original callback and
 * reporting attribute and system UI visibility changes to a listener.
 */
public class WindowCallback implements Window.Callback, View.OnSystemUiVisibilityChangeListener {
    /**
     * A listener that is told about attribute and system UI visibility changes
     * of the parent window.
     */
    public interface OnWindowAttributesChangedListener {
        /**
         * Receives the parent window along with the new attributes, so one listener can tell which
         * wrapped window changed.
         */
        void onWindowAttributesChanged(Window parentWindow, WindowManager.LayoutParams attrs);
        /**
         * visibility is the flag set delivered by the decor view's system UI visibility callback.
         */
        void onSystemUiVisibilityChanged(Window parentWindow, int visibility);
    }

    public final Window mParentWindow;
    /**
     * Captured once at construction. It is null when the window had no callback, and then every
     * passthrough does nothing or returns false or null.
     */
    public final @Nullable Window.Callback mParentWindowCallback;
    /**
     * Can be changed at any time and may be null. While it is null, attribute changes go only to
     * the parent callback and visibility changes are dropped.
     */
    public @Nullable OnWindowAttributesChangedListener mOnWindowAttributesChangedListener;

    /**
     * Equivalent to the constructor: the returned object is already installed on the window.
     */
    public static WindowCallback create(Window parentWindow) {
        return new WindowCallback(parentWindow);
    }

    public WindowCallback(Window parentWindow) {
        mParentWindow = parentWindow;
        // Must be read before setCallback(this). Read afterward, it would return this object, and
        // each passthrough would call itself until the stack overflowed.
        mParentWindowCallback = parentWindow.getCallback();
        // A view holds a single listener of this kind, so this one replaces any listener set
        // earlier on the decor view.
        parentWindow.getDecorView().setOnSystemUiVisibilityChangeListener(this);
        // From this point on, the window routes every callback call through this object.
        parentWindow.setCallback(this);
    }

    /**
     * Pass null to stop reporting. Events that arrive while no listener is set are not queued.
     */
    public void setOnWindowAttributesChangedListener(@Nullable OnWindowAttributesChangedListener listener) {
        mOnWindowAttributesChangedListener = listener;
    }

    /**
     * Called any time that the parent window attributes change.
     *
     * The change is relayed to the parent callback before the listener is told.
     */
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // Dispatch first
        if (mParentWindowCallback != null) {
            // Runs before the listener, so a listener that throws cannot stop the parent callback
            // from seeing the change.
            mParentWindowCallback.onWindowAttributesChanged(attrs);
        }

        if (mOnWindowAttributesChangedListener != null) {
            mOnWindowAttributesChangedListener.onWindowAttributesChanged(mParentWindow, attrs);
        }
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // No parent dispatching
        if (mOnWindowAttributesChangedListener != null) {
            // This comes from the decor view listener, not from Window.Callback, so the parent has
            // no matching method to forward it to.
            mOnWindowAttributesChangedListener.onSystemUiVisibilityChanged(mParentWindow, visibility);
        }
    }

    //
    // Just parent passthroughs
    //

    /**
     * @return The callback the parent window had before this one replaced it.
     */
    public @Nullable Window.Callback getParentWindowCallback() {
        // Lets callers reach or restore the original callback. The field is final, so it never
        // changes after construction.
        return mParentWindowCallback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns false when there is no parent callback, which reports the key event as not
        // handled. The boolean passthroughs below follow the same rule.
        return mParentWindowCallback != null && mParentWindowCallback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return mParentWindowCallback != null && mParentWindowCallback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return mParentWindowCallback != null && mParentWindowCallback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return mParentWindowCallback != null && mParentWindowCallback.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return mParentWindowCallback != null && mParentWindowCallback.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return mParentWindowCallback != null && mParentWindowCallback.dispatchPopulateAccessibilityEvent(event);
    }

    @Nullable
    @Override
    public View onCreatePanelView(int featureId) {
        return mParentWindowCallback != null ? mParentWindowCallback.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return mParentWindowCallback != null && mParentWindowCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return mParentWindowCallback != null && mParentWindowCallback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return mParentWindowCallback != null && mParentWindowCallback.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return mParentWindowCallback != null && mParentWindowCallback.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mParentWindowCallback != null) {
            // Void callbacks are simply skipped when there is no parent callback.
            mParentWindowCallback.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (mParentWindowCallback != null) {
            mParentWindowCallback.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (mParentWindowCallback != null) {
            mParentWindowCallback.onDetachedFromWindow();
        }
    }

    @Override
    public void onContentChanged() {
        if (mParentWindowCallback != null) {
            mParentWindowCallback.onContentChanged();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (mParentWindowCallback != null) {
            mParentWindowCallback.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        // This older overload forwards on every API level.
        return mParentWindowCallback != null && mParentWindowCallback.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // The SearchEvent overload exists only from API level 23. On older versions this returns
        // false without calling the parent.
        return Build.VERSION.SDK_INT >= 23 && mParentWindowCallback != null && mParentWindowCallback.onSearchRequested(searchEvent);
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return mParentWindowCallback != null ? mParentWindowCallback.onWindowStartingActionMode(callback) : null;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Also gated on API level 23, where the typed overload was added. Below that level, or
        // with no parent callback, it returns null.
        return Build.VERSION.SDK_INT >= 23 && mParentWindowCallback != null ? mParentWindowCallback.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (mParentWindowCallback != null) {
            mParentWindowCallback.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (mParentWindowCallback != null) {
            mParentWindowCallback.onActionModeFinished(mode);
        }
    }
}
