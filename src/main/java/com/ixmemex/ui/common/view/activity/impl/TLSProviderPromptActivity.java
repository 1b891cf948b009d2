package com.ixmemex.ui.common.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.ixmemex.R;

import app.core.common.base.BaseActivity;

/**
 * Says that the app cannot reach its servers securely until Google Play services, which carry the
 * security provider for its TLS connections, are fixed, and offers Play services' own fix (update
 * or turn on). The prompt stays until the provider installs: back only sends the app to the
 * background.
 */
public class TLSProviderPromptActivity extends BaseActivity implements ProviderInstaller.ProviderInstallListener {

  /** The Play services error that the security provider failed with. */
  public static final String EXTRA_ERROR_CODE = "error_code";
  public static final int REQUEST_RESOLVE = 1;

  public TextView mTextViewTitle;
  public TextView mTextViewMessage;

  public int errorCode;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tls_provider_prompt);
    setToolbarVisible(false);

    errorCode = getIntent().getIntExtra(EXTRA_ERROR_CODE, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
    mTextViewTitle.setText(R.string.tls_provider_prompt_title);
    mTextViewMessage.setText(R.string.tls_provider_prompt_message);

    if (savedInstanceState == null) {
      showResolution();
    }
  }

  /** Play services' own dialog for the error: it leads to the store or to their settings. */
  public void showResolution() {
    GoogleApiAvailability.getInstance().showErrorDialogFragment(this, errorCode, REQUEST_RESOLVE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_RESOLVE) {
      // Whatever the user did, the provider tells whether it is fixed now.
      ProviderInstaller.installIfNeededAsync(this, this);
    }
  }

  @Override
  public void onProviderInstalled() {
    // The app can talk to its servers again: it starts over at its first screen.
    Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
    if (launch != null) {
      startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
    finish();
  }

  @Override
  public void onProviderInstallFailed(int errorCode, @Nullable Intent recoveryIntent) {
    this.errorCode = errorCode;
    showResolution();
  }

  @Override
  public void onBackPressed() {
    // Send the app to the background instead of leaving this screen.
    moveTaskToBack(true);
  }
}
