/*
 * Connects the review fragment to its inflated layout. The constructor looks up each view by ID in
 * the given root, casts it to the field's type, stores it in the fragment's public fields, and
 * attaches click listeners that call the fragment's handler methods. Five clickable views are also
 * kept in fields here so unbind can remove their listeners. unbind reverses the constructor by
 * nulling every fragment field, detaching all five listeners and clearing its own target, so it
 * may run only once per instance.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class UpgradePlusReviewApplicationFragment_ViewBinding implements Unbinder {

  /**
   * Cleared at the start of unbind, and a null here marks the binding as already released.
   */
  public UpgradePlusReviewApplicationFragment target;

  /**
   * Kept only so unbind can detach its click listener; the fragment field holds the same view cast
   * to ImageView.
   */
  public View governmentIdView;

  public View nextButtonView;

  /**
   * The three dropdown header rows have click handlers but no fragment field, so these references
   * are unbind's only handles on them.
   */
  public View personalDropdownView;

  public View addressDropdownView;

  public View workDropdownView;

  /**
   * Must run on the main thread, as annotated, because it reads views and sets listeners on them.
   */
  @UiThread
  public UpgradePlusReviewApplicationFragment_ViewBinding(
      final UpgradePlusReviewApplicationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is missing from the layout
    // or the view has another type; the quoted text names the field in that message.
    target.mTextViewDescription = Utils
        .findRequiredViewAsType(source, R.id.generic_textView_description,
            "field 'mTextViewDescription'", TextView.class);
    target.mTextViewName = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_name,
            "field 'mTextViewName'", TextView.class);
    target.mTextViewNationality = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_nationality,
            "field 'mTextViewNationality'", TextView.class);
    target.mTextViewBirthDate = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_birthDate,
            "field 'mTextViewBirthDate'", TextView.class);
    target.mTextViewBirthPlace = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_birthPlace,
            "field 'mTextViewBirthPlace'", TextView.class);
    // A two-step lookup: the view is fetched once so it can serve both as the
    // mImageViewGovernmentId field and as the click target for onGovernmentIdClicked.
    view = Utils
        .findRequiredView(source, R.id.upgrade_plus_reviewApplication_imageView_governmentId,
            "field 'mImageViewGovernmentId' and method 'onGovernmentIdClicked'");
    target.mImageViewGovernmentId = Utils
        .castView(view, R.id.upgrade_plus_reviewApplication_imageView_governmentId,
            "field 'mImageViewGovernmentId'", ImageView.class);
    governmentIdView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap on
    // the ID image asks the host for one upload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGovernmentIdClicked();
      }
    });
    target.mTextViewPresentAddress = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_presentAddress,
            "field 'mTextViewPresentAddress'", TextView.class);
    target.mTextViewPermanentAddress = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_permanentAddress,
            "field 'mTextViewPermanentAddress'", TextView.class);
    target.mTextViewIncomeSource = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_incomeSource,
            "field 'mTextViewIncomeSource'", TextView.class);
    target.mTextViewWorkNature = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_workNature,
            "field 'mTextViewWorkNature'", TextView.class);
    target.mTextViewEmploymentDetail = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_employmentDetail,
            "field 'mTextViewEmploymentDetail'", TextView.class);
    target.mTextViewEmploymentDetailLabel = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_employmentDetailLabel,
            "field 'mTextViewEmploymentDetailLabel'", TextView.class);
    target.mTextViewGovernmentIdNumber = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_textView_idNumber,
            "field 'mTextViewGovernmentIdNumber'", TextView.class);
    // Same two-step pattern for the next button, which is both a field and the trigger for
    // onNextClick.
    view = Utils.findRequiredView(source, R.id.upgrade_plus_reviewApplication_button_next, "field 'mButtonNext' and method 'onNextClick'");
    target.mButtonNext = Utils
        .castView(view, R.id.upgrade_plus_reviewApplication_button_next,
            "field 'mButtonNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.mGroupPersonal = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_group_personal,
            "field 'mGroupPersonal'", Group.class);
    target.mImageViewDropdownPersonal = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_imageView_dropdown_personal,
            "field 'mImageViewDropdownPersonal'", ImageView.class);
    target.mGroupAddress = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_group_address,
            "field 'mGroupAddress'", Group.class);
    target.mImageViewDropdownAddress = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_imageView_dropdown_address,
            "field 'mImageViewDropdownAddress'", ImageView.class);
    target.mGroupWork = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_group_work,
            "field 'mGroupWork'", Group.class);
    target.mImageViewDropdownWork = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_imageView_dropdown_work,
            "field 'mImageViewDropdownWork'", ImageView.class);
    // Typed as ViewGroup, so any ViewGroup at this ID passes the type check.
    target.mScrollView = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_reviewApplication_scrollView,
            "field 'mScrollView'", ViewGroup.class);
    // Header rows are fetched only for their listeners, so the error text names the method because
    // no field is bound.
    view = Utils
        .findRequiredView(source, R.id.upgrade_plus_reviewApplication_linearLayout_dropdown_personal,
            "method 'onPersonalDropDownClick'");
    personalDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalDropDownClick();
      }
    });
    view = Utils
        .findRequiredView(source, R.id.upgrade_plus_reviewApplication_linearLayout_dropdown_address,
            "method 'onAddressDropDownClick'");
    addressDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressDropDownClick();
      }
    });
    view = Utils
        .findRequiredView(source, R.id.upgrade_plus_reviewApplication_linearLayout_dropdown_work,
            "method 'onWorkDropDownClick'");
    workDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkDropDownClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling this.target lets the rest of the method clear the
    // fragment's fields once the guard state is already set.
    UpgradePlusReviewApplicationFragment target = this.target;
    if (target == null) {
      // A second unbind on the same instance ends here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these assignments the fragment's show methods and dropdown toggles would throw
    // NullPointerException, so the presenter must not push data to the view after unbinding.
    target.mTextViewDescription = null;
    target.mTextViewName = null;
    target.mTextViewNationality = null;
    target.mTextViewBirthDate = null;
    target.mTextViewBirthPlace = null;
    target.mImageViewGovernmentId = null;
    target.mTextViewPresentAddress = null;
    target.mTextViewPermanentAddress = null;
    target.mTextViewIncomeSource = null;
    target.mTextViewWorkNature = null;
    target.mTextViewEmploymentDetail = null;
    target.mTextViewEmploymentDetailLabel = null;
    target.mTextViewGovernmentIdNumber = null;
    target.mButtonNext = null;
    target.mGroupPersonal = null;
    target.mImageViewDropdownPersonal = null;
    target.mGroupAddress = null;
    target.mImageViewDropdownAddress = null;
    target.mGroupWork = null;
    target.mImageViewDropdownWork = null;
    target.mScrollView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the fragment.
    governmentIdView.setOnClickListener(null);
    governmentIdView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    personalDropdownView.setOnClickListener(null);
    personalDropdownView = null;
    addressDropdownView.setOnClickListener(null);
    addressDropdownView = null;
    workDropdownView.setOnClickListener(null);
    workDropdownView = null;
  }
}
