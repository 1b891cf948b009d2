/*
 * Shows the confirmation step of a pull-funds request and passes the user's decision to a
 * presenter. newInstance stores a CreatePullFunds in the fragment arguments. onCreate builds the
 * presenter from the shared add-money component and attaches this view, and onViewCreated reads
 * the request back, hands it to the presenter and fills in the instruction list. The presenter
 * reports back through the show methods, which fill text views or delegate to the activity through
 * ConfirmationHost. The view binding's confirm button sends pullFunds to the presenter, and the
 * presenter is detached in onDestroy.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.ExecutePullFunds;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.util.ViewUtils;
import core.app.di.component.AppComponent;
import app.core.domain.addmoney.AddMoneyModule;
import io.reactivex.rxjava3.subjects.Subject;
import app.core.feature.addmoney.presenter.PullFundsConfirmationPresenter;
import app.core.feature.addmoney.presenter.impl.PullFundsConfirmationPresenterImpl;
import app.core.feature.addmoney.view.contract.PullFundsConfirmationView;

public class PullFundsConfirmationFragment extends BaseFragment implements PullFundsConfirmationView {

  /**
   * Assigned in onCreate, so click handlers and lifecycle methods that use it depend on onCreate
   * having run.
   */
  public PullFundsConfirmationPresenter presenter;

  /**
   * The hosting activity, cast in onCreate, so an activity that does not implement
   * ConfirmationHost makes that cast throw ClassCastException.
   */
  public ConfirmationHost host;

  /**
   * Filled from the arguments in onViewCreated and read at click time by the confirm button's
   * handler.
   */
  public CreatePullFunds pullFunds;

  @BindView(R.id.text_view_pull_funds_amount)
  public TextView mTextViewAmount;

  @BindView(R.id.text_view_pull_funds_currency)
  public TextView mTextViewCurrency;

  @BindView(R.id.text_view_pull_funds_fee)
  public TextView mTextViewTransactionFee;

  @BindView(R.id.text_view_pull_funds_instructions)
  public TextView mTextViewInstructions;

  public static PullFundsConfirmationFragment newInstance(CreatePullFunds pullFunds) {

    Bundle bundle = new Bundle();
    // The key "createPullFunds" must match the one read by getParcelable in onViewCreated.
    bundle.putParcelable("createPullFunds", pullFunds);

    PullFundsConfirmationFragment fragment = new PullFundsConfirmationFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.CONFIRMATION);

    screenTrackingEnabled = true;

    // The analytics tracker, module and error subject are all taken from the shared add-money
    // component rather than injected into this fragment.
    AppComponent.AddMoneyComponentImpl addMoneyComponentBuilder = ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = addMoneyComponentBuilder.appComponent.analyticsTrackerProvider.get();
    AddMoneyModule cardFormArgs = addMoneyComponentBuilder.addMoneyModule;
    AddMoneyModule addMoneyModule = AppComponent.provideAddMoneyModule(addMoneyComponentBuilder.appComponent);
    Subject<IxmeMexError> errorSubject = addMoneyComponentBuilder.appComponent.errorSubjectProvider.get();
    // the providing module must be present
    if (cardFormArgs == null) {
      // throw null raises a NullPointerException, so creation stops when the component has no
      // add-money module.
      throw null;
    }
    PullFundsConfirmationPresenterImpl presenterImpl = new PullFundsConfirmationPresenterImpl(addMoneyModule, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    // The cast happens here, so a wrong host type fails at creation rather than on the first
    // callback.
    host = (ConfirmationHost) getActivity();

    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_pull_funds_confirmation, container, false);
  }

  @Override
  public void onDestroy() {
    // Detaching before super.onDestroy stops presenter callbacks from reaching a fragment that is
    // being torn down.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Tells the host which fragment is on screen each time this one resumes.
    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle bundle = getArguments();

    // getArguments returns null if the fragment was not created through newInstance, and then this
    // line throws.
    pullFunds = bundle.getParcelable("createPullFunds");

    presenter.setPullFunds(pullFunds);

    CharSequence item1 = getText(R.string.pull_funds_instruction_1);
    CharSequence item2 = getText(R.string.pull_funds_instruction_2);
    CharSequence item3 = getText(R.string.pull_funds_instruction_3);

    // The three instruction strings are formatted together, and 2 dp is converted to whole pixels
    // for the screen's density; for example, a density of 2.0 gives 4 px after the int cast.
    mTextViewInstructions.setText(
      ViewUtils.formatInstructions(
        30,
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
          2,
          getContext().getResources().getDisplayMetrics()
        ),
        item1,
        item2,
        item3
      )
    );
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    // The partner form reports the same BPI source, so both steps share one analytics source.
    return AnalyticsEvent.EventSource.BPI;
  }

  @Override
  public void showAmountAndCurrency(String amount, String currency) {
    // Only the amount goes through ViewUtils.formatAmount, and the currency is shown exactly as
    // given.
    mTextViewAmount.setText(ViewUtils.formatAmount(amount));
    mTextViewCurrency.setText(currency);
  }

  @Override
  public void showTransactionFee(String transactionfee) {
    mTextViewTransactionFee.setText(transactionfee);
  }

  @Override
  public void showError(IxmeMexError error) {
    // Errors are not shown in this fragment; the host shows a dialog under the generic add-money
    // error title.
    host.showErrorDialog(getString(R.string.add_money_error_title_generic), error);
  }

  @Override
  public void showPullExecuted(ExecutePullFunds executePullFunds) {
    // Both outcomes of executing the pull are passed to the host, which decides what screen comes
    // next.
    host.showPullFundsWeb(executePullFunds);
  }

  @Override
  public void showPullFailed(ExecutePullFunds executePullFunds) {
    host.onPullFailed(executePullFunds);
  }

  /**
   * The contract the hosting activity must implement; onFragmentResumed is reached through the
   * BaseView supertype.
   */
  public interface ConfirmationHost extends BaseView {

    void showErrorDialog(String title, IxmeMexError ixmeMexError);

    void showPullFundsWeb(ExecutePullFunds executePullFunds);

    void onPullFailed(ExecutePullFunds executePullFunds);
  }
}
