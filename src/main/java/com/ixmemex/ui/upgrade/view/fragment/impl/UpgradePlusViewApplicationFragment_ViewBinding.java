/*
 * Binds the fields of an UpgradePlusViewApplicationFragment to views found under a source view,
 * attaches click handlers, and undoes both in unbind. The constructor looks up each view by id
 * through Butterknife's Utils and stores it in the target's field. It also keeps the five
 * clickable views in its own fields so unbind can detach their listeners later. Clicks go to the
 * target's host or presenter, or open and close one of three collapsible sections while rotating
 * that section's dropdown arrow. The constructor is marked for the UI thread, and a second unbind
 * throws IllegalStateException.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.os.Build;
import android.transition.TransitionManager;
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

public class UpgradePlusViewApplicationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  public UpgradePlusViewApplicationFragment target;

  /**
   * These view fields are kept apart from the target's own fields so unbind can still reach each
   * clickable view after it has nulled the target's references.
   */
  public View viewGovernmentId;

  public View viewButton;

  public View viewPersonalDropdown;

  public View viewAddressDropdown;

  public View viewWorkDropdown;

  @UiThread
  public UpgradePlusViewApplicationFragment_ViewBinding(final UpgradePlusViewApplicationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is missing from source or the view has
    // another type; the quoted string names the field in that error.
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewNationality = Utils.findRequiredViewAsType(source, R.id.textview_nationality, "field 'mTextViewNationality'", TextView.class);
    target.mTextViewBirthDate = Utils.findRequiredViewAsType(source, R.id.textview_birth_date, "field 'mTextViewBirthDate'", TextView.class);
    target.mTextViewBirthPlace = Utils.findRequiredViewAsType(source, R.id.textview_birth_place, "field 'mTextViewBirthPlace'", TextView.class);
    // Looked up once and then cast, because the same view both fills a field and gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_government_id, "field 'mImageViewGovernmentId' and method 'onGovernmentIdClicked'");
    target.mImageViewGovernmentId = Utils.castView(view, R.id.iv_government_id, "field 'mImageViewGovernmentId'", ImageView.class);
    viewGovernmentId = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts a single upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both images are read from the presenter when the click happens, not at bind time, so the
        // host gets the images current at that moment.
        target.host.uploadGovernmentId(target.presenter.getGovernmentIdFrontImage(),
            target.presenter.getGovernmentIdBackImage());
      }
    });
    target.mTextViewPresentAddress = Utils.findRequiredViewAsType(source, R.id.textview_present_address, "field 'mTextViewPresentAddress'", TextView.class);
    target.mTextViewPermanentAddress = Utils.findRequiredViewAsType(source, R.id.textview_permanent_address, "field 'mTextViewPermanentAddress'", TextView.class);
    target.mTextViewIncomeSource = Utils.findRequiredViewAsType(source, R.id.textview_source_of_income, "field 'mTextViewIncomeSource'", TextView.class);
    target.mTextViewWorkNature = Utils.findRequiredViewAsType(source, R.id.textview_nature_of_work, "field 'mTextViewWorkNature'", TextView.class);
    target.mTextViewEmploymentDetailLabel = Utils.findRequiredViewAsType(source, R.id.textview_employment_detail_label, "field 'mTextViewEmploymentDetailLabel'", TextView.class);
    target.mTextViewEmploymentDetail = Utils.findRequiredViewAsType(source, R.id.textview_employment_detail, "field 'mTextViewEmploymentDetail'", TextView.class);
    target.mTextViewGovernmentIdNumber = Utils.findRequiredViewAsType(source, R.id.textview_government_id_number, "field 'mTextViewGovernmentIdNumber'", TextView.class);
    target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.textview_reference_id, "field 'mTextViewReferenceId'", TextView.class);
    target.mTextViewButtonSpiel = Utils.findRequiredViewAsType(source, R.id.textview_button_spiel, "field 'mTextViewButtonSpiel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onNextClick'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.onNextClicked();
      }
    });
    target.mGroupPersonal = Utils.findRequiredViewAsType(source, R.id.group_personal, "field 'mGroupPersonal'", Group.class);
    target.mImageViewDropdownPersonal = Utils.findRequiredViewAsType(source, R.id.iv_dropdown_personal, "field 'mImageViewDropdownPersonal'", ImageView.class);
    target.mGroupAddress = Utils.findRequiredViewAsType(source, R.id.group_address, "field 'mGroupAddress'", Group.class);
    target.mImageViewDropdownAddress = Utils.findRequiredViewAsType(source, R.id.iv_dropdown_address, "field 'mImageViewDropdownAddress'", ImageView.class);
    target.mGroupWork = Utils.findRequiredViewAsType(source, R.id.group_work, "field 'mGroupWork'", Group.class);
    target.mImageViewDropdownWork = Utils.findRequiredViewAsType(source, R.id.iv_dropdown_work, "field 'mImageViewDropdownWork'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ViewGroup.class);
    // This card is not stored in the target; it is looked up only to receive a click handler.
    view = Utils.findRequiredView(source, R.id.carddropdown_personal, "method 'onPersonalDropDownClick'");
    viewPersonalDropdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        View groupPersonal = target.mGroupPersonal;
        // TransitionManager.beginDelayedTransition needs API 19, so older devices skip the
        // animation and the section changes at once.
        if (Build.VERSION.SDK_INT >= 19) {
          TransitionManager.beginDelayedTransition(target.mScrollView);
        }
        // Toggle the personal section between visible and gone
        int currentVisibility = groupPersonal.getVisibility();
        // Any state other than GONE, INVISIBLE included, becomes GONE, and only GONE becomes
        // VISIBLE: VISIBLE goes to GONE, GONE goes to VISIBLE.
        int visibility = View.GONE;
        if (currentVisibility == View.GONE) {
          visibility = View.VISIBLE;
        }
        groupPersonal.setVisibility(visibility);
        // Of the three sections, only the personal one reports its new visibility to the
        // presenter.
        target.presenter.onPersonalGroupVisibilityChanged(visibility);
        target.toggleRotation(target.mImageViewDropdownPersonal);
      }
    });
    view = Utils.findRequiredView(source, R.id.carddropdown_address, "method 'onAddressDropDownClick'");
    viewAddressDropdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The address and work cards hand toggling to the fragment's toggleVisibility, and the
        // presenter is not told.
        target.toggleVisibility(target.mGroupAddress);
        target.toggleRotation(target.mImageViewDropdownAddress);
      }
    });
    view = Utils.findRequiredView(source, R.id.carddropdown_work, "method 'onWorkDropDownClick'");
    viewWorkDropdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleVisibility(target.mGroupWork);
        target.toggleRotation(target.mImageViewDropdownWork);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradePlusViewApplicationFragment target = this.target;
    // The check runs before anything is cleared, so a repeated call throws here and never reaches
    // the listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // After these assignments the fragment holds no reference to any bound view.
    target.mTextViewName = null;
    target.mTextViewNationality = null;
    target.mTextViewBirthDate = null;
    target.mTextViewBirthPlace = null;
    target.mImageViewGovernmentId = null;
    target.mTextViewPresentAddress = null;
    target.mTextViewPermanentAddress = null;
    target.mTextViewIncomeSource = null;
    target.mTextViewWorkNature = null;
    target.mTextViewEmploymentDetailLabel = null;
    target.mTextViewEmploymentDetail = null;
    target.mTextViewGovernmentIdNumber = null;
    target.mTextViewReferenceId = null;
    target.mTextViewButtonSpiel = null;
    target.mButton = null;
    target.mGroupPersonal = null;
    target.mImageViewDropdownPersonal = null;
    target.mGroupAddress = null;
    target.mImageViewDropdownAddress = null;
    target.mGroupWork = null;
    target.mImageViewDropdownWork = null;
    target.mScrollView = null;

    // The handlers use the constructor's target parameter, not this.target, so without this a
    // later click would run against fields that are now null.
    viewGovernmentId.setOnClickListener(null);
    viewGovernmentId = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewPersonalDropdown.setOnClickListener(null);
    viewPersonalDropdown = null;
    viewAddressDropdown.setOnClickListener(null);
    viewAddressDropdown = null;
    viewWorkDropdown.setOnClickListener(null);
    viewWorkDropdown = null;
  }
}
