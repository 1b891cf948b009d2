/*
 * Binds the reminders dialog's two texts and wires three click targets: the no-access text,
 * continue and cancel. Each handler builds a user-initiated TAP event with its own label, records
 * it through the fragment's trackEvent and dismisses the dialog. For no-access and continue it
 * then calls the host listener. unbind clears the text fields and the three listeners, and throws
 * if called again.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class ChangeMinRemindersDialogFragment_ViewBinding implements Unbinder {
  public ChangeMinRemindersDialogFragment target;

  public View viewNoAccess;

  public View viewContinue;

  public View viewCancel;

  @UiThread
  public ChangeMinRemindersDialogFragment_ViewBinding(
      final ChangeMinRemindersDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mReminder1Text = Utils.findRequiredViewAsType(source, R.id.text_reminder_1,
        "field 'mReminder1Text'", TextView.class);
    // The no-access text is both a bound field and a click target, so a single lookup serves both
    // and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_no_access_reminder,
        "field 'mNoAccessText' and method 'onNoAccessToOldNumberClicked'");
    target.mNoAccessText = Utils.castView(view, R.id.text_no_access_reminder, "field 'mNoAccessText'", TextView.class);
    viewNoAccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        ChangeMinRemindersDialogFragment fragment = target;
        if (fragment == null) {
          throw null;
        }
        // The event is built with no source and handed to the fragment's trackEvent, unlike the
        // change-min screen's handlers, which create it with a source and call the tracker
        // directly.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.NO_ACCESS);
        fragment.trackEvent(event);
        // Dismissal comes before the listener call, so the help screen is requested after the
        // reminders have started closing.
        fragment.dismiss();
        fragment.listener.openSimRecoveryHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reminders_continue, "method 'onContinueClicked'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        ChangeMinRemindersDialogFragment fragment = target;
        if (fragment == null) {
          throw null;
        }
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
        fragment.trackEvent(event);
        fragment.dismiss();
        // Continue leads on to the change-min password step through the host.
        fragment.listener.showChangeMinPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reminders_cancel, "method 'onCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        ChangeMinRemindersDialogFragment fragment = target;
        if (fragment == null) {
          throw null;
        }
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CANCEL);
        fragment.trackEvent(event);
        // Cancel only records its event and dismisses; the host is not called.
        fragment.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMinRemindersDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReminder1Text = null;
    target.mNoAccessText = null;

    viewNoAccess.setOnClickListener(null);
    viewNoAccess = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
