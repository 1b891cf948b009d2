/*
 * Runs the permission step of the session: a lifecycle change to PERMISSION_CHECK on Android M or
 * later starts SosPermissionsDialog, whose Create event injects and records it, and whose Destroy
 * event posts PermissionsGranted when every initial permission is held, or Cancelled when the
 * dialog reported an abort. Permission checks run against the tracked dialog, falling back to the
 * foreground activity, and explicit denials persist as a string set in shared preferences.
 * showPermissionDeniedAlert builds a single alert whose dismissal finishes the dialog and ends the
 * session. setup must register on the bus before any handler can run.
 */
package com.salesforce.android.sos.onboarding;

import de.greenrobot.event.EventBus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.service.Injector;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.tracker.ActivitySource;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.HashSet;
import java.util.Set;

/**
 * This manager class triggers the permissions dialog workflow, as well as handling the
 * permission workflow if there's an error.
 */
public class PermissionsManager implements Component, Permissions, SosPermissionsDialog.Listener {

    public static final a log = c.b(PermissionsManager.class);

    /**
     * Preference key for the set of permission names recorded by setPermissionDenied and read back
     * by isPermissionExplicitlyDenied.
     */
    public static final String DENIED_PERMISSIONS_SET_KEY = "com.salesforce.android.sos.PREFERENCE_DENIED_PERMISSION_SET";

    public Context mContext;
    public EventBus mBus;
    public Injector mInjector;
    public ActivitySource mActivitySource;
    public SharedPreferences mSharedPreferences;
    /**
     * Permissions isAllPermissionsGranted requires; it must be set before that method runs on M or
     * later, since it is iterated without a null check.
     */
    public Set<String> mInitialPermissions;

    /**
     * The running dialog, set on its Create event and cleared on a later state change or on its
     * Destroy event.
     */
    @Nullable public Activity mSosPermissionsDialog;
    /**
     * Once created it is kept, so showPermissionDeniedAlert builds and shows the alert at most
     * once per manager.
     */
    @Nullable public AlertDialog mPermissionsDeniedDialog;

    /**
     * Captured once at construction and open to tests, so a test can force either branch
     * regardless of the device's API level.
     */
    @VisibleForTesting public boolean mIsDeviceMarshmallowOrLater = isDeviceMarshmallowOrLater();
    /**
     * Consulted at destroy only when not all permissions are granted, so a full grant wins over an
     * abort.
     */
    public boolean mPermissionsAborted;

    private Intent getActivityStartIntent(Class<?> name) {
        final Intent intent = new Intent(mContext, name);
        // The NEW_TASK flag lets the start work when mContext is not an Activity context, where
        // Android requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        return intent;
    }

    /**
     * Returns null when no dialog is tracked and the activity source has no foreground activity;
     * each caller here handles that case.
     */
    private Activity getUsableActivity() {
        // Fall back to the foreground activity when the permissions dialog isn't showing
        return mSosPermissionsDialog == null ? mActivitySource.getForegroundActivity() : mSosPermissionsDialog;
    }

