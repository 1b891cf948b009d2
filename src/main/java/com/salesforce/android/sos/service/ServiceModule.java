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

import e.l.a.a.a.e.d.a.d.b;

import n.a.a.c;
import n.a.a.d;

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
        return new Handler();
    }

    public Injector provideInjector() {
        return mSosService;
    }

    public b provideNotificationManager(Context context) {
        return new e.l.a.a.a.e.d.a.d.d(context);
    }

    public SosOptions provideOptions() {
        return mOptions;
    }

    public SosService provideService() {
        return mSosService;
    }

    public SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("sos_state",Context.MODE_PRIVATE);
    }

    public Typeface provideTypeface(Context context, SosConfiguration config) {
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

    public c provideBus() {
        // Modify it so that exceptions in event listeners will not be swallowed.
        d builder = c.b();
        builder.d = false;
        builder.b = false;
        builder.e = true;
        return new c(builder);
    }

    public AVProvider provideAVProvider() {
        return new OTProvider();
    }
}
