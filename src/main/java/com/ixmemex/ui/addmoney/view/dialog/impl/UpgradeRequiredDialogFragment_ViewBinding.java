/*
 * Connects the upgrade dialog's message text and two buttons to the fragment, with debounced click
 * handlers. Cancel only dismisses the dialog. Upgrade-now tells the presenter first and then
 * dismisses. unbind clears the fields and the listeners, and may run only once.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

@SuppressWarnings({
    "PMD.DataClass"
})
public class UpgradeRequiredDialogFragment_ViewBinding implements Unbinder {

  public UpgradeRequiredDialogFragment target;

  public View cancelButton;
  public View upgradeNowButton;

  @UiThread
  public UpgradeRequiredDialogFragment_ViewBinding(final UpgradeRequiredDialogFragment target,
      final View source) {

    this.target = target;

    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message,
        "field 'mTextViewMessage'", TextView.class);
    final View cancelView = Utils.findRequiredView(source, R.id.button_cancel,
        "field 'mButtonCancel' and method 'onCancelClick'");
    // castView checks the type, so a button_cancel that is not a Button fails here rather than on
    // first use.
    target.mButtonCancel = Utils.castView(cancelView, R.id.button_cancel,
        "field 'mButtonCancel'", Button.class);
    // A separate reference is kept so unbind can still remove the click listener after clearing
    // the fragment's field.
    cancelButton = cancelView;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {

        // Cancel closes the dialog without telling the presenter.
        UpgradeRequiredDialogFragment_ViewBinding.this.target.dismiss();
      }
    });
    final View upgradeNowView = Utils.findRequiredView(source, R.id.button_upgrade_now,
        "field 'mButtonUpgradeNow' and method 'onUpgradeNowClick'");
    target.mButtonUpgradeNow = Utils.castView(upgradeNowView, R.id.button_upgrade_now,
        "field 'mButtonUpgradeNow'", Button.class);
    upgradeNowButton = upgradeNowView;
    upgradeNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {

        final UpgradeRequiredDialogFragment fragment = UpgradeRequiredDialogFragment_ViewBinding.this.target;
        // The presenter is notified before dismiss, while the fragment is still attached.
        fragment.presenter.onUpgradeNowClicked();
        fragment.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

    final UpgradeRequiredDialogFragment target = this.target;
    // Throws if unbind already ran, since the target was nulled then.
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewMessage = null;
    target.mButtonCancel = null;
    target.mButtonUpgradeNow = null;

    // Removing the listeners drops the handlers and their link to this binding and the fragment.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    upgradeNowButton.setOnClickListener(null);
    upgradeNowButton = null;
  }
}
