/*
 * Exposes the typed control number to a presenter through getMtcnText, and turns the presenter's
 * outcomes into host calls: an error dialog, a help dialog or the confirmation screen. onCreate
 * casts the activity to Host and builds and attaches the presenter, and onDestroy detaches it.
 * Continuing is triggered both by the keyboard's Done action, handled here, and by the button
 * wired in the generated view binding.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.WesternUnionTransaction;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.mobile.data.repository.WesternUnionRepository;
import core.app.di.component.AppComponent;
import app.mobile.features.addmoney.presenter.WesternUnionPresenter;
import app.mobile.features.addmoney.presenter.impl.WesternUnionPresenterImpl;
import app.mobile.features.addmoney.ui.view.WesternUnionView;
import io.reactivex.rxjava3.subjects.Subject;

public class WesternUnionFragment extends BaseFragment implements WesternUnionView {
  @BindView(R.id.edit_text_mtcn)
  public EditText mEditTextMtcn;

  public Host host;
  public WesternUnionPresenter presenter;

  @OnEditorAction(R.id.edit_text_mtcn)
  public boolean onAmountEditorAction(int actionId) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      this.presenter.onContinueClick();
      return true;
    }
    return false;
  }

  @Override
  public void showError(IxmeMexError error) {
    this.host.showErrorDialog(getString(R.string.add_money_alert_title), error);
  }

  @Override
  public void showMtcnHelp() {
    String message = getString(R.string.western_union_mtcn_help);

    this.host.showErrorDialogWithTitle(getString(R.string.add_money_alert_title), message);
  }

  @Override
  public void showConfirmation(WesternUnionTransaction transaction) {
    this.host.showWesternUnionConfirmation(transaction);
  }

  @Override
  public String getMtcnText() {
    // Trimmed, so "  1234 " reaches the presenter as "1234", and a field of only spaces gives an
    // empty string; the bound view must exist, or this throws.
    return mEditTextMtcn.getText().toString().trim();
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.WESTERN_UNION;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_western_union, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;

    // Throws ClassCastException unless the activity implements Host.
    this.host = (Host) getActivity();

    // Builds the presenter from the add-money component's dependencies
    AppComponent.AddMoneyComponentImpl addMoneyComponent = (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance()
        .getAddMoneyComponent();

    analyticsTracker = addMoneyComponent.appComponent.analyticsTrackerProvider.get();

    WesternUnionRepository westernUnionRepository = AppComponent.westernUnionRepository(addMoneyComponent.appComponent);
    Subject<IxmeMexError> errorSubject = addMoneyComponent.appComponent.errorSubjectProvider.get();
    WesternUnionPresenterImpl westernUnionPresenter = new WesternUnionPresenterImpl(westernUnionRepository, errorSubject);
    Preconditions.checkNotNull(westernUnionPresenter, "Cannot return null from a non-@Nullable @Provides method");

    this.presenter = westernUnionPresenter;
    // Paired with detachView in onDestroy, which runs before super.onDestroy.
    this.presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    this.presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reports this fragment to the host on every resume.
    this.host.onFragmentResumed(this);
  }

  /**
   * The hosting activity must implement this; openWesternUnionMtcnInfo is called from the view
   * binding's help link, and onFragmentResumed comes from BaseView.
   */
  public interface Host extends BaseView {
    void openWesternUnionMtcnInfo();

    void showWesternUnionConfirmation(WesternUnionTransaction transaction);

    void showErrorDialog(String title, IxmeMexError error);

    void showErrorDialogWithTitle(String title, String message);
  }
}
