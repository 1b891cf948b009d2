/*
 * Shows a dialog asking the user to upgrade, in a required form or an optional form. onCreate
 * takes the host activity as the listener and builds the presenter by hand with the app
 * configuration. onViewCreated calls presenter.start once the view exists, and the presenter
 * answers through showUpgradeRequired or showOptionalUpgrade. An upgrade request from the
 * presenter comes back through onUpgradeRequested and is passed on to the activity. Touches on the
 * dialog's root view are also reported to the activity as user interaction.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.addmoney.AddMoneyModule;
import core.app.feature.addmoney.presenter.UpgradeRequiredPresenter;
import core.app.feature.addmoney.presenter.impl.UpgradeRequiredPresenterImpl;
import core.app.feature.addmoney.view.dialog.UpgradeRequiredView;

public class UpgradeRequiredDialogFragment extends BaseDialogFragment
    implements UpgradeRequiredView {

  public UpgradeRequiredPresenter presenter;

  @BindView(R.id.text_view_message)
  public TextView mTextViewMessage;

  @BindView(R.id.button_cancel)
  public Button mButtonCancel;

  @BindView(R.id.button_upgrade_now)
  public Button mButtonUpgradeNow;

  /**
   * Set from the host activity in onCreate. onUpgradeRequested calls it.
   */
  public UpgradeRequiredListener listener;

  /**
   * In required mode Cancel is hidden, leaving upgrade as the only action. Outside taps and the
   * Back key are blocked as well.
   */
  @Override
  public void showUpgradeRequired() {

    mTextViewMessage.setText(getString(R.string.upgrade_required_message));
    mButtonCancel.setVisibility(View.GONE);
    // showOptionalUpgrade never reverses this. Once an instance has shown the required form, it
    // stays non-cancelable even if the optional form is shown later.
    setCancelable(false);
    mButtonUpgradeNow.setText(getString(R.string.upgrade_now));
  }

  @Override
  public void showOptionalUpgrade() {

    mTextViewMessage.setText(getString(R.string.optional_upgrade_required_message));
    // Shows Cancel again after the required form hid it, but leaves the cancelable state
    // unchanged.
    mButtonCancel.setVisibility(View.VISIBLE);
    mButtonUpgradeNow.setText(getString(R.string.upgrade_account));
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // The host activity must implement UpgradeRequiredListener, or this cast throws
    // ClassCastException.
    listener = (UpgradeRequiredListener) getActivity();
    // Injection done by hand: base dependency from the app component, presenter from the module
    final AppComponent.AddMoneyComponentImpl component = (AppComponent.AddMoneyComponentImpl)
        ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    final AddMoneyModule module = component.addMoneyModule;
    // The presenter's one dependency, the app configuration, comes from the app component. The
    // module below is only checked for null.
    final AppConfig appConfig = component.appComponent.appConfigProvider.get();
    if (module == null) {

      throw new NullPointerException();
    }
    final UpgradeRequiredPresenterImpl presenterImpl = new UpgradeRequiredPresenterImpl(appConfig);
    Preconditions.checkNotNull(presenterImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {

    final View rootView = inflater.inflate(R.layout.fragment_upgrade_required,
        container, false);
    return rootView;
  }

  @Override
  public void onDestroy() {

    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onStart() {

    super.onStart();
    if (getDialog() != null) {

      final int width = ViewGroup.LayoutParams.MATCH_PARENT;
      final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
      // The window spans the full screen width and wraps its content's height. Sizing is skipped
      // when there is no dialog.
      getDialog().getWindow().setLayout(width, height);
    }
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    // Called after the view exists, so the presenter's calls back into showUpgradeRequired or
    // showOptionalUpgrade find the bound views ready.
    presenter.start();
    view.setOnTouchListener(new View.OnTouchListener() {
      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(final View view, final MotionEvent event) {

        // Each touch that reaches the root view counts as user interaction for the host activity.
        // Returning false leaves the event to the view's normal handling.
        UpgradeRequiredDialogFragment.this.getActivity().onUserInteraction();
        return false;
      }
    });
  }

  @Override
  public void onUpgradeRequested() {

    // Passes the presenter's upgrade request straight on to the host activity.
    listener.onUpgradeRequested();
  }

  public interface UpgradeRequiredListener {

    void onUpgradeRequested();
  }
}
