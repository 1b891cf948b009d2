package com.ixmemex.ui.qr.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.di.component.AppComponent;
import stubs.device.QrCamera;

/**
 * Reads a bill's barcode for the pay bills form (request 400; extra "source", the biller): the camera's
 * reading comes back as "account_number" with RESULT_OK, and back cancels.
 */
public class BarcodeScannerActivity extends BaseActivity {

    public ActivityNavigator navigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppComponent.ActivityComponentImpl component =
                (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        appConfig = component.appComponent.appConfigProvider.get();
        navigator = component.appComponent.activityNavigatorProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        setToolbarTitle(R.string.barcode_scan_title);
        setHomeButtonVisible(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        QrCamera.start(this::onCodeRead);
    }

    @Override
    protected void onPause() {
        QrCamera.stop();
        super.onPause();
    }

    /** A bill's barcode holds its account number, with the spaces some billers print between groups. */
    public void onCodeRead(String payload) {
        setResult(RESULT_OK, new Intent().putExtra("account_number", payload.replaceAll("\\s", ""))
                .putExtra("source", getIntent().getStringExtra("source")));
        finish();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        navigator.trackInteraction(this);
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.PAY_BILLS;
    }
}
