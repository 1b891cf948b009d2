/*
 * Lets the user choose a reason and block a card. onCreate builds the presenter from the
 * application component and attaches this fragment to it. onViewCreated passes the fund source
 * from the arguments to the presenter, which fills the reason list through showBlockReasons. Each
 * radio button carries its reason as a tag. The submit button, wired in the binding class, asks
 * the host for confirmation and passes this fragment along. The answer comes back in
 * onActivityResult, and its "input" extra is sent to blockCard together with the chosen reason's
 * code. Results and errors go to the host through BlockCardListener.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import e.a.a.k.b.BlockCardPresenter;
import e.a.a.k.b.s.BlockCardPresenterImpl;
import e.a.a.k.c.d.BlockCardView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import e.a.i.d.e.ApiDataSource;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import e.a.k.a.BlockReason;
import e.a.k.a.BlockReasonItem;
import e.a.k.b.CardRepository;
import core.app.domain.repository.EkycProfileStore;
import app.core.domain.repository.MessageHelper;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.List;

public class BlockCardFragment extends BaseFragment2 implements BlockCardView {

  @BindView(R.id.text_view_warning)
  public TextView mTextViewWarning;
  @BindView(R.id.radio_group_block_reasons)
  public RadioGroup mRadioGroupBlockReasons;

  /**
   * Set in onCreate; the retry handler and onActivityResult depend on it.
   */
  public BlockCardPresenter presenter;
  public BlockCardListener listener;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    // The host must implement BlockCardListener, or this cast throws ClassCastException.
    listener = (BlockCardListener) getActivity();

    // Builds the presenter from the application component.
    AppComponent.OtpFragmentComponent presenterComponent =
        (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
    analyticsTracker = presenterComponent.appComponent.analyticsTrackerProvider.get();
    EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(presenterComponent.appComponent);
    AppComponent appComponent = presenterComponent.appComponent;
    IxmeMexClientApi api = appComponent.ixmeMexClientApiProvider.get();
    ApiDataSource apiDataSource = appComponent.apiDataSourceProvider.get();
    // The repository is built here from the API client and data source rather than taken from the
    // component.
    CardRepository cardRepository = new CardRepository(api, apiDataSource);
    Preconditions.checkNotNull(cardRepository, "Cannot return null from a non-@Nullable @Provides method");
    MessageHelper messageHelper = presenterComponent.appComponent.getMessageHelper();
    AppConfig appConfig = presenterComponent.appComponent.appConfigProvider.get();
    Subject<IxmeMexError> errorSubject = presenterComponent.appComponent.errorSubjectProvider.get();
    BlockCardPresenterImpl presenterImpl = new BlockCardPresenterImpl(
        cardRepository, ekycProfileStore, messageHelper, appConfig, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attached in onCreate so the presenter has its view before onViewCreated calls setFundSource.
    presenterImpl.attachView(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    listener.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle bundle = getArguments();
    // Without arguments setFundSource is never called; with arguments but a missing key, getString
    // passes null for that value.
    if (bundle != null) {
      String fundSourceId = bundle.getString("fund_source_id");
      String fundSourceType = bundle.getString("fund_source_type");
      presenter.setFundSource(fundSourceId, fundSourceType);
    }
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    return inflater.inflate(R.layout.fragment_block_card, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    return inflater.inflate(R.layout.view_loading, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    return inflater.inflate(R.layout.view_error_generic, container, false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request code 400 with RESULT_OK is handled; other codes and cancelled results do
    // nothing. On success the result intent is read without a null check.
    if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
      // This extra is forwarded unchanged as blockCard's second argument.
      String otpVerified = data.getStringExtra("input");

      // getCheckedRadioButtonId returns -1 when no button is checked, which the check below turns
      // into the error dialog.
      int selectedRadioButtonIndex = mRadioGroupBlockReasons.getCheckedRadioButtonId();

      if (selectedRadioButtonIndex >= 0) {
        // The checked id is resolved through the activity's whole view hierarchy, not only this
        // fragment's view.
        RadioButton selectedRadioBtn = (RadioButton)
            getActivity().findViewById(selectedRadioButtonIndex);
        // The tag is the reason set in showBlockReasons, read as a BlockReasonItem for its code.
        BlockReasonItem reasonItem = (BlockReasonItem) selectedRadioBtn.getTag();
        presenter.blockCard(reasonItem.code, otpVerified);
      } else {
        listener.showErrorDialog(getString(R.string.card_block_error_title), "Kindly choose one Reason");
      }
    }
  }

  @Override
  public void onCardBlocked(String successMessage) {
    // The success message is shown before the host is told to finish.
    listener.showCardBlocked(successMessage);
    listener.finishActivation();
  }

  @Override
  public void showErrorAlert(IxmeMexError errorModel) {
    listener.showErrorAlert(getString(R.string.card_block_error_title), errorModel);
  }

  @Override
  public void showIxmeMexError(IxmeMexError errorModel) {
    listener.showIxmeMexError(getString(R.string.card_block_error_title), errorModel);
  }

  @Override
  public void hideLoading() {
    showContentView();
  }

  @Override
  public void showBlockReasonsLoadError() {
    // A load failure shows the generic error view with code 100 and an empty description. Retry
    // calls the presenter directly, without switching to the loading view first.
    showErrorView(
        100,
        "",
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            presenter.getBlockReasons();
          }
        });
  }

  @Override
  public void showLockWarning() {
    mTextViewWarning.setText(getString(R.string.card_block_lock_warning));
  }

  @Override
  public void showLostWarning() {
    mTextViewWarning.setText(getString(R.string.card_block_lost_warning));
  }

  /**
   * Loading card details changes nothing on this screen.
   */
  @Override
  public void onCardDetailsLoaded() {
  }

  @Override
  public void showBlockReasons(List<BlockReason> reasons) {
    // Clearing first means a repeated call, for example after a retry, replaces the list instead
    // of appending duplicates.
    mRadioGroupBlockReasons.removeAllViews();

    for (BlockReason reason : reasons) {
      LayoutInflater layoutInflater = (LayoutInflater) getContext()
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      RadioGroup radioGroup = mRadioGroupBlockReasons;
      // Inflated with the group as parent only for layout parameters; false keeps the wrapper
      // unattached.
      ViewGroup radioButtonViewGroup = (ViewGroup) layoutInflater.inflate(
          R.layout.item_block_reason, radioGroup, false);

      // The item layout's first child must be a RadioButton, or this cast throws.
      RadioButton radioButtonView = (RadioButton) radioButtonViewGroup.getChildAt(0);
      radioButtonView.setGravity(Gravity.CENTER_VERTICAL);
      // The reason is cast to BlockReasonItem for its description, but the tag stores the reason
      // itself.
      radioButtonView.setText(((BlockReasonItem) reason).description);
      radioButtonView.setTag(reason);

      // A view can have only one parent, so the button is taken out of its wrapper before addView;
      // otherwise addView throws. The wrapper is then discarded.
      radioButtonViewGroup.removeView(radioButtonView);
      radioGroup.addView(radioButtonView);
    }
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.BLOCK_CARD;
  }

  /**
   * The host's side of this screen. The binding's submit button calls openBlockCardConfirmation;
   * everything else is called from this fragment's result and error callbacks.
   */
  public interface BlockCardListener extends BaseView {
    void openBlockCardConfirmation(Fragment callerFragment, String title, String message, String positiveButton,String negativeButton, String explanationCode);
    void finishActivation();
    void showErrorDialog(String title, String message);
    void showIxmeMexError(String error, IxmeMexError mIxmeMexError);
    void showErrorAlert(String title, IxmeMexError mIxmeMexError);
    void showCardBlocked(String message);
  }
}
