/*
 * Shows a two-button dialog. Its yes button cancels a transaction through the listener's
 * presenter, and its no button only closes the dialog. The fragment builds and attaches its
 * presenter by hand, sizes the window, and blocks outside taps. All button handling is in the
 * matching binding class.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import core.app.base.view.WebCancelView;
import core.app.di.component.AppComponent;
import core.app.feature.addmoney.presenter.WebCancelPresenter;
import core.app.feature.addmoney.presenter.impl.WebCancelPresenterImpl;

public class WebCancelDialogFragment extends BaseDialogFragment implements WebCancelView {

  public WebCancelPresenter presenter;
  /**
   * The binding's yes handler casts this to PullFundsWebFragment, so it must hold that type before
   * yes is tapped.
   */
  public WebCancelListener listener;

  @Override
  public void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Injection done by hand: base dependency from the app component, presenter from the module
    final AppComponent.AddMoneyComponentImpl component = (AppComponent.AddMoneyComponentImpl)
        ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // A missing module stops creation with NullPointerException, though the presenter below is
    // built without it.
    if (component.addMoneyModule == null) {

      throw new NullPointerException();
    }
    final WebCancelPresenterImpl presenterImpl = new WebCancelPresenterImpl();
    Preconditions.checkNotNull(presenterImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {

    final View rootView = inflater.inflate(R.layout.fragment_web_cancel,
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

    final Dialog dialog = getDialog();
    if (dialog != null) {

      final int width = ViewGroup.LayoutParams.MATCH_PARENT;
      final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
      // The dialog spans the full screen width and is only as tall as its content.
      dialog.getWindow().setLayout(width, height);
    }
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    // Outside taps no longer close the dialog. Back still does, because setCancelable is left at
    // its default.
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

  }

  /**
   * Has no methods. The binding reaches the listener by casting it to a concrete fragment type.
   */
  public interface WebCancelListener {

  }
}
