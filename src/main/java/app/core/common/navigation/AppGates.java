package app.core.common.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.security.ProviderInstaller;

import java.util.function.Consumer;

import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * What the app checks as its screens come and go. Every screen coming back counts as a touch for
 * the session's idle timer, so a return after the timeout asks for the password again. The first
 * screen of a run also asks whether the app may be used at all: the security provider must be
 * current, the backend must not be under maintenance, and this version must not be too old. A
 * failed check puts its gate over the screen.
 */
public class AppGates implements Application.ActivityLifecycleCallbacks, ProviderInstaller.ProviderInstallListener {

    private static final String TAG = "AppGates";

    public final AppComponent appComponent;
    /** The screen in front, or null while none is. */
    public Activity resumed;
    /** A gate whose check answered while no screen was in front: it goes over the next one. */
    public Consumer<Activity> pendingGate;
    public boolean checked;

    public AppGates(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumed = activity;
        if (pendingGate != null) {
            Consumer<Activity> gate = pendingGate;
            pendingGate = null;
            appComponent.activityNavigatorProvider.get().trackInteraction(activity);
            gate.accept(activity);
            return;
        }
        appComponent.activityNavigatorProvider.get().trackInteraction(activity);
        if (!checked) {
            checked = true;
            check(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    /** Starts the first screen's checks; each answers on the main thread. */
    public void check(Activity activity) {
        ProviderInstaller.installIfNeededAsync(activity, this);

        ActivityNavigator navigator = appComponent.activityNavigatorProvider.get();
        // Maintenance first: an app that cannot reach its backend need not be updated yet.
        appComponent.appConfigProvider.get().refresh()
                .andThen(Single.defer(() -> appComponent.appConfigProvider.get().isUnderMaintenance()
                        ? Single.just(Gate.MAINTENANCE)
                        : appComponent.updateRepositoryProvider.get().isUpdateRequired()
                                .map(required -> required ? Gate.UPDATE : Gate.NONE)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gate -> {
                    if (gate == Gate.MAINTENANCE) {
                        show(navigator::showMaintenance);
                    } else if (gate == Gate.UPDATE) {
                        show(navigator::showForcedUpdate);
                    }
                }, throwable -> {
                    // Backend unreachable: the screens report that themselves as they call it.
                    Log.w(TAG, "could not check the backend's state", throwable);
                });
    }

    private enum Gate { NONE, MAINTENANCE, UPDATE }

    @Override
    public void onProviderInstalled() {
    }

    @Override
    public void onProviderInstallFailed(int errorCode, @Nullable Intent recoveryIntent) {
        // Play services that need an update (or to be turned on again) are the user's to fix. A
        // device without genuine Play services keeps the platform's own provider: there is nothing
        // to update there.
        if (errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED) {
            ActivityNavigator navigator = appComponent.activityNavigatorProvider.get();
            show(activity -> navigator.showSecurityProviderPrompt(activity, errorCode));
        } else {
            Log.w(TAG, "security provider not updated, Play services error " + errorCode);
        }
    }

    private void show(Consumer<Activity> gate) {
        if (resumed != null) {
            gate.accept(resumed);
        } else {
            pendingGate = pendingGate == null ? gate : pendingGate.andThen(gate);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
