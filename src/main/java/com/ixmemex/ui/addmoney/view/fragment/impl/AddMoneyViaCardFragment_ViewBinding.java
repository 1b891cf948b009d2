/*
 * Connects AddMoneyViaCardFragment to its inflated layout with ButterKnife. The constructor finds
 * each required view in the source hierarchy by id, casts it to the field's type and assigns it to
 * the fragment, then attaches click and focus listeners that call the fragment's handler methods.
 * The four views that get listeners are also kept here so that unbind can detach them. unbind sets
 * the fragment's view fields to null, removes those listeners, and may run only once.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class AddMoneyViaCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  public AddMoneyViaCardFragment target;

  /**
   * Kept only so unbind can remove the month field's click and focus listeners.
   */
  public View viewEditTextMonth;

  public View viewEditTextYear;

  public View viewButtonContinue;

  /**
   * The scan-card button has no field on the fragment; this reference is the only one kept, and it
   * exists so unbind can clear its listener.
   */
  public View viewScanCard;

  @UiThread
  public AddMoneyViaCardFragment_ViewBinding(final AddMoneyViaCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error naming the quoted field if the id is missing from the
    // layout or has another type.
    target.mTextViewAmountLabel = Utils.findRequiredViewAsType(source, R.id.textView_add_via_card_amountLabel, "field 'mTextViewAmountLabel'", TextView.class);
    target.mEditTextCardNumber = Utils.findRequiredViewAsType(source, R.id.editText_add_via_card_number, "field 'mEditTextCardNumber'", EditText.class);
    target.mTextViewCardNumberError = Utils.findRequiredViewAsType(source, R.id.textView_add_via_card_scheme_error, "field 'mTextViewCardNumberError'", TextView.class);
    target.mTextInputLayoutCvv = Utils.findRequiredViewAsType(source, R.id.textInputLayout_add_via_card_card_cvv, "field 'mTextInputLayoutCvv'", TextInputLayout.class);
    target.mEditTextCvv = Utils.findRequiredViewAsType(source, R.id.editText_add_via_card_card_cvv, "field 'mEditTextCvv'", EditText.class);
    target.mTextInputLayoutMonth = Utils.findRequiredViewAsType(source, R.id.textInputLayout_add_via_card_card_expiry_month, "field 'mTextInputLayoutMonth'", TextInputLayout.class);
    // The month view is looked up once and used for the field, the click handler and the focus
    // handler, which is why the description names all three.
    view = Utils.findRequiredView(source, R.id.editText_add_via_card_card_expiry_month, "field 'mEditTextMonth', method 'onEditTextMonthClick', and method 'onEditTextMonthFocusChange'");
    target.mEditTextMonth = Utils.castView(view, R.id.editText_add_via_card_card_expiry_month, "field 'mEditTextMonth'", EditText.class);
    viewEditTextMonth = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that come in quick succession,
    // so the month picker is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTextMonthClick();
      }
    });
    // Focus changes are not debounced; each gain or loss of focus is passed to
    // onEditTextMonthFocusChange with its boolean.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditTextMonthFocusChange(p1);
      }
    });
    target.mTextInputLayoutYear = Utils.findRequiredViewAsType(source, R.id.textInputLayout_add_via_card_card_expiry_year, "field 'mTextInputLayoutYear'", TextInputLayout.class);
    // The year field is wired the same way as the month field: one lookup serves the field, the
    // click handler and the focus handler.
    view = Utils.findRequiredView(source, R.id.editText_add_via_card_card_expiry_year, "field 'mEditTextYear', method 'onEditTextYearClick', and method 'onEditTextYearFocusChange'");
    target.mEditTextYear = Utils.castView(view, R.id.editText_add_via_card_card_expiry_year, "field 'mEditTextYear'", EditText.class);
    viewEditTextYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTextYearClick();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditTextYearFocusChange(p1);
      }
    });
    target.mImageViewCardScheme = Utils.findRequiredViewAsType(source, R.id.imageView_add_via_card_card_scheme, "field 'mImageViewCardScheme'", ImageView.class);
    target.mDynamicAmountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_add_via_card_dynamicAmount, "field 'mDynamicAmountsRecyclerView'", RecyclerView.class);
    target.mTextViewDynamicAmountError = Utils.findRequiredViewAsType(source, R.id.textView_add_via_card_amountError, "field 'mTextViewDynamicAmountError'", TextView.class);
    target.mTextViewSaveCardDescription = Utils.findRequiredViewAsType(source, R.id.htmlTextView_add_via_card_saveCard, "field 'mTextViewSaveCardDescription'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.button_add_via_card_continue, "field 'mButtonContinue' and method 'onButtonContinueClick'");
    target.mButtonContinue = Utils.castView(view, R.id.button_add_via_card_continue, "field 'mButtonContinue'", Button.class);
    viewButtonContinue = view;
    // Debouncing here keeps a quick double tap from calling onButtonContinueClick, and with it
    // presenter.onContinueClicked, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContinueClick();
      }
    });
    target.mGroupSaveCard = Utils.findRequiredViewAsType(source, R.id.group_add_via_card_saveCard, "field 'mGroupSaveCard'", Group.class);
    target.mGroupAcceptedCards = Utils.findRequiredViewAsType(source, R.id.group_add_via_card_acceptedCards, "field 'mGroupAcceptedCards'", Group.class);
    target.mGroupCardDetails = Utils.findRequiredViewAsType(source, R.id.group_add_via_card_cardDetails, "field 'mGroupCardDetails'", Group.class);
    target.mGroupVaultedCard = Utils.findRequiredViewAsType(source, R.id.group_add_via_card_vaultedCard, "field 'mGroupVaultedCard'", Group.class);
    target.mImageViewVaultedCardScheme = Utils.findRequiredViewAsType(source, R.id.imageView_add_via_card_vaultedCard_scheme, "field 'mImageViewVaultedCardScheme'", ImageView.class);
    target.mTextViewVaultedCard = Utils.findRequiredViewAsType(source, R.id.textView_add_via_card_vaultedCard_login, "field 'mTextViewVaultedCard'", TextView.class);
    target.mTextViewConvenienceFeeLabel = Utils.findRequiredViewAsType(source, R.id.textView_add_via_card_convenienceFeeLabel, "field 'mTextViewConvenienceFeeLabel'", TextView.class);
    // Looked up only to attach the click handler; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.button_add_via_card_scanCard, "method 'onScanCardClick'");
    viewScanCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoneyViaCardFragment target = this.target;
    // Guards against a second call, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound even if a later step throws.
    this.target = null;

    // Setting the view fields to null means any fragment code that uses them after this point,
    // such as the validators' callbacks, will throw NullPointerException.
    target.mTextViewAmountLabel = null;
    target.mEditTextCardNumber = null;
    target.mTextViewCardNumberError = null;
    target.mTextInputLayoutCvv = null;
    target.mEditTextCvv = null;
    target.mTextInputLayoutMonth = null;
    target.mEditTextMonth = null;
    target.mTextInputLayoutYear = null;
    target.mEditTextYear = null;
    target.mImageViewCardScheme = null;
    target.mDynamicAmountsRecyclerView = null;
    target.mTextViewDynamicAmountError = null;
    target.mTextViewSaveCardDescription = null;
    target.mGroupSaveCard = null;
    target.mGroupAcceptedCards = null;
    target.mGroupCardDetails = null;
    target.mGroupVaultedCard = null;
    target.mImageViewVaultedCardScheme = null;
    target.mTextViewVaultedCard = null;
    target.mTextViewConvenienceFeeLabel = null;

    // Listeners are removed so the views no longer hold anonymous classes that refer to the
    // fragment.
    viewEditTextMonth.setOnClickListener(null);
    viewEditTextMonth.setOnFocusChangeListener(null);
    viewEditTextMonth = null;
    viewEditTextYear.setOnClickListener(null);
    viewEditTextYear.setOnFocusChangeListener(null);
    viewEditTextYear = null;
    viewButtonContinue.setOnClickListener(null);
    viewButtonContinue = null;
    viewScanCard.setOnClickListener(null);
    viewScanCard = null;
  }
}