    private boolean isDeviceMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public boolean isAllPermissionsGranted() {
        // Below M, Android grants permissions at install time, so the check always passes.
        if (!mIsDeviceMarshmallowOrLater) {
            return true;
        }
        // Stops at the first missing permission; with RECORD_AUDIO granted and CAMERA not, the
        // result is false, and an empty set gives true.
        for (String permission : mInitialPermissions) {
            if (!isPermissionGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean isPermissionExplicitlyDenied(String permission) {
        Activity activity = getUsableActivity();
        // Explicit denial needs three things: the name was recorded through setPermissionDenied,
        // Android would show no rationale for it, and it is not granted now. For example, a
        // recorded CAMERA with no rationale and no grant gives true; once the user grants it in
        // settings, the result turns false.
        if (mIsDeviceMarshmallowOrLater && activity != null) {
            return mSharedPreferences.getStringSet(DENIED_PERMISSIONS_SET_KEY, new HashSet<String>()).contains(permission)
                    && !activity.shouldShowRequestPermissionRationale(permission)
                    && !isPermissionGranted(permission);
        }
        return false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isPermissionGranted(String permission) {
        Activity activity = getUsableActivity();
        // On M and later a missing usable activity counts as not granted, since there is nothing
        // to check against.
        if (mIsDeviceMarshmallowOrLater) {
            return activity != null
                    && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    @SuppressWarnings({"unused"})
    public void onEvent(LifecycleEvent.NewState event) {
        LifecycleState state = event.getState();
        // Below M the dialog is never started; the else branch then only finishes a tracked dialog
        // if one exists.
        if (state == LifecycleState.PERMISSION_CHECK && mIsDeviceMarshmallowOrLater) {
            ((b) log).a(2, "Showing the SOS Permissions dialog.");
            mContext.startActivity(getActivityStartIntent(SosPermissionsDialog.class));
        } else if (mSosPermissionsDialog != null) {
            // The field is cleared before finish, so the Destroy handler no longer matches this
            // activity and posts no event for it.
            final Activity toFinish = mSosPermissionsDialog;
            mSosPermissionsDialog = null;
            toFinish.finish();
        }
    }

    @Override
    public void permissionsAborted() {
        // Read only by the Destroy handler, and only when not all permissions are granted.
        mPermissionsAborted = true;
    }

    /**
     * Marks a provided permission as explicitly denied
     * @param permission The permission to mark
     */
    @Override
    public void setPermissionDenied(String permission) {
        // Copy the set, since the instance returned by the preferences must not be modified
        Set<String> deniedPermissions = new HashSet<>(
                mSharedPreferences.getStringSet(DENIED_PERMISSIONS_SET_KEY, new HashSet<String>()));
        // Adding a name already present leaves the set unchanged; apply writes to disk
        // asynchronously, while the in-memory preferences show the change at once.
        deniedPermissions.add(permission);
        mSharedPreferences.edit().putStringSet(DENIED_PERMISSIONS_SET_KEY, deniedPermissions).apply();
    }

    @Override
    public void setup() {
        mBus.register(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void showPermissionDeniedAlert() {
        final Activity usableActivity = getUsableActivity();
        // With no dialog and no foreground activity there is nothing to attach the alert to, so
        // the call does nothing.
        if (usableActivity == null) {
            return;
        }

        // A later call after the alert exists shows nothing new, even after it has been dismissed.
        if (mPermissionsDeniedDialog == null) {
            mPermissionsDeniedDialog = new AlertDialog.Builder(usableActivity, R.style.SosDialogTheme)
                    .setCancelable(false)
                    .setMessage(R.string.sos_permissions_denied_message)
                    .setPositiveButton(R.string.sos_permissions_denied_button_label, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissing here triggers the dismiss listener below, which is where
                            // the flow actually ends.
                            mPermissionsDeniedDialog.dismiss();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Because the alert is not cancelable, back presses do not dismiss it;
                            // once dismissed it finishes a still-tracked dialog and then ends the
                            // session.
                            if (mSosPermissionsDialog != null) {
                                mSosPermissionsDialog.finish();
                            }
                            Sos.endSession(false);
                        }
                    })
                    .create();
            mPermissionsDeniedDialog.show();
        }
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    @SuppressWarnings({"unused"})
    public void onEvent(ActivityEvent.Create event) {
        final Activity activity = event.getActivity();
        if (activity != null && activity instanceof SosPermissionsDialog) {
            // Injects the dialog before tracking it, so from here on permission checks run against
            // it instead of the foreground activity.
            mInjector.getServiceComponent().inject((SosPermissionsDialog) activity);
            mSosPermissionsDialog = activity;
        }
    }

    @SuppressWarnings({"unused"})
    public void onEvent(ActivityEvent.Destroy event) {
        Activity activity = event.getActivity();
        // Only the tracked dialog counts; if a state change already cleared the field, its
        // destruction posts nothing.
        if (activity != null && mSosPermissionsDialog == activity) {
            // Report whether all permissions were granted, or whether the user aborted.
            if (isAllPermissionsGranted()) {
                // A full grant is checked first, so it is reported even after an abort; when
                // neither holds, nothing is posted.
                mBus.post(new OnboardingEvent.PermissionsGranted());
            } else if (mPermissionsAborted) {
                mBus.post(new OnboardingEvent.Cancelled());
            }

            // Cleared only after the checks above, so isAllPermissionsGranted still tests against
            // this dialog rather than the foreground activity.
            mSosPermissionsDialog = null;
        }
    }
}
