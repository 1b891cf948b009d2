/*
 * Shows the change-min reminders as a dialog stretched to full width and sized in height to its
 * content. onCreate casts the host to RemindersDialogListener and attaches a
 * RemindersPresenterImpl, which takes no dependencies. onViewCreated starts the presenter and then
 * styles parts of the two reminder texts with spans. Clicks on the buttons and the no-access text
 * are wired in the view binding, which dismisses the dialog before calling the listener.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import app.core.common.base.BaseView;
import app.main.common.base.TrackedDialogView;
import core.app.di.component.AppComponent;
import app.main.feature.settings.presenter.RemindersPresenter;
import app.main.feature.settings.presenter.impl.RemindersPresenterImpl;

public class ChangeMinRemindersDialogFragment extends BaseDialogFragment
    implements TrackedDialogView {

  public RemindersPresenter presenter;
  @BindView(R.id.text_reminder_1) public TextView mReminder1Text;
  @BindView(R.id.text_no_access_reminder) public TextView mNoAccessText;

  /**
   * The host activity, cast in onCreate; it must implement RemindersDialogListener, whose two
   * actions the binding's click handlers invoke after dismissing.
   */
  public RemindersDialogListener listener;

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;

    listener = (RemindersDialogListener) getActivity();

    AppComponent.ActivityComponentImpl component =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // The module is only checked, not passed on: if it is missing, a NullPointerException is
    // thrown.
    if (component.changeMinModule == null) {
      throw null;
    }
    RemindersPresenterImpl presenterImpl = new RemindersPresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.dialog_change_min_reminders, container, false);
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
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();
    // getDialog() returns null when the fragment is not shown as a dialog, so the window is sized
    // only when one exists; by onStart the dialog has been created.
    if (dialog != null) {
      int width = ViewGroup.LayoutParams.MATCH_PARENT;
      int height = ViewGroup.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setLayout(width, height);
    }
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    presenter.start();

    // Bold a fixed character range of the first reminder.
    SpannableString text = new SpannableString(mReminder1Text.getText());
    // The offsets are character positions in the current string resource, so rewording it moves
    // the bold range, and text shorter than 76 characters makes setSpan throw
    // IndexOutOfBoundsException. EXCLUSIVE_INCLUSIVE means text inserted at offset 76 joins the
    // span, but text inserted at 55 does not.
    text.setSpan(new StyleSpan(Typeface.BOLD), 55, 76, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    mReminder1Text.setText(text);

    // Bold and color the no-access text from offset 35 to the end.
    text = new SpannableString(mNoAccessText.getText());
    // The start is fixed but the end follows the text length: for a 50-character string, positions
    // 35 to 50 (the last 15 characters) get both styles. Text shorter than 35 characters makes
    // setSpan throw.
    text.setSpan(new StyleSpan(Typeface.BOLD), 35, mNoAccessText.getText().length(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorStrongCerulean)),
        35, mNoAccessText.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    mNoAccessText.setText(text);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.MOBILE_NUMBER;
  }

  @Override
  public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
    // The screen is REMINDERS, while the event source stays MOBILE_NUMBER, the same source
    // ChangeMinFragment uses.
    return AnalyticsEvent.AnalyticsScreen.REMINDERS;
  }

  public interface RemindersDialogListener extends BaseView {

    void openSimRecoveryHelp();

    void showChangeMinPassword();
  }
}
