/*
 * Adds one view as a window through the window manager of an activity's decor view. If the decor
 * view already has a window token, this happens at once. Otherwise it happens when the decor view
 * is next attached, using the saved layout params. Only the latest decor view is watched, held
 * weakly, and detach removes both the added view and any pending listener.
 */
package com.salesforce.android.sos.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Attaches and detaches a view from an activity's window, waiting for the window to be attached if needed.
 */
public class ViewAttacher implements View.OnAttachStateChangeListener {
    @NonNull public final View mView;
    @Nullable public WindowManager.LayoutParams mLayoutParams;
    /**
     * Held weakly so a pending wait does not keep a decor view alive; it is reset to an empty
     * reference when the listener is removed.
     */
    @NonNull public WeakReference<View> mTarget = new WeakReference<>(null);

    public ViewAttacher(@NonNull View view) {
        mView = view;
    }

    private void addAttachListener(View view) {
        mTarget = new WeakReference<>(view);
        view.addOnAttachStateChangeListener(this);
    }

    private void doAttach(View token, WindowManager.LayoutParams layoutParams) {
        // Detaching first removes the view if it already has a parent, so a second attach moves it
        // instead of adding it twice.
        detach();
        getWindowManager(token).addView(mView, layoutParams);
    }

    private WindowManager getWindowManager(View token) {
        Context context = token.getContext();
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private void removeAttachListener() {
        View view = mTarget.get();
        if (view != null) {
            view.removeOnAttachStateChangeListener(this);
            mTarget = new WeakReference<>(null);
        }
    }

    public void attachTo(@NonNull Activity activity, WindowManager.LayoutParams layoutParams) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView.getWindowToken() != null) {
            doAttach(decorView, layoutParams);
        } else {
            // Saved for onViewAttachedToWindow. Any earlier pending decor view is dropped next, so
            // only the latest attachTo request is kept.
            mLayoutParams = layoutParams;
            removeAttachListener();
            addAttachListener(decorView);
        }
    }

    public void detach() {
        if (mView.getParent() != null) {
            getWindowManager(mView).removeViewImmediate(mView);
        }

        removeAttachListener();
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The decor view that just got a window serves as the token. doAttach's call to detach
        // also removes this listener, so the attach happens only once.
        doAttach(view, mLayoutParams);
        removeAttachListener();
    }

    /**
     * Does nothing, we're only listening for that first attach.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        // No-op
    }
}
