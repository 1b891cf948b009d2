/*
 * Connects the physical-card fragment's fields to the views in its inflated layout and wires the
 * clicks the fragment does not wire itself. The constructor looks up each required view by id,
 * failing if one is missing, stores it on the fragment, and attaches the month, year, link-card
 * and close handlers. unbind reverses this: it clears the fragment's view fields and removes those
 * listeners. The four views that carry listeners are kept here so unbind can still reach them
 * after the fragment's fields are cleared.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class ActivatePhysicalCardFragment_ViewBinding implements Unbinder {

	/**
	 * Nulled on the first unbind; that null is how a second unbind is detected.
	 */
	public ActivatePhysicalCardFragment target;

	public View monthView;
	public View yearView;
	public View linkCardView;
	public View closeThreeCardsView;

	@UiThread
	public ActivatePhysicalCardFragment_ViewBinding(final ActivatePhysicalCardFragment target, View source) {
		this.target = target;

		View view;
		target.mEditTextCardNumber = Utils.findRequiredViewAsType(source, R.id.edittext_card_number, "field 'mEditTextCardNumber'", EditText.class);
		target.mCardSchemeLogo = Utils.findRequiredViewAsType(source, R.id.imageview_card_scheme_logo, "field 'mCardSchemeLogo'", ImageView.class);
		target.mEditTextCVV = Utils.findRequiredViewAsType(source, R.id.edittext_cvv, "field 'mEditTextCVV'", EditText.class);
		// Found as a plain View first, so one reference can take both listeners and be kept in
		// monthView. The description string is only used in the missing-view error message.
		view = Utils.findRequiredView(source, R.id.edittext_month, "field 'mEditTextMonth', method 'onEditTextMonthClick', and method 'onEditTextMonthFocusChange'");
		target.mEditTextMonth = Utils.castView(view, R.id.edittext_month, "field 'mEditTextMonth'", EditText.class);
		monthView = view;
		// Both a debounced click and gaining focus open the month picker, so moving focus into the
		// field without a tap also opens it. DebouncingOnClickListener drops clicks that follow
		// another too quickly.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showMonthPicker();
			}
		});
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					target.showMonthPicker();
				}
			}
		});
		// The year field gets the same click-and-focus pairing as the month field, opening the
		// year picker.
		view = Utils.findRequiredView(source, R.id.edittext_year, "field 'mEditTextYear', method 'onEditTextYearClick', and method 'onEditTextYearFocusChange'");
		target.mEditTextYear = Utils.castView(view, R.id.edittext_year, "field 'mEditTextYear'", EditText.class);
		yearView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showYearPicker();
			}
		});
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					target.showYearPicker();
				}
			}
		});
		target.mEditTextPin = Utils.findRequiredViewAsType(source, R.id.edittext_pin, "field 'mEditTextPin'", EditText.class);
		target.mEditTextReTypePin = Utils.findRequiredViewAsType(source, R.id.edittext_retype_pin, "field 'mEditTextReTypePin'", EditText.class);
		target.mTextInputLayoutCardNumber = Utils.findRequiredViewAsType(source, R.id.text_input_layout_card_number, "field 'mTextInputLayoutCardNumber'", TextInputLayout.class);
		target.mTextInputLayoutMonth = Utils.findRequiredViewAsType(source, R.id.text_input_layout_month, "field 'mTextInputLayoutMonth'", TextInputLayout.class);
		target.mTextInputLayoutYear = Utils.findRequiredViewAsType(source, R.id.text_input_layout_year, "field 'mTextInputLayoutYear'", TextInputLayout.class);
		target.mTextInputLayoutPin = Utils.findRequiredViewAsType(source, R.id.text_input_layout_pin, "field 'mTextInputLayoutPin'", TextInputLayout.class);
		target.mTextInputLayoutRetypePin = Utils.findRequiredViewAsType(source, R.id.text_input_layout_retype_pin, "field 'mTextInputLayoutRetypePin'", TextInputLayout.class);
		target.mTextInputLayoutCVV = Utils.findRequiredViewAsType(source, R.id.text_input_layout_cvv, "field 'mTextInputLayoutCVV'", TextInputLayout.class);
		target.mHtmlTextViewTermsAndService = Utils.findRequiredViewAsType(source, R.id.htmltextview_terms_and_condtion, "field 'mHtmlTextViewTermsAndService'", HtmlTextView.class);
		target.mHtmlTextViewGetItHere = Utils.findRequiredViewAsType(source, R.id.htmltextview_get_it_here, "field 'mHtmlTextViewGetItHere'", HtmlTextView.class);
		target.mTextViewThreeCards = Utils.findRequiredViewAsType(source, R.id.textview_three_cards, "field 'mTextViewThreeCards'", TextView.class);
		target.mGroupThreeCards = Utils.findRequiredViewAsType(source, R.id.group_three_cards, "field 'mGroupThreeCards'", Group.class);
		view = Utils.findRequiredView(source, R.id.button_link_card, "method 'onLinkCardButtonClicked'");
		linkCardView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The flag is set before the presenter is told, so any validation the presenter
				// sets off already sees linkCardRequested as true through the shared validity
				// check.
				target.linkCardRequested = true;
				target.presenter.onLinkCardClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.imagebutton_close_three_cards, "method 'onThreeCardsClose'");
		closeThreeCardsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Closing only hides the group; nothing else on the fragment changes.
				target.mGroupThreeCards.setVisibility(View.GONE);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		ActivatePhysicalCardFragment target = this.target;
		// A second unbind throws here, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping these view references lets the old view hierarchy be collected while the
		// fragment object lives on.
		target.mEditTextCardNumber = null;
		target.mCardSchemeLogo = null;
		target.mEditTextCVV = null;
		target.mEditTextMonth = null;
		target.mEditTextYear = null;
		target.mEditTextPin = null;
		target.mEditTextReTypePin = null;
		target.mTextInputLayoutCardNumber = null;
		target.mTextInputLayoutMonth = null;
		target.mTextInputLayoutYear = null;
		target.mTextInputLayoutPin = null;
		target.mTextInputLayoutRetypePin = null;
		target.mTextInputLayoutCVV = null;
		target.mHtmlTextViewTermsAndService = null;
		target.mHtmlTextViewGetItHere = null;
		target.mGroupThreeCards = null;

		// Listeners are removed from the kept views because their anonymous classes hold the
		// fragment.
		monthView.setOnClickListener(null);
		monthView.setOnFocusChangeListener(null);
		monthView = null;
		yearView.setOnClickListener(null);
		yearView.setOnFocusChangeListener(null);
		yearView = null;
		linkCardView.setOnClickListener(null);
		linkCardView = null;
		closeThreeCardsView.setOnClickListener(null);
		closeThreeCardsView = null;
	}
}
