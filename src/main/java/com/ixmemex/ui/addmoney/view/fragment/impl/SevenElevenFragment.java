/*
 * Amount entry screen for a load-up partner, shown before a barcode is issued. The presenter,
 * built in onCreate, sets the allowed range through setAmountRange. That method's text watcher
 * toggles the continue button and the tints as the amount becomes valid or invalid. Pressing Done
 * or tapping continue calls presenter.submitAmount with the partner from the arguments. The
 * presenter then shows hints or dialogs, or calls navigateToReview or navigateToConfirm, which
 * pass the pay id and steps HTML to the host to open one of its two barcode screens.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnEditorAction;

import androidx.appcompat.R;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.PayId;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import e.a.a.f.a.a.SevenElevenPresenterImpl;
import e.a.a.f.a.SevenElevenPresenter;
import app.core.domain.addmoney.AddMoneyModule;
import e.a.a.f.c.d.SevenElevenView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import app.core.common.util.AnalyticsEvent;
import e.app.common.text.AmountTextWatcher;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.data.service.AddMoneyService;
import core.app.data.service.AddMoneyFormatter;
import e.f.c.a.ImageLoader;
import io.reactivex.rxjava3.subjects.Subject;

public class SevenElevenFragment extends BaseFragment implements
    SevenElevenView {

  /**
   * Contract the hosting activity must implement; onCreate casts the activity to it.
   */
  public interface SevenElevenHost extends BaseView {
    void showErrorDialog(String title, IxmeMexError error);

    void showErrorDialogWithTitle(String title, String message);

    void showSevenElevenBarcode(PayId payId, String editAmountStepsHTML);
    void showSevenElevenBarcodeV2(PayId payId, String editAmountStepsHTML);
  }

  /**
   * App resources are fully qualified because the plain R imported here is the appcompat resource
   * class.
   */
  @BindView(com.ixmemex.R.id.button_seven_eleven_continue)
  public Button mButtonContinue;
  @BindView(com.ixmemex.R.id.edit_text_seven_eleven_amount)
  public EditText mEditTextAmount;
  @BindView(com.ixmemex.R.id.text_view_seven_eleven_hint)
  public TextView mTextViewHint;
  @BindView(com.ixmemex.R.id.text_input_amount)
  public TextInputLayout mTextInputLayoutAmount;

  public SevenElevenHost host;
  public LoadUpPartner loadUpPartner;

  /**
   * Both tints are built in onViewCreated and applied by the amount watcher's callbacks.
   */
  public ColorStateList enabledTint;
  public ColorStateList disabledTint;

  public SevenElevenPresenter presenter;

  @Override
  public void showMinAmountHint(String minAmount, String currency) {
    // Fills the min-amount string resource with the amount and currency and makes the hint
    // visible. hideHint removes it from the layout again.
    this.mTextViewHint.setText(getString(com.ixmemex.R.string.add_money_amount_hint_min, minAmount, currency));
    this.mTextViewHint.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMaxAmountHint(String maxAmount, String currency) {
    this.mTextViewHint.setText(getString(com.ixmemex.R.string.add_money_amount_hint_max, maxAmount, currency));
    this.mTextViewHint.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideHint() {
    this.mTextViewHint.setVisibility(View.GONE);
  }

  @Override
  public void setAmountRange(double minAmount, double maxAmount) {
    // Each call attaches a new watcher bound to the given range. Its callbacks switch the field
    // and hint tint and enable continue only while the amount is valid.
    AmountTextWatcher amountTextWatcher =
        new AmountTextWatcher(this.mEditTextAmount, minAmount, maxAmount);
    amountTextWatcher.callback = new AmountTextWatcher.AmountWatcherCallback() {
      @Override
      public void onAmountValid() {
        ViewCompat.setBackgroundTintList(mEditTextAmount, enabledTint);
        mTextInputLayoutAmount.setDefaultHintTextColor(enabledTint);
        mButtonContinue.setEnabled(true);
      }

      @Override
      public void onAmountInvalid() {
        ViewCompat.setBackgroundTintList(mEditTextAmount, disabledTint);
        mTextInputLayoutAmount.setDefaultHintTextColor(disabledTint);
        mButtonContinue.setEnabled(false);
      }
    };
    this.mEditTextAmount.addTextChangedListener(amountTextWatcher);
  }

  @Override
  public String getAmount() {
    String amount = this.mEditTextAmount.getText().toString();
    // Strips the currency prefix, spaces and grouping commas so the presenter gets a plain number;
    // "PHP 1,250.00" becomes "1250.00".
    return amount.replace("PHP", "").replace(" ", "").replace(",", "").trim();
  }

  @Override
  public void navigateToReview(PayId payId, String editAmountStepsHTML) {
    // Both navigation methods only pass the pay id and steps HTML to the host. This one opens the
    // first barcode screen, navigateToConfirm the V2 one.
    this.host.showSevenElevenBarcode(payId, editAmountStepsHTML);
  }

  @Override
  public void navigateToConfirm(PayId payId, String editAmountStepsHTML) {
    this.host.showSevenElevenBarcodeV2(payId, editAmountStepsHTML);
  }

  @Override
  public void showError(IxmeMexError error) {
    this.host.showErrorDialog(getString(com.ixmemex.R.string.add_money_error_title), error);
  }

  @Override
  public void showInfoDialog(String minAmount, String currency) {
    this.host.showErrorDialogWithTitle(
        getString(com.ixmemex.R.string.add_money_amount_error_title),
        getString(
            com.ixmemex.R.string.add_money_seven_eleven_amount_info,
            minAmount,
            currency));
  }

  @OnEditorAction(com.ixmemex.R.id.edit_text_seven_eleven_amount)
  public boolean onAmountEditorAction(int actionId) {
    boolean handled = false;
    // Only the Done action submits. Returning false for other actions leaves them to the default
    // editor handling.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      this.presenter.submitAmount(this.loadUpPartner);
      handled = true;
    }
    return handled;
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(com.ixmemex.R.layout.fragment_seven_eleven, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle arguments = this.getArguments();
    if (arguments != null) {
      // Without arguments, loadUpPartner stays null and is passed as null on submit.
      this.loadUpPartner = arguments.getParcelable("loadup_partner");
      this.presenter.setLoadUpPartner(this.loadUpPartner);
    }
    Context context = this.getContext();

    // Because R here is appcompat's, colorPrimary is the theme attribute. The valid-amount color
    // resource is passed alongside it to ImageLoader.resolveColor.
    this.enabledTint = ColorStateList.valueOf(
        ImageLoader.resolveColor(context, R.attr.colorPrimary, com.ixmemex.R.color.bills_amount_valid));
    this.disabledTint = this.getResources().getColorStateList(com.ixmemex.R.color.bills_amount_invalid);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // host and presenter are set before the view exists, so the binding's click and editor
    // listeners can use them.
    this.host = (SevenElevenHost) this.getActivity();

    AppComponent.AddMoneyComponentImpl component =
        (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    AddMoneyModule module = component.addMoneyModule;
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    AddMoneyFormatter viewModule = new AddMoneyFormatter();
    AddMoneyService contextModule = AppComponent.getAddMoneyService(component.appComponent);
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    if (module == null) {
      throw null;
    }
    // The presenter gets the app config, the shared error subject, the add-money service and a new
    // formatter. It stays attached until onDestroy.
    SevenElevenPresenterImpl presenterImpl =
        new SevenElevenPresenterImpl(appConfig, errorSubject, contextModule, viewModule);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    this.presenter.detachView();
    super.onDestroy();
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.SEVEN_CONNECT;
  }
}
