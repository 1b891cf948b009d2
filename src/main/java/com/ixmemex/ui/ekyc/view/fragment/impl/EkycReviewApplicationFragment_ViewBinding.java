/*
 * Connects EkycReviewApplicationFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's public fields, and attaches debounced click
 * handlers. Each image handler asks the fragment's presenter for the matching document URL and
 * passes it to the host listener's openImage. The resend text view calls the presenter's
 * resendValidationCode. unbind() undoes this once: it sets the fragment's view fields to null and
 * removes every click handler. A second call throws.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class EkycReviewApplicationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind(), and that null also marks the bindings
   * as already cleared.
   */
  public EkycReviewApplicationFragment target;

  /**
   * The raw views that received click listeners, kept only so unbind() can remove those listeners.
   */
  public View firstIdPhotoView;
  public View firstIdBackView;
  public View secondIdPhotoView;
  public View secondIdBackView;
  public View birthCertificateView;
  public View parentIdView;
  public View parentalConsentView;
  public View resendValidationCodeView;

  /**
   * Must run on the UI thread. Every lookup is "required", so ButterKnife fails at once if the
   * layout lacks any of these ids, and the quoted description string names the field in that
   * failure.
   */
  @UiThread
  public EkycReviewApplicationFragment_ViewBinding(
      EkycReviewApplicationFragment target,
      View source
  ) {
    this.target = target;

    target.mTextViewValidationCode = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_validation_code,
        "field 'mTextViewValidationCode'",
        TextView.class
    );
    target.mTextViewName = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_name,
        "field 'mTextViewName'",
        TextView.class
    );
    target.mTextViewNationality = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_nationality,
        "field 'mTextViewNationality'",
        TextView.class
    );
    target.mTextViewBirthDate = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_birth_date,
        "field 'mTextViewBirthDate'",
        TextView.class
    );
    target.mTextViewBirthPlace = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_birth_place,
        "field 'mTextViewBirthPlace'",
        TextView.class
    );
    target.mTextViewIncomeSource = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_income_source,
        "field 'mTextViewIncomeSource'",
        TextView.class
    );
    target.mTextViewWorkNature = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_work_nature,
        "field 'mTextViewWorkNature'",
        TextView.class
    );
    target.mTextViewPresentAddress = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_present_address,
        "field 'mTextViewPresentAddress'",
        TextView.class
    );
    target.mTextViewPermanentAddress = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_permanent_address,
        "field 'mTextViewPermanentAddress'",
        TextView.class
    );

    target.mTextViewIdTypeLabelFirstId = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_id_type_label_first_id,
        "field 'mTextViewIdTypeLabelFirstId'",
        TextView.class
    );
    target.mTextViewIdTypeFirstId = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_id_type_first_id,
        "field 'mTextViewIdTypeFirstId'",
        TextView.class
    );
    target.mTextViewIdNumberFirstId = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_id_number_first_id,
        "field 'mTextViewIdNumberFirstId'",
        TextView.class
    );
    target.mTextViewIdExpiryLabelFirstId = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_id_expiry_label_first_id,
        "field 'mTextViewIdExpiryLabelFirstId'",
        TextView.class
    );
    target.mTextViewIdExpiryFirstId = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_id_expiry_first_id,
        "field 'mTextViewIdExpiryFirstId'",
        TextView.class
    );

    // Clickable images are found as plain Views first, so the same reference can be kept for the
    // listener, and are then cast to ImageView for the fragment field.
    View imageViewIdPhotoFirstId = Utils.findRequiredView(
        source,
        R.id.image_view_id_photo_first_id,
        "field 'mImageViewIdPhotoFirstId' and method 'onFirstIdClicked'"
    );
    target.mImageViewIdPhotoFirstId = Utils.castView(
        imageViewIdPhotoFirstId,
        R.id.image_view_id_photo_first_id,
        "field 'mImageViewIdPhotoFirstId'",
        ImageView.class
    );
    firstIdPhotoView = imageViewIdPhotoFirstId;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a fast double tap opens the image only once.
    imageViewIdPhotoFirstId.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The presenter and listener are read from the fragment at click time. A click that
        // happens after onDestroy still reaches the detached presenter object.
        target.listener.openImage(target.presenter.getFirstIdPhotoUrl(), null);
      }
    });

    View imageViewBackIdPhotoFirst = Utils.findRequiredView(
        source,
        R.id.image_view_back_id_photo_first,
        "field 'mImageViewBackIdPhotoFirst' and method 'onFirstIdBackClicked'"
    );
    target.mImageViewBackIdPhotoFirst = Utils.castView(
        imageViewBackIdPhotoFirst,
        R.id.image_view_back_id_photo_first,
        "field 'mImageViewBackIdPhotoFirst'",
        ImageView.class
    );
    firstIdBackView = imageViewBackIdPhotoFirst;
    imageViewBackIdPhotoFirst.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the back-of-ID URL, not the front. Each image handler is wired to its own presenter
        // getter in the same way.
        target.listener.openImage(target.presenter.getFirstIdBackPhotoUrl(), null);
      }
    });

    // The second-ID container is only stored, never clicked. The fragment toggles its visibility
    // as one unit.
    target.mViewGroupSecondId = Utils.findRequiredViewAsType(
        source,
        R.id.view_group_second_id,
        "field 'mViewGroupSecondId'",
        ViewGroup.class
    );
    target.mTextViewIdTypeSecondId = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_id_type_second_id,
        "field 'mTextViewIdTypeSecondId'",
        TextView.class
    );
    target.mTextViewIdNumberSecondId = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_id_number_second_id,
        "field 'mTextViewIdNumberSecondId'",
        TextView.class
    );
    target.mTextViewIdExpiryLabelSecondId = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_id_expiry_label_second_id,
        "field 'mTextViewIdExpiryLabelSecondId'",
        TextView.class
    );
    target.mTextViewIdExpirySecondId = Utils.findRequiredViewAsType(
        source,
        R.id.text_view_id_expiry_second_id,
        "field 'mTextViewIdExpirySecondId'",
        TextView.class
    );

    View imageViewIdPhotoSecondId = Utils.findRequiredView(
        source,
        R.id.image_view_id_photo_second_id,
        "field 'mImageViewIdPhotoSecondId' and method 'onSecondIdClicked'"
    );
    target.mImageViewIdPhotoSecondId = Utils.castView(
        imageViewIdPhotoSecondId,
        R.id.image_view_id_photo_second_id,
        "field 'mImageViewIdPhotoSecondId'",
        ImageView.class
    );
    secondIdPhotoView = imageViewIdPhotoSecondId;
    // Same pattern as the first ID: find, cast, keep the raw view, then attach a debounced
    // openImage call.
    imageViewIdPhotoSecondId.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.openImage(target.presenter.getSecondIdPhotoUrl(), null);
      }
    });

    View imageViewBackIdPhotoSecond = Utils.findRequiredView(
        source,
        R.id.image_view_back_id_photo_second,
        "field 'mImageViewBackIdPhotoSecond' and method 'onSecondIdBackClicked'"
    );
    target.mImageViewBackIdPhotoSecond = Utils.castView(
        imageViewBackIdPhotoSecond,
        R.id.image_view_back_id_photo_second,
        "field 'mImageViewBackIdPhotoSecond'",
        ImageView.class
    );
    secondIdBackView = imageViewBackIdPhotoSecond;
    imageViewBackIdPhotoSecond.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.openImage(target.presenter.getSecondIdBackPhotoUrl(), null);
      }
    });

    // Each optional document is bound as a container plus a clickable image. The container gets no
    // listener; only the image opens the document.
    target.mViewGroupBirthCertificate = Utils.findRequiredViewAsType(
        source,
        R.id.view_group_birth_certificate,
        "field 'mViewGroupBirthCertificate'",
        ViewGroup.class
    );
    View imageViewBirthCertificate = Utils.findRequiredView(
        source,
        R.id.image_view_birth_certificate,
        "field 'mImageViewBirthCertificate' and method 'onViewBirthCertificate'"
    );
    target.mImageViewBirthCertificate = Utils.castView(
        imageViewBirthCertificate,
        R.id.image_view_birth_certificate,
        "field 'mImageViewBirthCertificate'",
        ImageView.class
    );
    birthCertificateView = imageViewBirthCertificate;
    imageViewBirthCertificate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.openImage(target.presenter.getBirthCertificateUrl(), null);
      }
    });

    target.mViewGroupParentId = Utils.findRequiredViewAsType(
        source,
        R.id.view_group_parent_id,
        "field 'mViewGroupParentId'",
        ViewGroup.class
    );
    View imageViewParentId = Utils.findRequiredView(
        source,
        R.id.image_view_parent_id,
        "field 'mImageViewParentId' and method 'onViewParentId'"
    );
    target.mImageViewParentId = Utils.castView(
        imageViewParentId,
        R.id.image_view_parent_id,
        "field 'mImageViewParentId'",
        ImageView.class
    );
    parentIdView = imageViewParentId;
    imageViewParentId.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.openImage(target.presenter.getParentIdUrl(), null);
      }
    });

    target.mViewGroupParentalConsent = Utils.findRequiredViewAsType(
        source,
        R.id.view_group_parental_consent,
        "field 'mViewGroupParentalConsent'",
        ViewGroup.class
    );
    View imageViewParentalConsent = Utils.findRequiredView(
        source,
        R.id.image_view_parental_consent,
        "field 'mImageViewParentalConsent' and method 'onViewParentalConsent'"
    );
    target.mImageViewParentalConsent = Utils.castView(
        imageViewParentalConsent,
        R.id.image_view_parental_consent,
        "field 'mImageViewParentalConsent'",
        ImageView.class
    );
    parentalConsentView = imageViewParentalConsent;
    imageViewParentalConsent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.openImage(target.presenter.getParentalConsentUrl(), null);
      }
    });

    // Only the listener is needed here, so there is no cast and no fragment field. The view is
    // still kept for unbind().
    View resendValidationCode = Utils.findRequiredView(
        source,
        R.id.text_view_resend_validation_code,
        "method 'onResendValidationCodeClicked'"
    );
    resendValidationCodeView = resendValidationCode;
    resendValidationCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Sends the resend request through the presenter. The view itself does not change here.
        target.presenter.resendValidationCode();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is copied to a local and then cleared, so a second unbind() finds null and throws
    // IllegalStateException instead of clearing twice.
    EkycReviewApplicationFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this point the fragment's view fields are null, so any later view-contract call from
    // the presenter would throw a NullPointerException.
    target.mTextViewValidationCode = null;
    target.mTextViewName = null;
    target.mTextViewNationality = null;
    target.mTextViewBirthDate = null;
    target.mTextViewBirthPlace = null;
    target.mTextViewIncomeSource = null;
    target.mTextViewWorkNature = null;
    target.mTextViewPresentAddress = null;
    target.mTextViewPermanentAddress = null;
    target.mTextViewIdTypeLabelFirstId = null;
    target.mTextViewIdTypeFirstId = null;
    target.mTextViewIdNumberFirstId = null;
    target.mTextViewIdExpiryLabelFirstId = null;
    target.mTextViewIdExpiryFirstId = null;
    target.mImageViewIdPhotoFirstId = null;
    target.mImageViewBackIdPhotoFirst = null;
    target.mViewGroupSecondId = null;
    target.mTextViewIdTypeSecondId = null;
    target.mTextViewIdNumberSecondId = null;
    target.mTextViewIdExpiryLabelSecondId = null;
    target.mTextViewIdExpirySecondId = null;
    target.mImageViewIdPhotoSecondId = null;
    target.mImageViewBackIdPhotoSecond = null;
    target.mViewGroupBirthCertificate = null;
    target.mImageViewBirthCertificate = null;
    target.mViewGroupParentId = null;
    target.mImageViewParentId = null;
    target.mViewGroupParentalConsent = null;
    target.mImageViewParentalConsent = null;

    // The anonymous listeners capture the fragment through the constructor parameter. Removing
    // them breaks the view-to-fragment reference chain, so setting the local fields to null alone
    // is not enough.
    firstIdPhotoView.setOnClickListener(null);
    firstIdPhotoView = null;
    firstIdBackView.setOnClickListener(null);
    firstIdBackView = null;
    secondIdPhotoView.setOnClickListener(null);
    secondIdPhotoView = null;
    secondIdBackView.setOnClickListener(null);
    secondIdBackView = null;
    birthCertificateView.setOnClickListener(null);
    birthCertificateView = null;
    parentIdView.setOnClickListener(null);
    parentIdView = null;
    parentalConsentView.setOnClickListener(null);
    parentalConsentView = null;
    resendValidationCodeView.setOnClickListener(null);
    resendValidationCodeView = null;
  }
}
