/*
 * Shows the details of a Western Union transfer passed in the fragment arguments, and lets the
 * user receive it, cancel it or open links from the terms text. onCreate casts the activity to
 * Host and builds a presenter attached to this view. onViewCreated hands the presenter the
 * transaction and routes link clicks to it. The presenter drives the screen through the view
 * methods here, which fill the three text views or pass navigation and errors to the host. The
 * receive button is wired in the generated view binding, not in this class.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.WesternUnionTransaction;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.mobile.data.repository.WesternUnionRepository;
import core.app.di.component.AppComponent;
import app.mobile.features.addmoney.presenter.WesternUnionConfirmationPresenter;
import app.mobile.features.addmoney.presenter.impl.WesternUnionConfirmationPresenterImpl;
import app.mobile.features.addmoney.ui.view.WesternUnionConfirmationView;

import io.reactivex.rxjava3.subjects.Subject;
import android.content.Intent;
import android.net.Uri;

public class WesternUnionConfirmationFragment extends BaseFragment implements WesternUnionConfirmationView {
  @BindView(R.id.text_view_western_union_mtcn)
  public TextView mTextViewMtcn;

  @BindView(R.id.text_view_western_union_sender)
  public TextView mTextViewSender;

  @BindView(R.id.text_view_western_union_amount)
  public TextView mTextViewAmount;

  @BindView(R.id.html_text_view_western_union_terms)
  public HtmlTextView mHtmlTextViewTermsAndPolicy;

  public Host host;
  public WesternUnionConfirmationPresenter presenter;

  @Override
  public void showError(IxmeMexError error) {
    this.host.showErrorDialog(getString(R.string.add_money_alert_title), error);
  }

  @Override
  public void onTransactionReceived(WesternUnionTransaction transaction) {
    // These methods only relay presenter outcomes to the host, which handles the navigation.
    this.host.showReceiveMoneySuccess(transaction);
  }

  @Override
  public void goHome() {
    this.host.goHome();
  }

  @Override
  public void goToReceipt() {
    this.host.goToReceipt();
  }

  @Override
  public void showMtcn(String mtcn) {
    // These setters need the bound views, so they work only between view binding and unbind;
    // outside that span the fields are null.
    mTextViewMtcn.setText(mtcn);
  }

  @Override
  public void showSender(String sender) {
    mTextViewSender.setText(sender);
  }

  @Override
  public void showAmount(String amount) {
    mTextViewAmount.setText(amount);
  }

  @Override
  public String getConfirmButtonText() {
    // Labels for the presenter come from string resources; getString throws IllegalStateException
    // if the fragment is not attached to a context.
    return getString(R.string.western_union_receive);
  }

  @Override
  public String getCancelButtonText() {
    return getString(R.string.western_union_cancel);
  }

  @Override
  public String getTitleText() {
    return getString(R.string.western_union_confirm_title);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.WESTERN_UNION;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_western_union_confirmation, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Throws ClassCastException unless the activity implements Host.
    this.host = (Host) getActivity();

    // Builds the presenter from the add-money component's dependencies
    AppComponent.AddMoneyComponentImpl addMoneyComponent = (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance()
        .getAddMoneyComponent();

    analyticsTracker = addMoneyComponent.appComponent.analyticsTrackerProvider.get();

    WesternUnionRepository westernUnionRepository = AppComponent.westernUnionRepository(addMoneyComponent.appComponent);
    Subject<IxmeMexError> errorSubject = addMoneyComponent.appComponent.errorSubjectProvider.get();
    WesternUnionConfirmationPresenterImpl confirmationPresenter = new WesternUnionConfirmationPresenterImpl(westernUnionRepository, errorSubject);
    Preconditions.checkNotNull(confirmationPresenter, "Cannot return null from a non-@Nullable @Provides method");

    this.presenter = confirmationPresenter;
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

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Without arguments the presenter gets no transaction at all; with arguments that lack a
    // "western_union" entry, getParcelable returns null and that null is passed on.
    if (getArguments() != null) {
      WesternUnionTransaction transaction = getArguments().getParcelable("western_union");

      this.presenter.setTransaction(transaction);
    }

    // Link clicks go to the presenter rather than straight to openUrl, so the presenter decides
    // what happens with each url.
    mHtmlTextViewTermsAndPolicy.setOnLinkClickListener(new HtmlTextView.OnLinkClickListener() {
      @Override
      public void onLinkClick(String url, View view) {
        presenter.openLink(url);
      }
    });
  }

  /** The terms' links open in the browser. */
  @Override
  public void openUrl(String url) {
    // startActivity throws ActivityNotFoundException if no installed app handles a view intent for
    // this url.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  @Override
  public void onBack() {
    this.host.onBack();
  }

  @Override
  public void trackEvent(AnalyticsEvent event) {
    // After the base class handles the event, every tracked event also logs a fixed event name
    // with an empty bundle, whatever the event's source or label.
    super.trackEvent(event);

    Bundle bundle = new Bundle();
    analyticsTracker.logEvent(getActivity(), "Donate", bundle);
  }

  /**
   * The hosting activity must implement this; onFragmentResumed comes from BaseView.
   */
  public interface Host extends BaseView {
    void goHome();

    void showErrorDialog(String title, IxmeMexError error);

    void showReceiveMoneySuccess(WesternUnionTransaction transaction);

    void goToReceipt();

    void onBack();
  }
}
