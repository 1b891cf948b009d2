/*
 * Shows a result dialog whose presenter is built in onCreate from the upgrade component with the
 * upgrade repository and the shared error subject, and detached in onDestroy. The host activity
 * serves as the Listener. It is told onDismissed when the user leaves by the back key or, in the
 * binding class, by the OK button. Outside taps are ignored and every key event is consumed.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import app.core.base.view.DialogView;
import core.app.di.component.AppComponent;
import app.core.data.repository.UpgradeRepository;
import app.core.feature.upgrade.di.PresenterModule;
import app.core.ui.upgrade.presenter.UpgradePlusSuccessPresenter;
import app.core.ui.upgrade.presenter.impl.UpgradePlusSuccessPresenterImpl;

import io.reactivex.rxjava3.subjects.Subject;

public class UpgradePlusSuccessDialogFragment extends BaseDialogFragment implements DialogView {

  public UpgradePlusSuccessPresenter presenter;

  public Listener listener;

  @Override
  public void trackEvent(AnalyticsEvent event) {
    super.trackEvent(event);

    // The passed event is used only by the base call; a fixed "SubmitApplication" event with an
    // empty Bundle is then logged against the host activity.
    Bundle bundle = new Bundle();
    analyticsTracker.logEvent(getActivity(), "SubmitApplication", bundle);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host activity must implement Listener, or this cast throws ClassCastException.
    listener = (Listener) getActivity();
    AppComponent.UpgradeComponentImpl component =
        (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    PresenterModule module = component.presenterModule;
    UpgradeRepository repository = AppComponent.getUpgradeRepository(component.appComponent);
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    // the presenter module has to be present
    if (module == null) {
      // throw null raises a NullPointerException when no presenter module is set.
      throw null;
    }
    // The presenter gets the upgrade repository and error subject; the resend button in the
    // binding class reaches it through presenter.
    UpgradePlusSuccessPresenterImpl presenterImpl = new UpgradePlusSuccessPresenterImpl(repository, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialogfragment_upgrade_plus_success, container, false);
  }

  @Override
  public void onDestroy() {
    // Detaching before super.onDestroy lets the presenter drop this view while the fragment is
    // still intact.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back notifies the listener before dismissing, the same order as the OK button.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
          listener.onDismissed();
          dismiss();
        }
        // Returning true for every key, back included, marks the key as handled, so the dialog's
        // default back-key cancel never runs.
        return true;
      }
    });
  }

  /**
   * The host activity implements this; onDismissed is called from the OK button and the back key.
   */
  public interface Listener {
    void onDismissed();
  }

}
