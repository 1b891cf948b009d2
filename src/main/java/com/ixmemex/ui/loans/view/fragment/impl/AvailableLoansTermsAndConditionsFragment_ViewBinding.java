/*
 * Binds the terms-and-conditions fragment to its inflated layout. The constructor looks up the
 * WebView and the TextView by id, stores them in the fragment's fields, and puts a debouncing
 * click listener on the confirm layout that calls onAgreeTermsClick. unbind reverses all of this
 * and may succeed only once.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class AvailableLoansTermsAndConditionsFragment_ViewBinding implements Unbinder {

  public AvailableLoansTermsAndConditionsFragment target;

  public View view2131364985;

  @UiThread
  public AvailableLoansTermsAndConditionsFragment_ViewBinding(
          final AvailableLoansTermsAndConditionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mWebViewTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.wv_available_loans_terms_and_conditions, "field 'mWebViewTermsAndConditions'", WebView.class);
    target.mTextViewTermsAndConditionsText = Utils.findRequiredViewAsType(source, R.id.tv_available_loans_terms_and_conditions_text, "field 'mTextViewTermsAndConditionsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_available_loans_terms_and_conditions_confirm, "method 'onAgreeTermsClick'");
    // The confirm view is kept so that unbind can remove its click listener.
    view2131364985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeTermsClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableLoansTermsAndConditionsFragment target = this.target;
    // A second unbind fails here, because the first one cleared target, so fields and listener are
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewTermsAndConditions = null;
    target.mTextViewTermsAndConditionsText = null;

    view2131364985.setOnClickListener(null);
    view2131364985 = null;
  }
}
