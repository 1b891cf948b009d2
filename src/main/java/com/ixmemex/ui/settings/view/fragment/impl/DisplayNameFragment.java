/*
 * Shows and edits the public display name setting. It reads a SettingsDisplayName from its
 * arguments, hands it to a presenter, and renders whatever the presenter requests through the
 * DisplayNameView callbacks. Switch changes flow to the presenter, while taps on the description
 * link and visibility results flow to the hosting activity. The presenter is attached in onCreate
 * and detached in onDestroy, so its view callbacks are valid only between those two calls.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.SettingsDisplayName;

import core.app.feature.settings.presenter.impl.DisplayNamePresenterImpl;
import core.app.feature.settings.presenter.DisplayNamePresenter;
import core.app.feature.settings.view.contract.DisplayNameView;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

public class DisplayNameFragment extends BaseFragment implements DisplayNameView, HtmlTextView.OnLinkClickListener {

  /**
   * Assigned by the view binding and nulled on unbind, so these are usable only while the view
   * exists.
   */
  @BindView(R.id.txt_desc) public HtmlTextView mDescriptionHtmlText;
  @BindView(R.id.ed_public_name) public TextInputEditText mPublicNameEditText;
  @BindView(R.id.switch_show_public_name) public SwitchCompat mShowPublicNameSwitch;

  /**
   * Contract the hosting activity must implement; onCreate casts the activity to it, so any other
   * activity fails with a ClassCastException.
   */
  public interface Host extends BaseView {
    void setPublicNameVisible(boolean isVisible);

    void onHelpLinkClicked();
  }

  public Host host;

  public DisplayNamePresenter presenter;

  /**
   * Stores the display name in the arguments so it survives the system recreating the fragment. A
   * null displayName is stored as is and later reaches the presenter as null.
   */
  public static DisplayNameFragment newInstance(SettingsDisplayName displayName) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("display_name", displayName);
    DisplayNameFragment fragment = new DisplayNameFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.host = (Host) getActivity();

    AppComponent.SettingsComponentImpl settingsComponent =
        (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
    analyticsTracker = settingsComponent.appComponent.analyticsTrackerProvider.get();
    // fail fast when the settings module is missing
    if (settingsComponent.module == null) {
      throw new NullPointerException();
    }
    DisplayNamePresenterImpl displayNamePresenter = new DisplayNamePresenterImpl();
    Preconditions.checkNotNull(displayNamePresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = displayNamePresenter;
    displayNamePresenter.attachView(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Arguments are absent only when the fragment was built without newInstance; in that case the
    // presenter never receives a display name.
    if (getArguments() != null) {
      SettingsDisplayName displayName = getArguments().getParcelable("display_name");
      this.presenter.setDisplayName(displayName);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_display_name, parent, false);
  }

  @Override
  public void onDestroy() {
    this.presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Notifies the host on every resume, not only the first one.
    this.host.onFragmentResumed(this);
  }

  @OnCheckedChanged(R.id.switch_show_public_name)
  public void onShowPublicNameSwitchChanged(boolean isChecked) {
    this.presenter.togglePublicNameVisibility(isChecked);
  }

  @Override
  public void setUpDescriptionLink() {
    this.mDescriptionHtmlText.setOnLinkClickListener(this);
  }

  @Override
  public void showPublicName(String name) {
    // Must be called while the fragment is attached: getContext returns null otherwise, and
    // ContextCompat.getColor would then fail.
    Context context = getContext();
    // valueOf builds a single-colour list, so the accent tint applies to the field in every state.
    ColorStateList editTextLayoutColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.accent_khol));
    ViewCompat.setBackgroundTintList(mPublicNameEditText, editTextLayoutColor);
    this.mPublicNameEditText.setText(name);
  }

  @Override
  public void onLinkClick(String linkText, View view) {
    this.host.onHelpLinkClicked();
  }

  @Override
  public void setShowPublicNameSwitchChecked(boolean isPublicNameVisible) {
    // setChecked notifies the bound checked-change listener only when the state actually changes,
    // and that notification reaches togglePublicNameVisibility.
    this.mShowPublicNameSwitch.setChecked(isPublicNameVisible);
  }

  @Override
  public void onPublicNameVisibilityChanged(boolean isPublicNameVisible) {
    // The host, not this fragment, applies the new visibility.
    this.host.setPublicNameVisible(isPublicNameVisible);
  }
}
