package com.ixmemex.ui.qr.view.activity.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.qr.view.fragment.impl.RequestMoneyInterstitialFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;
import stubs.device.QrCamera;

/**
 * The QR scanner (started with "action" "scan"): the camera reads a code, and its payload, an app
 * link or a web page, goes to the home screen, which opens what it names. For a money request
 * ("action" "request_money") the request-money interstitial shows first; OK goes on to the scanner.
 */
public class QRActivity extends BaseActivity
        implements RequestMoneyInterstitialFragment.RequestMoneyInterstitialListener {

    public ActivityNavigator navigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppComponent.ActivityComponentImpl component =
                (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        appConfig = component.appComponent.appConfigProvider.get();
        navigator = component.appComponent.activityNavigatorProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        setToolbarTitle(R.string.qr_scan_title);
        setHomeButtonVisible(true);
        if (savedInstanceState == null && "request_money".equals(getIntent().getStringExtra("action"))) {
            ImageLoader.replaceFragment(this, R.id.qr_container, new RequestMoneyInterstitialFragment());
        }
    }

    @Override
    public void onOkClicked() {
        // Explained: from now on the screen is the scanner, also when it comes back.
        getIntent().putExtra("action", "scan");
        getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager()
                .findFragmentById(R.id.qr_container)).commit();
        QrCamera.start(this::onCodeRead);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ("scan".equals(getIntent().getStringExtra("action"))) {
            QrCamera.start(this::onCodeRead);
        }
    }

    @Override
    protected void onPause() {
        QrCamera.stop();
        super.onPause();
    }

    /** Home opens the payload as it opens any link it is started with. */
    public void onCodeRead(String payload) {
        Intent intent = new Intent(this, DashboardActivity.class)
                .setData(Uri.parse(payload.trim()))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        navigator.trackInteraction(this);
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.P2M;
    }
}
