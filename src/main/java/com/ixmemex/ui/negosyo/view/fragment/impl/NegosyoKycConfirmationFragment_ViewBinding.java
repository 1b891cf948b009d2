/*
 * Wires the confirmation fragment to its layout. The constructor looks up each required view under
 * the source root, stores it in the matching fragment field and installs debounced click
 * listeners; unbind reverses all of it. The listeners call the fragment's presenter, listener,
 * toggleVisibility and rotateArrow, so the fragment's onCreate must have set presenter and
 * listener before any click arrives. The five clickable views are kept in fields so unbind can
 * remove their listeners. Unbind may run once, and a second call throws.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Build;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoKycConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the binding as already released.
   */
  public NegosyoKycConfirmationFragment fragment;

  public View governmentIdView;

  public View personalDropdownView;

  public View addressDropdownView;

  public View workDropdownView;

  public View nextButtonView;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is absent from source or the
   * view has a different type, so the layout must contain every id listed; the description string
   * only feeds that exception message.
   */
  @UiThread
  public NegosyoKycConfirmationFragment_ViewBinding(NegosyoKycConfirmationFragment fragment,
      View source) {
    this.fragment = fragment;

    // Views
    fragment.mTextViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.text_view_mobile_number, "field 'mTextViewMobileNumber'", TextView.class);
    fragment.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    fragment.mTextViewNationality = Utils.findRequiredViewAsType(source, R.id.text_view_nationality, "field 'mTextViewNationality'", TextView.class);
    fragment.mTextViewBirthDate = Utils.findRequiredViewAsType(source, R.id.text_view_birth_date, "field 'mTextViewBirthDate'", TextView.class);
    fragment.mTextViewBirthPlace = Utils.findRequiredViewAsType(source, R.id.text_view_birth_place, "field 'mTextViewBirthPlace'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View, then cast
    // for the field, and the same instance gets the listener.
    View governmentIdView = Utils.findRequiredView(source, R.id.image_view_gov_id, "field 'mImageViewGovernmentId' and method 'onGovernmentIdClicked'");
    fragment.mImageViewGovernmentId = Utils.castView(governmentIdView, R.id.image_view_gov_id, "field 'mImageViewGovernmentId'", ImageView.class);
    this.governmentIdView  = governmentIdView;
    // DebouncingOnClickListener drops extra clicks that arrive before the first has been handled,
    // so a quick double tap requests one preview.
    governmentIdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The ID number and file are read from the presenter at click time, not from the displayed
        // views.
        fragment.listener.showGovernmentIdPreview(
                fragment.presenter.getGovernmentIdNumber(),
                fragment.presenter.getGovernmentIdFile()
        );
      }
    });
    fragment.mImageViewCustomerPhoto = Utils.findRequiredViewAsType(source, R.id.image_view_customer_photo, "field 'mImageViewCustomerPhoto'", ImageView.class);
    fragment.mTextViewPresentAddress = Utils.findRequiredViewAsType(source, R.id.text_view_present_address, "field 'mTextViewPresentAddress'", TextView.class);
    fragment.mTextViewPermanentAddress = Utils.findRequiredViewAsType(source, R.id.text_view_permanent_address, "field 'mTextViewPermanentAddress'", TextView.class);
    fragment.mTextViewIncomeSource = Utils.findRequiredViewAsType(source, R.id.text_view_income_source, "field 'mTextViewIncomeSource'", TextView.class);
    fragment.mTextViewWorkNature = Utils.findRequiredViewAsType(source, R.id.text_view_work_nature, "field 'mTextViewWorkNature'", TextView.class);
    fragment.mTextViewEmploymentDetail = Utils.findRequiredViewAsType(source, R.id.text_view_employment_detail, "field 'mTextViewEmploymentDetail'", TextView.class);
    fragment.mTextViewEmploymentDetailLabel = Utils.findRequiredViewAsType(source, R.id.text_view_employment_detail_label, "field 'mTextViewEmploymentDetailLabel'", TextView.class);
    fragment.mTextViewGovernmentIdType = Utils.findRequiredViewAsType(source, R.id.text_view_gov_id_type, "field 'mTextViewGovernmentIdType'", TextView.class);
    fragment.mTextViewGovernmentIdNumber = Utils.findRequiredViewAsType(source, R.id.text_view_gov_id_number, "field 'mTextViewGovernmentIdNumber'", TextView.class);
    fragment.mGroupPersonal = Utils.findRequiredViewAsType(source, R.id.group_personal, "field 'mGroupPersonal'", Group.class);
    fragment.mImageViewDropdownPersonal = Utils.findRequiredViewAsType(source, R.id.image_view_dropdown_personal, "field 'mImageViewDropdownPersonal'", ImageView.class);
    fragment.mGroupAddress = Utils.findRequiredViewAsType(source, R.id.group_address, "field 'mGroupAddress'", Group.class);
    fragment.mImageViewDropdownAddress = Utils.findRequiredViewAsType(source, R.id.image_view_dropdown_address, "field 'mImageViewDropdownAddress'", ImageView.class);
    fragment.mGroupWork = Utils.findRequiredViewAsType(source, R.id.group_work, "field 'mGroupWork'", Group.class);
    fragment.mImageViewDropdownWork = Utils.findRequiredViewAsType(source, R.id.image_view_dropdown_work, "field 'mImageViewDropdownWork'", ImageView.class);
    fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ViewGroup.class);

    // Actions
    View personalDropdownView = Utils.findRequiredView(source, R.id.button_personal_drop_down, "method 'onPersonalDropDownClick'");
    this.personalDropdownView = personalDropdownView;
    // The personal header inlines the toggle instead of calling toggleVisibility, so it can report
    // the new visibility to the presenter. It uses the same rule: GONE becomes VISIBLE, anything
    // else becomes GONE.
    personalDropdownView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        View view1 = fragment.mGroupPersonal;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          TransitionManager.beginDelayedTransition(fragment.mScrollView);
        }

        int visibility = view1.getVisibility();
        int visibility1 = (visibility == View.GONE ? View.VISIBLE : View.GONE);
        view1.setVisibility(visibility1);

        // Receives the new value, such as View.VISIBLE after a collapsed section opens. The arrow
        // then rotates from its own current angle, independent of the group's state.
        fragment.presenter.updatePersonalVisibility(visibility1);
        fragment.rotateArrow(fragment.mImageViewDropdownPersonal);
      }
    });
    View addressDropdownView = Utils.findRequiredView(source, R.id.button_address_drop_down, "method 'onAddressDropDownClick'");
    this.addressDropdownView = addressDropdownView;
    // The address and work sections change only local UI state, and the presenter is never told.
    addressDropdownView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.toggleVisibility(fragment.mGroupAddress);
        fragment.rotateArrow(fragment.mImageViewDropdownAddress);
      }
    });
    View workDropdownView = Utils.findRequiredView(source, R.id.button_work_drop_down, "method 'onWorkDropDownClick'");
    this.workDropdownView = workDropdownView;
    workDropdownView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.toggleVisibility(fragment.mGroupWork);
        fragment.rotateArrow(fragment.mImageViewDropdownWork);
      }
    });
    View nextButtonView = Utils.findRequiredView(source, R.id.text_view_button_next, "method 'onNextClick'");
    this.nextButtonView = nextButtonView;
    // Next only forwards to the presenter; no checks happen in this class.
    nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.presenter.onNextClicked();
      }
    });
  }

  /**
   * this.fragment is cleared before any field is touched, so a second call hits the null check and
   * throws IllegalStateException. After this runs, the fragment's view fields are null, so
   * presenter calls into the view setters must have stopped.
   */
  @Override
  @CallSuper
  public void unbind() {
    NegosyoKycConfirmationFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Views
    fragment.mTextViewMobileNumber = null;
    fragment.mTextViewName = null;
    fragment.mTextViewNationality = null;
    fragment.mTextViewBirthDate = null;
    fragment.mTextViewBirthPlace = null;
    fragment.mImageViewGovernmentId = null;
    fragment.mImageViewCustomerPhoto = null;
    fragment.mTextViewPresentAddress = null;
    fragment.mTextViewPermanentAddress = null;
    fragment.mTextViewIncomeSource = null;
    fragment.mTextViewWorkNature = null;
    fragment.mTextViewEmploymentDetail = null;
    fragment.mTextViewEmploymentDetailLabel = null;
    fragment.mTextViewGovernmentIdType = null;
    fragment.mTextViewGovernmentIdNumber = null;
    fragment.mGroupPersonal = null;
    fragment.mImageViewDropdownPersonal = null;
    fragment.mGroupAddress = null;
    fragment.mImageViewDropdownAddress = null;
    fragment.mGroupWork = null;
    fragment.mImageViewDropdownWork = null;
    fragment.mScrollView = null;

    // Actions
    governmentIdView.setOnClickListener(null);
    // Each clickable view loses its listener before its field is dropped, so the view no longer
    // holds the anonymous listener that references the fragment.
    governmentIdView = null;
    personalDropdownView.setOnClickListener(null);
    personalDropdownView = null;
    addressDropdownView.setOnClickListener(null);
    addressDropdownView = null;
    workDropdownView.setOnClickListener(null);
    workDropdownView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
