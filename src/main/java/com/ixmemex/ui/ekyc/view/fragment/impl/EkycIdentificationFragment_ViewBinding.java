/*
 * Connects the identification fragment to its inflated layout: the constructor looks up each view
 * by resource id, stores it in a field of the fragment, and attaches click and focus listeners
 * that call into the fragment, its presenter or its navigator. unbind reverses this by nulling
 * those fragment fields, detaching every listener and dropping the views kept for that purpose.
 * The fragment is the shared state: listeners reach it through the captured constructor parameter,
 * and the target field here marks whether the binding is still live. The constructor must run once
 * per inflated view hierarchy, and unbind may be called only once afterwards.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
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

import org.joda.time.LocalDateTime;

public class EkycIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set in the constructor and set to null in unbind, where a null
   * value marks the bindings as already cleared.
   */
  public EkycIdentificationFragment target;

  /**
   * This field and the View fields below it keep each view that received a listener, so unbind can
   * detach the listener later; views that only fill a fragment field are not kept here.
   */
  public View firstIdTypeView;

  public View firstIdExpirationDateView;

  public View clearExpiryFirstIdView;

  public View secondIdTypeView;

  public View secondIdExpirationDateView;

  public View clearExpirySecondIdView;

  /**
   * The tappable backgrounds of the six capture sections; each one starts that section's capture
   * flow when tapped.
   */
  public View backgroundFirstIdView;

  public View backgroundSecondIdView;

  public View backgroundBirthCertificateView;

  public View backgroundParentIdView;

  public View backgroundParentalConsentView;

  public View backgroundLivenessView;

  /**
   * The next button is bound only for its click handler, so this field is its only reference in
   * the binding.
   */
  public View nextView;

  /**
   * The text labels and retake icons from here on share handlers with the matching section
   * backgrounds, which gives each capture section several tap targets with the same effect.
   */
  public View takePhotoFirstIdView;

  public View retakeFirstIdFrontPhotoView;

  public View retakeFirstIdBackPhotoView;

  public View takePhotoSecondIdView;

  public View retakeSecondIdFrontPhotoView;

  public View retakeSecondIdBackPhotoView;

  public View retakeBirthCertificatePhotoView;

  public View takePhotoBirthCertificateView;

  public View retakeParentIdPhotoView;

  public View takePhotoParentIdView;

  public View retakeParentalConsentPhotoView;

  public View takePhotoParentalConsentView;

  public View retakeLivenessView;

  public View recordLivenessView;

  public View downloadConsentView;

  /**
   * Must run on the main thread because it reads views and sets listeners on them; source is the
   * inflated root that must contain every id used below, and target is captured by every listener
   * created here.
   */
  @UiThread
  public EkycIdentificationFragment_ViewBinding(final EkycIdentificationFragment target,
      View source) {
    this.target = target;

    target.mViewGroupFirstId = Utils.findRequiredViewAsType(source, R.id.viewGroupFirstId, "field 'mViewGroupFirstId'", ViewGroup.class);
    // Reused for each view that both fills a field and gets a listener; it is copied into the
    // matching View field before the listeners are set.
    View view;
    // The description string names the field and handlers for this id, and Utils puts it in the
    // exception it raises when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.editTextFirstIdType, "field 'mEditTextFirstIdType', method 'onFirstIdTypeClicked', and method 'onFirstIdTypeFocused'");
    // castView checks that the found view really is an EditText, so a layout that uses another
    // widget type for this id fails here instead of later.
    target.mEditTextFirstIdType = Utils.castView(view, R.id.editTextFirstIdType, "field 'mEditTextFirstIdType'", EditText.class);
    firstIdTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the picker only
    // once; the picker is filled with the presenter's list of first-ID types.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam converts the listener's View argument to EditText and raises a descriptive
        // exception if the cast fails.
        target.showAccountTypePicker(Utils.<EditText>castParam(v, "doClick", 0, "onFirstIdTypeClicked", 0, EditText.class), target.presenter.getFirstIdTypes());
      }
    });
    // Opens the same picker when the field gains focus, for example through keyboard navigation;
    // losing focus does nothing.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = Utils.<EditText>castParam(v, "onFocusChange", 0, "onFirstIdTypeFocused", 0, EditText.class);
        if (hasFocus) {
          target.showAccountTypePicker(editText, target.presenter.getFirstIdTypes());
        }
      }
    });
    // The ID number field gets no listener, so it is not kept in a View field of the binding.
    target.mEditTextFirstIdNumber = Utils.findRequiredViewAsType(source, R.id.editTextFirstIdNumber, "field 'mEditTextFirstIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editTextFirstIdExpirationDate, "field 'mEditTextFirstIdExpirationDate', method 'onFirstIdExpiryClicked', and method 'onFirstIdExpiryFocused'");
    target.mEditTextFirstIdExpirationDate = Utils.castView(view, R.id.editTextFirstIdExpirationDate, "field 'mEditTextFirstIdExpirationDate'", EditText.class);
    firstIdExpirationDateView = view;
    // Handling of expiry-date clicks is left entirely to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstIdExpiryClicked();
      }
    });
    // Unlike the ID type field, both gaining and losing focus are passed on, with hasFocus telling
    // the fragment which one happened.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFirstIdExpiryFocused(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewClearExpiryFirstId, "field 'mImageViewClearExpiryFirstId' and method 'onClearExpiryFirstIdClicked'");
    target.mImageViewClearExpiryFirstId = Utils.castView(view, R.id.imageViewClearExpiryFirstId, "field 'mImageViewClearExpiryFirstId'", ImageView.class);
    clearExpiryFirstIdView = view;
    // Clears the first ID's expiry inline: it empties the text, drops focus, hides the clear icon
    // and resets the date dialog to today.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mEditTextFirstIdExpirationDate.setText("");
        // If the field had focus, clearFocus fires the focus listener above, which calls
        // onFirstIdExpiryFocused(false) after the text is already empty.
        target.mEditTextFirstIdExpirationDate.clearFocus();
        // GONE removes the icon from the layout; nothing in this binding makes it visible again.
        target.mImageViewClearExpiryFirstId.setVisibility(View.GONE);
        // Joda's LocalDateTime.now() reads the device's default time zone, so "today" is the local
        // calendar date.
        LocalDateTime now = LocalDateTime.now();
        // The picker expects a zero-based month
        target.firstIdExpiryDialog.updateDate(now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
      }
    });
    // ConstraintLayout Groups switch the visibility of all their referenced views together; each
    // section has one group for its capture prompt and one for its preview, plus a label group for
    // the two ID sections.
    target.mGroupUploadLabelTakePhotoFirstId = Utils.findRequiredViewAsType(source, R.id.groupUploadLabelTakePhotoFirstId, "field 'mGroupUploadLabelTakePhotoFirstId'", Group.class);
    target.mGroupTakePhotoFirstId = Utils.findRequiredViewAsType(source, R.id.groupTakePhotoFirstId, "field 'mGroupTakePhotoFirstId'", Group.class);
    target.mGroupPreviewFirstIdFront = Utils.findRequiredViewAsType(source, R.id.groupPreviewFirstIdFront, "field 'mGroupPreviewFirstIdFront'", Group.class);
    target.mGroupPreviewFirstIdBack = Utils.findRequiredViewAsType(source, R.id.groupPreviewFirstIdBack, "field 'mGroupPreviewFirstIdBack'", Group.class);
    target.mImageViewPreviewFirstIdFront = Utils.findRequiredViewAsType(source, R.id.imageViewPreviewFirstIdFront, "field 'mImageViewPreviewFirstIdFront'", ImageView.class);
    target.mImageViewPreviewFirstIdBack = Utils.findRequiredViewAsType(source, R.id.imageViewPreviewFirstIdBack, "field 'mImageViewPreviewFirstIdBack'", ImageView.class);
    // The second-ID section repeats the first-ID wiring, but the picker reads the presenter's
    // second-ID type list and the clear icon delegates to the fragment.
    target.mViewGroupSecondId = Utils.findRequiredViewAsType(source, R.id.viewGroupSecondId, "field 'mViewGroupSecondId'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.editTextSecondIdType, "field 'mEditTextSecondIdType', method 'onSecondIdTypeClicked', and method 'onSecondIdTypeFocused'");
    target.mEditTextSecondIdType = Utils.castView(view, R.id.editTextSecondIdType, "field 'mEditTextSecondIdType'", EditText.class);
    secondIdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses getSecondIdTypes, so each ID field offers its own list of types.
        target.showAccountTypePicker(Utils.<EditText>castParam(v, "doClick", 0, "onSecondIdTypeClicked", 0, EditText.class), target.presenter.getSecondIdTypes());
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = Utils.<EditText>castParam(v, "onFocusChange", 0, "onSecondIdTypeFocused", 0, EditText.class);
        if (hasFocus) {
          target.showAccountTypePicker(editText, target.presenter.getSecondIdTypes());
        }
      }
    });
    target.mEditTextSecondIdNumber = Utils.findRequiredViewAsType(source, R.id.editTextSecondIdNumber, "field 'mEditTextSecondIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editTextSecondIdExpirationDate, "field 'mEditTextSecondIdExpirationDate', method 'onSecondIdExpiryClicked', and method 'onSecondIdExpiryFocused'");
    target.mEditTextSecondIdExpirationDate = Utils.castView(view, R.id.editTextSecondIdExpirationDate, "field 'mEditTextSecondIdExpirationDate'", EditText.class);
    secondIdExpirationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondIdExpiryClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSecondIdExpiryFocused(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewClearExpirySecondId, "field 'mImageViewClearExpirySecondId' and method 'onClearExpirySecondIdClicked'");
    target.mImageViewClearExpirySecondId = Utils.castView(view, R.id.imageViewClearExpirySecondId, "field 'mImageViewClearExpirySecondId'", ImageView.class);
    clearExpirySecondIdView = view;
    // Unlike the first ID's clear handler, all reset steps for the second ID live in the
    // fragment's resetSecondIdExpiry; a change to clear behavior has to be made in both places.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetSecondIdExpiry();
      }
    });
    target.mGroupUploadLabelTakePhotoSecondId = Utils.findRequiredViewAsType(source, R.id.groupUploadLabelTakePhotoSecondId, "field 'mGroupUploadLabelTakePhotoSecondId'", Group.class);
    target.mGroupTakePhotoSecondId = Utils.findRequiredViewAsType(source, R.id.groupTakePhotoSecondId, "field 'mGroupTakePhotoSecondId'", Group.class);
    target.mGroupPreviewSecondIdFront = Utils.findRequiredViewAsType(source, R.id.groupPreviewSecondIdFront, "field 'mGroupPreviewSecondIdFront'", Group.class);
    target.mGroupPreviewSecondIdBack = Utils.findRequiredViewAsType(source, R.id.groupPreviewSecondIdBack, "field 'mGroupPreviewSecondIdBack'", Group.class);
    target.mImageViewPreviewSecondIdFront = Utils.findRequiredViewAsType(source, R.id.imageViewPreviewSecondIdFront, "field 'mImageViewPreviewSecondIdFront'", ImageView.class);
    target.mImageViewPreviewSecondIdBack = Utils.findRequiredViewAsType(source, R.id.imageViewPreviewSecondIdBack, "field 'mImageViewPreviewSecondIdBack'", ImageView.class);
    // The birth certificate, parent ID and parental consent sections each hold a single image, so
    // each has one preview group and one preview image instead of front and back pairs.
    target.mViewGroupBirthCertificate = Utils.findRequiredViewAsType(source, R.id.viewGroupBirthCertificate, "field 'mViewGroupBirthCertificate'", ViewGroup.class);
    target.mGroupTakePhotoBirthCertificate = Utils.findRequiredViewAsType(source, R.id.groupTakePhotoBirthCertificate, "field 'mGroupTakePhotoBirthCertificate'", Group.class);
    target.mGroupPreviewBirthCertificate = Utils.findRequiredViewAsType(source, R.id.groupPreviewBirthCertificate, "field 'mGroupPreviewBirthCertificate'", Group.class);
    target.mImageViewPreviewBirthCertificate = Utils.findRequiredViewAsType(source, R.id.imageViewPreviewBirthCertificate, "field 'mImageViewPreviewBirthCertificate'", ImageView.class);
    target.mViewGroupParentId = Utils.findRequiredViewAsType(source, R.id.viewGroupParentId, "field 'mViewGroupParentId'", ViewGroup.class);
    target.mGroupTakePhotoParentId = Utils.findRequiredViewAsType(source, R.id.groupTakePhotoParentId, "field 'mGroupTakePhotoParentId'", Group.class);
    target.mGroupPreviewParentId = Utils.findRequiredViewAsType(source, R.id.groupPreviewParentId, "field 'mGroupPreviewParentId'", Group.class);
    target.mImageViewPreviewParentId = Utils.findRequiredViewAsType(source, R.id.imageViewPreviewParentId, "field 'mImageViewPreviewParentId'", ImageView.class);
    target.mViewGroupParentalConsent = Utils.findRequiredViewAsType(source, R.id.viewGroupParentalConsent, "field 'mViewGroupParentalConsent'", ViewGroup.class);
    target.mGroupTakePhotoParentalConsent = Utils.findRequiredViewAsType(source, R.id.groupTakePhotoParentalConsent, "field 'mGroupTakePhotoParentalConsent'", Group.class);
    target.mGroupPreviewParentalConsent = Utils.findRequiredViewAsType(source, R.id.groupPreviewParentalConsent, "field 'mGroupPreviewParentalConsent'", Group.class);
    target.mImageViewPreviewParentalConsent = Utils.findRequiredViewAsType(source, R.id.imageViewPreviewParentalConsent, "field 'mImageViewPreviewParentalConsent'", ImageView.class);
    // The liveness section has no section ViewGroup bound here, only its record and preview groups
    // and a preview image.
    target.mGroupRecordLiveness = Utils.findRequiredViewAsType(source, R.id.groupRecordLiveness, "field 'mGroupRecordLiveness'", Group.class);
    target.mGroupPreviewLiveness = Utils.findRequiredViewAsType(source, R.id.groupPreviewLiveness, "field 'mGroupPreviewLiveness'", Group.class);
    target.mImageViewPreviewLiveness = Utils.findRequiredViewAsType(source, R.id.imageViewPreviewLiveness, "field 'mImageViewPreviewLiveness'", ImageView.class);
    // This id fills a fragment field and also gets a click listener, so the view is stored in both
    // places.
    view = Utils.findRequiredView(source, R.id.backgroundFirstId, "field 'mBackgroundFirstId' and method 'onTakeFirstIdPhoto'");
    target.mBackgroundFirstId = view;
    backgroundFirstIdView = view;
    // Passes the presenter's current data to the navigator before asking the presenter to start
    // the capture, so the navigator already holds that data while the capture runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.setEkyc(target.presenter.getEkyc());
        target.presenter.takeFirstIdPhoto();
      }
    });
    // The error label and the two input layouts are only assigned to the fragment; nothing here
    // sets their text or error state.
    target.mTextViewFirstIdError = Utils.findRequiredViewAsType(source, R.id.textViewFirstIdError, "field 'mTextViewFirstIdError'", TextView.class);
    target.mTextInputLayoutIdTypeFirstId = Utils.findRequiredViewAsType(source, R.id.textInputLayoutIdTypeFirstId, "field 'mTextInputLayoutIdTypeFirstId'", TextInputLayout.class);
    target.mTextInputLayoutIdNumberFirstId = Utils.findRequiredViewAsType(source, R.id.textInputLayoutIdNumberFirstId, "field 'mTextInputLayoutIdNumberFirstId'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.backgroundSecondId, "field 'mBackgroundSecondId' and method 'onTakeSecondIdPhoto'");
    target.mBackgroundSecondId = view;
    backgroundSecondIdView = view;
    // Same order as the first ID: hand the data to the navigator, then start the second-ID capture
    // through the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.setEkyc(target.presenter.getEkyc());
        target.presenter.takeSecondIdPhoto();
      }
    });
    target.mTextViewSecondIdError = Utils.findRequiredViewAsType(source, R.id.textViewSecondIdError, "field 'mTextViewSecondIdError'", TextView.class);
    target.mTextInputLayoutIdTypeSecondId = Utils.findRequiredViewAsType(source, R.id.textInputLayoutIdTypeSecondId, "field 'mTextInputLayoutIdTypeSecondId'", TextInputLayout.class);
    target.mTextInputLayoutIdNumberSecondId = Utils.findRequiredViewAsType(source, R.id.textInputLayoutIdNumberSecondId, "field 'mTextInputLayoutIdNumberSecondId'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.backgroundBirthCertificate, "field 'mBackgroundBirthCertificate' and method 'onTakeBirthCertificatePhoto'");
    target.mBackgroundBirthCertificate = view;
    backgroundBirthCertificateView = view;
    // This section and the next two call fragment methods directly instead of the presenter, so
    // any hand-off to the navigator is left to those methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeBirthCertificatePhoto();
      }
    });
    target.mTextViewBirthCertificateError = Utils.findRequiredViewAsType(source, R.id.textViewBirthCertificateError, "field 'mTextViewBirthCertificateError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backgroundParentId, "field 'mBackgroundParentId' and method 'onTakeParentIdPhoto'");
    target.mBackgroundParentId = view;
    backgroundParentIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeParentIdPhoto();
      }
    });
    target.mTextViewParentIdError = Utils.findRequiredViewAsType(source, R.id.textViewParentIdError, "field 'mTextViewParentIdError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backgroundParentalConsent, "field 'mBackgroundParentalConsent' and method 'onTakeParentalConsentPhoto'");
    target.mBackgroundParentalConsent = view;
    backgroundParentalConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeParentalConsentPhoto();
      }
    });
    target.mTextViewParentalConsentError = Utils.findRequiredViewAsType(source, R.id.textViewParentalConsentError, "field 'mTextViewParentalConsentError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backgroundLiveness, "field 'mBackgroundLiveness' and method 'onRecordLivenessVideo'");
    target.mBackgroundLiveness = view;
    backgroundLivenessView = view;
    // Tapping the liveness background only calls resetCaptureState on the navigator; it makes no
    // setEkyc or presenter call the way the ID sections do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.resetCaptureState();
      }
    });
    target.mTextViewLivenessError = Utils.findRequiredViewAsType(source, R.id.textViewLivenessError, "field 'mTextViewLivenessError'", TextView.class);
    // The description lists only a method, so no fragment field is filled for this button.
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Set before onNextClicked so that anything the presenter triggers during that call
        // already sees validation switched on; nothing in this binding sets it back to false.
        target.validationEnabled = true;
        target.presenter.onNextClicked();
      }
    });
    // The "take photo" label starts the same first-ID capture as the section background, using the
    // same navigator-then-presenter order.
    view = Utils.findRequiredView(source, R.id.textViewTakePhotoFirstId, "method 'onTakeFirstIdPhoto'");
    takePhotoFirstIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.setEkyc(target.presenter.getEkyc());
        target.presenter.takeFirstIdPhoto();
      }
    });
    // Retaking the front or the back calls its own presenter method, but still hands the current
    // data to the navigator first.
    view = Utils.findRequiredView(source, R.id.imageViewRetakeFirstIdFrontPhoto, "method 'onRetakeFirstIdFrontPhoto'");
    retakeFirstIdFrontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.setEkyc(target.presenter.getEkyc());
        target.presenter.retakeFirstIdFrontPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewRetakeFirstIdBackPhoto, "method 'onRetakeFirstIdBackPhoto'");
    retakeFirstIdBackPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.setEkyc(target.presenter.getEkyc());
        target.presenter.retakeFirstIdBackPhoto();
      }
    });
    // These three listeners mirror the first-ID take and retake handlers for the second ID.
    view = Utils.findRequiredView(source, R.id.textViewTakePhotoSecondId, "method 'onTakeSecondIdPhoto'");
    takePhotoSecondIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.setEkyc(target.presenter.getEkyc());
        target.presenter.takeSecondIdPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewRetakeSecondIdFrontPhoto, "method 'onRetakeSecondIdFrontPhoto'");
    retakeSecondIdFrontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.setEkyc(target.presenter.getEkyc());
        target.presenter.retakeSecondIdFrontPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewRetakeSecondIdBackPhoto, "method 'onRetakeSecondIdBackPhoto'");
    retakeSecondIdBackPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.setEkyc(target.presenter.getEkyc());
        target.presenter.retakeSecondIdBackPhoto();
      }
    });
    // The retake icon, the take-photo label and the section background all call
    // onTakeBirthCertificatePhoto, so taking and retaking this document go through one path.
    view = Utils.findRequiredView(source, R.id.imageViewRetakeBirthCertificatePhoto, "method 'onTakeBirthCertificatePhoto'");
    retakeBirthCertificatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeBirthCertificatePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTakePhotoBirthCertificate, "method 'onTakeBirthCertificatePhoto'");
    takePhotoBirthCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeBirthCertificatePhoto();
      }
    });
    // The parent ID section uses one handler for retake, take and background, the same way as the
    // birth certificate.
    view = Utils.findRequiredView(source, R.id.imageViewRetakeParentIdPhoto, "method 'onTakeParentIdPhoto'");
    retakeParentIdPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeParentIdPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTakePhotoParentId, "method 'onTakeParentIdPhoto'");
    takePhotoParentIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeParentIdPhoto();
      }
    });
    // The parental consent section likewise routes retake, take and background to
    // onTakeParentalConsentPhoto.
    view = Utils.findRequiredView(source, R.id.imageViewRetakeParentalConsentPhoto, "method 'onTakeParentalConsentPhoto'");
    retakeParentalConsentPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeParentalConsentPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTakePhotoParentalConsent, "method 'onTakeParentalConsentPhoto'");
    takePhotoParentalConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeParentalConsentPhoto();
      }
    });
    // The liveness retake icon, record label and background all only call resetCaptureState on the
    // navigator.
    view = Utils.findRequiredView(source, R.id.imageViewRetakeLiveness, "method 'onRecordLivenessVideo'");
    retakeLivenessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.resetCaptureState();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewRecordLiveness, "method 'onRecordLivenessVideo'");
    recordLivenessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.resetCaptureState();
      }
    });
    // The consent download area is bound only for its click, which the fragment handles.
    view = Utils.findRequiredView(source, R.id.layoutDownloadConsent, "method 'onDownloadConsentClicked'");
    downloadConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadConsentClicked();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation; a second call throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the rest of the method use the fragment after the field is nulled, and
    // nulling the field first means any later call fails at the check above.
    EkycIdentificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled, so the fragment stops holding
    // the views; fragment code that reads these fields after unbind gets null. Fields such as
    // presenter and navigator are left alone.
    target.mViewGroupFirstId = null;
    target.mEditTextFirstIdType = null;
    target.mEditTextFirstIdNumber = null;
    target.mEditTextFirstIdExpirationDate = null;
    target.mImageViewClearExpiryFirstId = null;
    target.mGroupUploadLabelTakePhotoFirstId = null;
    target.mGroupTakePhotoFirstId = null;
    target.mGroupPreviewFirstIdFront = null;
    target.mGroupPreviewFirstIdBack = null;
    target.mImageViewPreviewFirstIdFront = null;
    target.mImageViewPreviewFirstIdBack = null;
    target.mViewGroupSecondId = null;
    target.mEditTextSecondIdType = null;
    target.mEditTextSecondIdNumber = null;
    target.mEditTextSecondIdExpirationDate = null;
    target.mImageViewClearExpirySecondId = null;
    target.mGroupUploadLabelTakePhotoSecondId = null;
    target.mGroupTakePhotoSecondId = null;
    target.mGroupPreviewSecondIdFront = null;
    target.mGroupPreviewSecondIdBack = null;
    target.mImageViewPreviewSecondIdFront = null;
    target.mImageViewPreviewSecondIdBack = null;
    target.mViewGroupBirthCertificate = null;
    target.mGroupTakePhotoBirthCertificate = null;
    target.mGroupPreviewBirthCertificate = null;
    target.mImageViewPreviewBirthCertificate = null;
    target.mViewGroupParentId = null;
    target.mGroupTakePhotoParentId = null;
    target.mGroupPreviewParentId = null;
    target.mImageViewPreviewParentId = null;
    target.mViewGroupParentalConsent = null;
    target.mGroupTakePhotoParentalConsent = null;
    target.mGroupPreviewParentalConsent = null;
    target.mImageViewPreviewParentalConsent = null;
    target.mGroupRecordLiveness = null;
    target.mGroupPreviewLiveness = null;
    target.mImageViewPreviewLiveness = null;
    target.mBackgroundFirstId = null;
    target.mTextViewFirstIdError = null;
    target.mTextInputLayoutIdTypeFirstId = null;
    target.mTextInputLayoutIdNumberFirstId = null;
    target.mBackgroundSecondId = null;
    target.mTextViewSecondIdError = null;
    target.mTextInputLayoutIdTypeSecondId = null;
    target.mTextInputLayoutIdNumberSecondId = null;
    target.mBackgroundBirthCertificate = null;
    target.mTextViewBirthCertificateError = null;
    target.mBackgroundParentId = null;
    target.mTextViewParentIdError = null;
    target.mBackgroundParentalConsent = null;
    target.mTextViewParentalConsentError = null;
    target.mBackgroundLiveness = null;
    target.mTextViewLivenessError = null;

    // Each listener captured the fragment, so detaching it keeps stray events from reaching the
    // fragment and releases the views' hold on it; views with both listeners have both cleared.
    firstIdTypeView.setOnClickListener(null);
    firstIdTypeView.setOnFocusChangeListener(null);
    firstIdTypeView = null;
    // The expiry fields also had a focus listener, so it is removed together with the click
    // listener.
    firstIdExpirationDateView.setOnClickListener(null);
    firstIdExpirationDateView.setOnFocusChangeListener(null);
    firstIdExpirationDateView = null;
    // The clear icons had only a click listener.
    clearExpiryFirstIdView.setOnClickListener(null);
    clearExpiryFirstIdView = null;
    secondIdTypeView.setOnClickListener(null);
    secondIdTypeView.setOnFocusChangeListener(null);
    secondIdTypeView = null;
    secondIdExpirationDateView.setOnClickListener(null);
    secondIdExpirationDateView.setOnFocusChangeListener(null);
    secondIdExpirationDateView = null;
    clearExpirySecondIdView.setOnClickListener(null);
    clearExpirySecondIdView = null;
    // The section backgrounds are also held in fragment fields, which were nulled above; this
    // removes their click listener and the binding's own reference.
    backgroundFirstIdView.setOnClickListener(null);
    backgroundFirstIdView = null;
    backgroundSecondIdView.setOnClickListener(null);
    backgroundSecondIdView = null;
    backgroundBirthCertificateView.setOnClickListener(null);
    backgroundBirthCertificateView = null;
    backgroundParentIdView.setOnClickListener(null);
    backgroundParentIdView = null;
    backgroundParentalConsentView.setOnClickListener(null);
    backgroundParentalConsentView = null;
    backgroundLivenessView.setOnClickListener(null);
    backgroundLivenessView = null;
    // The next button, text labels and retake icons exist only in this binding, so clearing them
    // here drops the last references this code holds to them.
    nextView.setOnClickListener(null);
    nextView = null;
    takePhotoFirstIdView.setOnClickListener(null);
    takePhotoFirstIdView = null;
    retakeFirstIdFrontPhotoView.setOnClickListener(null);
    retakeFirstIdFrontPhotoView = null;
    retakeFirstIdBackPhotoView.setOnClickListener(null);
    retakeFirstIdBackPhotoView = null;
    takePhotoSecondIdView.setOnClickListener(null);
    takePhotoSecondIdView = null;
    retakeSecondIdFrontPhotoView.setOnClickListener(null);
    retakeSecondIdFrontPhotoView = null;
    retakeSecondIdBackPhotoView.setOnClickListener(null);
    retakeSecondIdBackPhotoView = null;
    retakeBirthCertificatePhotoView.setOnClickListener(null);
    retakeBirthCertificatePhotoView = null;
    takePhotoBirthCertificateView.setOnClickListener(null);
    takePhotoBirthCertificateView = null;
    retakeParentIdPhotoView.setOnClickListener(null);
    retakeParentIdPhotoView = null;
    takePhotoParentIdView.setOnClickListener(null);
    takePhotoParentIdView = null;
    retakeParentalConsentPhotoView.setOnClickListener(null);
    retakeParentalConsentPhotoView = null;
    takePhotoParentalConsentView.setOnClickListener(null);
    takePhotoParentalConsentView = null;
    retakeLivenessView.setOnClickListener(null);
    retakeLivenessView = null;
    recordLivenessView.setOnClickListener(null);
    recordLivenessView = null;
    // The consent download area is the last view handled; after this every view wired in the
    // constructor has had its listeners removed.
    downloadConsentView.setOnClickListener(null);
    downloadConsentView = null;
  }
}
