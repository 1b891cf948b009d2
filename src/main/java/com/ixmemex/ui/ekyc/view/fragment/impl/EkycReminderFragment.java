/*
 * Shows the eKYC reminder screen: a layout with three HTML text views whose link clicks are routed
 * to the host activity. onCreate builds the presenter, attaches this fragment to it and casts the
 * host activity to ReminderNavigator, so only an activity implementing that interface can host the
 * fragment. Link clicks and resume events go to that navigator, and the presenter is detached
 * again in onDestroy. The @BindView fields are filled by EkycReminderFragment_ViewBinding.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.common.widget.HtmlTextView;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import core.app.mvp.ekyc.presenter.ReminderPresenter;
import core.app.mvp.ekyc.presenter.impl.ReminderPresenterImpl;
import app.core.common.base.BaseFragment;
import core.app.common.base.UpdaterView;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import app.core.common.util.AnalyticsEvent;

public class EkycReminderFragment extends BaseFragment implements UpdaterView, HtmlTextView.OnLinkClickListener {
  public ReminderNavigator navigator;
  
  public ReminderPresenter presenter;
  
  @BindView(R.id.text_view_check_complete_id_list)
  public HtmlTextView mTextViewCheckCompleteIdList;
  
  @BindView(R.id.text_view_check_parent_id_list)
  public HtmlTextView mTextViewCheckParentIdList;
  
  @BindView(R.id.text_view_download_parent_consent_form)
  public HtmlTextView mTextViewDownloadParentConsentForm;
  
  @Override
  public void onLinkClick(String paramString, View paramView) {
    // The link string is compared against two string resources, e.g. a link equal to
    // ekyc_link_parental_consent triggers downloadConsentForm. Any other value, including null,
    // falls through and is ignored, because equals is called on the resource string.
    if (getString(R.string.ekyc_link_accepted_ids).equals(paramString)) {
      this.navigator.onDownloadConsentFormRequested();
    } else if (getString(R.string.ekyc_link_parental_consent).equals(paramString)) {
      this.navigator.downloadConsentForm();
    } 
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    this.screenTrackingEnabled = true;
    // Together with screenTrackingEnabled, this makes analytics report the fragment as the
    // REMINDERS screen.
    this.analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.REMINDERS);
    // Dependencies are taken directly from the activity component
    AppComponent.ActivityComponentImpl component = (AppComponent.ActivityComponentImpl)ComponentProvider.getInstance().getActivityComponent();
    this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // Throwing null raises a NullPointerException, so creation stops here if the activity
    // component has no ekyc module.
    if (component.ekycModule == null) {
      throw null;
    }
    ReminderPresenterImpl reminderPresenterImpl = new ReminderPresenterImpl();
    // The argument is a freshly constructed object, so this check cannot fail.
    Preconditions.checkNotNull(reminderPresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = reminderPresenterImpl;
    // This throws ClassCastException if the host activity does not implement ReminderNavigator.
    this.navigator = (ReminderNavigator)getActivity();
    // Attaching in onCreate pairs with detachView in onDestroy, so the presenter holds this view
    // for the whole fragment lifetime.
    this.presenter.attachView(this);
  }
  
  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, @Nullable Bundle paramBundle) {
    // attachToRoot is false; the container only supplies layout parameters, and the fragment
    // machinery adds the view itself.
    return paramLayoutInflater.inflate(R.layout.fragment_ekyc_reminder, paramViewGroup, false);
  }
  
  @Override
  public void onDestroy() {
    this.presenter.detachView();
    super.onDestroy();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // The navigator is told on every resume, not just the first, and receives this fragment
    // instance.
    this.navigator.onFragmentResumed(this);
  }
  
  @Override
  public void onViewCreated(@NonNull View paramView, @Nullable Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    // The three @BindView fields must be non-null by this point. All three text views share the
    // single onLinkClick handler above.
    this.mTextViewCheckCompleteIdList.setOnLinkClickListener(this);
    this.mTextViewDownloadParentConsentForm.setOnLinkClickListener(this);
    this.mTextViewCheckParentIdList.setOnLinkClickListener(this);
  }
  
  /**
   * Contract the host activity must implement. onNextButtonClicked is invoked from the next button
   * wired in EkycReminderFragment_ViewBinding.
   */
  public static interface ReminderNavigator extends BaseView {
    void downloadConsentForm();
    
    void onDownloadConsentFormRequested();
    
    void onNextButtonClicked();
  }
}
