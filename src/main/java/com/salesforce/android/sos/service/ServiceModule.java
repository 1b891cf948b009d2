/*
 * Supplies service-level dependencies built from the SosService, options and configuration given
 * at construction. The service instance itself is returned as the Context, the Injector and the
 * SosService. Resources, window manager, shared preferences and typeface are derived from that
 * context. The Handler, event bus and AV provider are built anew on each call.
 */
package com.salesforce.android.sos.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.client.VersionInformation;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.provider.opentok.OTProvider;

import shared.support.android.service.common.ui.util.system.notification.NotificationHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusBuilder;

public class ServiceModule {

    public SosService mSosService;
    public SosOptions mOptions;
    public SosConfiguration mConfiguration;

    public ServiceModule(SosService sosService, SosOptions options, SosConfiguration configuration) {
        mSosService = sosService;
        mOptions = options;
        mConfiguration = configuration;
    }

    public SosConfiguration provideConfiguration() {
        return mConfiguration;
    }

    public Context provideContext() {
        return mSosService;
    }

    public int provideDeviceSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public Handler provideHandler() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread.
        return new Handler();
    }

    public Injector provideInjector() {
        return mSosService;
    }

    public NotificationHelper provideNotificationManager(Context context) {
        return new e.l.a.a.a.e.d.a.d.d(context);
    }

    public SosOptions provideOptions() {
        return mOptions;
    }

    public SosService provideService() {
        return mSosService;
    }

    public SharedPreferences provideSharedPreferences(Context context) {
        // A private preferences file named "sos_state", opened from the supplied context.
        return context.getSharedPreferences("sos_state",Context.MODE_PRIVATE);
    }

    public Typeface provideTypeface(Context context, SosConfiguration config) {
        // Without a configured asset font the platform default is used; otherwise the configured
        // path is loaded from the app's assets.
        if (config.getAssetTtf() == null) {
            return Typeface.DEFAULT;
        }
        return Typeface.createFromAsset(context.getAssets(), config.getAssetTtf());
    }

    public VersionInformation provideVersionInfo() {
        return mSosService.getVersionInfo();
    }

    public WindowManager provideWindowManager(Context context) {
        return  (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public Resources providesResources(Context context) {
        return context.getResources();
    }

    // ==== Injection Providers ====

    public EventBus provideBus() {
        // Modify it so that exceptions in event listeners will not be swallowed.
        EventBusBuilder builder = EventBus.builder();
        // Events posted with no subscriber are neither re-posted as NoSubscriberEvent nor logged.
        builder.sendNoSubscriberEvent(false);
        builder.logNoSubscriberMessages(false);
        builder.throwSubscriberException(true);
        return builder.build();
    }

    public AVProvider provideAVProvider() {
        return new OTProvider();
    }
}
