/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * view by ID in the inflated source view, casts it and stores it on the fragment. Clickable views
 * are also kept in this object so unbind can remove their listeners later. The next button hands
 * off to the presenter. Each document image asks the presenter for its current file and passes it
 * to the navigator. unbind clears every field and listener, and calling it a second time throws.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

/**
 * Cleared by unbind; a null value here marks the bindings as already released.
 */
public class EkycConfirmationFragment_ViewBinding implements Unbinder {
    public EkycConfirmationFragment target;

    /**
     * The clickable views are kept separately from the typed fragment fields so their listeners
     * can be removed in unbind.
     */
    public View nextButtonView;
    public View idPhotoFirstView;
    public View backIdPhotoFirstView;
    public View idPhotoSecondView;
    public View backIdPhotoSecondView;
    public View parentalConsentView;
    public View parentIdView;
    public View birthCertificateView;
    public View livenessView;

    @UiThread
    public EkycConfirmationFragment_ViewBinding(EkycConfirmationFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the ID is missing from source, and the
        // quoted field name appears in that message. So the source must be the full inflated
        // confirmation layout.
        target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_description, "field 'mTextViewDescription'", TextView.class);
        target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_name, "field 'mTextViewName'", TextView.class);
        target.mTextViewNationality = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_nationality, "field 'mTextViewNationality'", TextView.class);
        target.mTextViewBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_birth_date, "field 'mTextViewBirthDate'", TextView.class);
        target.mTextViewBirthPlace = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_birth_place, "field 'mTextViewBirthPlace'", TextView.class);
        target.mTextViewPresentAddress = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_present_address, "field 'mTextViewPresentAddress'", TextView.class);
        target.mTextViewPermanentAddress = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_permanent_address, "field 'mTextViewPermanentAddress'", TextView.class);
        target.mTextViewIncomeSource = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_income_source, "field 'mTextViewIncomeSource'", TextView.class);
        target.mTextViewWorkNature = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_work_nature, "field 'mTextViewWorkNature'", TextView.class);
        target.mTextViewEmploymentDetail = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_employment_detail, "field 'mTextViewEmploymentDetail'", TextView.class);
        target.mTextViewEmploymentDetailLabel = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_employment_detail_label, "field 'mTextViewEmploymentDetailLabel'", TextView.class);
        // A clickable view is looked up first as a plain View and then cast, so the same instance
        // can serve as both the fragment field and the listener target.
        nextButtonView = Utils.findRequiredView(source, R.id.b_ekyc_confirmation_next, "field 'mButtonNext' and method 'onNextClick'");
        target.mButtonNext = Utils.castView(nextButtonView, R.id.b_ekyc_confirmation_next, "field 'mButtonNext'", Button.class);
        // The debouncing listener ignores a second click that arrives before the first one is
        // handled, so a double tap calls handleNextClick only once.
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target.presenter is read at click time, so it must already be set by onCreate
                // when any click arrives.
                target.presenter.handleNextClick();
            }
        });
        target.mTextViewIdNumberFirst = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_id_number_first, "field 'mTextViewIdNumberFirst'", TextView.class);
        target.mTextViewIdExpirationDateFirst = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_expiration_date_first, "field 'mTextViewIdExpirationDateFirst'", TextView.class);
        target.mTextViewIdExpirationDateLabelFirst = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_expiration_date_label_first, "field 'mTextViewIdExpirationDateLabelFirst'", TextView.class);
        target.mTextViewIdTypeFirst = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_id_type_first, "field 'mTextViewIdTypeFirst'", TextView.class);
        // The method name in this string appears only in the error message; the click handler
        // below calls the navigator directly.
        idPhotoFirstView = Utils.findRequiredView(source, R.id.iv_ekyc_confirmation_id_photo_first, "field 'mImageViewIdPhotoFirst' and method 'onFirstIdClicked'");
        target.mImageViewIdPhotoFirst = Utils.castView(idPhotoFirstView, R.id.iv_ekyc_confirmation_id_photo_first, "field 'mImageViewIdPhotoFirst'", ImageView.class);
        idPhotoFirstView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The title is always empty. The file is fetched from the presenter when clicked,
                // so the preview shows whatever file the presenter holds at that moment.
                target.navigator.openImage("", target.presenter.getIdPhotoFirstFile());
            }
        });
        backIdPhotoFirstView = Utils.findRequiredView(source, R.id.iv_ekyc_confirmation_id_photo_back_first, "field 'mImageViewBackIdPhotoFirst' and method 'onFirstIdBackClicked'");
        target.mImageViewBackIdPhotoFirst = Utils.castView(backIdPhotoFirstView, R.id.iv_ekyc_confirmation_id_photo_back_first, "field 'mImageViewBackIdPhotoFirst'", ImageView.class);
        backIdPhotoFirstView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Same pattern as the front photo: an empty title and the back-photo file as the
                // presenter reports it when clicked.
                target.navigator.openImage("", target.presenter.getBackIdPhotoFirstFile());
            }
        });
        target.mTextViewIdNumberSecond = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_id_number_second, "field 'mTextViewIdNumberSecond'", TextView.class);
        target.mTextViewIdExpirationDateSecond = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_expiration_date_second, "field 'mTextViewIdExpirationDateSecond'", TextView.class);
        target.mTextViewIdExpirationDateLabelSecond = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_expiration_date_label_second, "field 'mTextViewIdExpirationDateLabelSecond'", TextView.class);
        target.mTextViewIdTypeSecond = Utils.findRequiredViewAsType(source, R.id.tv_ekyc_confirmation_id_type_second, "field 'mTextViewIdTypeSecond'", TextView.class);
        idPhotoSecondView = Utils.findRequiredView(source, R.id.iv_ekyc_confirmation_id_photo_second, "field 'mImageViewIdPhotoSecond' and method 'onSecondIdClicked'");
        target.mImageViewIdPhotoSecond = Utils.castView(idPhotoSecondView, R.id.iv_ekyc_confirmation_id_photo_second, "field 'mImageViewIdPhotoSecond'", ImageView.class);
        idPhotoSecondView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Second-ID previews follow the first-ID pattern, but these views are only
                // reachable once showSecondIdGroup has made their group visible.
                target.navigator.openImage("", target.presenter.getIdPhotoSecondFile());
            }
        });
        backIdPhotoSecondView = Utils.findRequiredView(source, R.id.iv_ekyc_confirmation_id_photo_back_second, "field 'mImageViewBackIdPhotoSecond' and method 'onSecondIdBackClicked'");
        target.mImageViewBackIdPhotoSecond = Utils.castView(backIdPhotoSecondView, R.id.iv_ekyc_confirmation_id_photo_back_second, "field 'mImageViewBackIdPhotoSecond'", ImageView.class);
        backIdPhotoSecondView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.navigator.openImage("", target.presenter.getBackIdPhotoSecondFile());
            }
        });
        // The group containers take no clicks, so they are only looked up and cast and are not
        // kept for listener removal.
        target.mConstraintLayoutSecondIdGroup = Utils.findRequiredViewAsType(source, R.id.cl_ekyc_confirmation_second_id_group, "field 'mConstraintLayoutSecondIdGroup'", ConstraintLayout.class);
        target.mConstraintLayoutBirthCertificateGroup = Utils.findRequiredViewAsType(source, R.id.cl_ekyc_confirmation_birth_certificate_group, "field 'mConstraintLayoutBirthCertificateGroup'", ConstraintLayout.class);
        target.mConstraintLayoutParentIdGroup = Utils.findRequiredViewAsType(source, R.id.cl_ekyc_confirmation_parent_id_group, "field 'mConstraintLayoutParentIdGroup'", ConstraintLayout.class);
        target.mConstraintLayoutParentalConsentGroup = Utils.findRequiredViewAsType(source, R.id.cl_ekyc_confirmation_parental_consent_group, "field 'mConstraintLayoutParentalConsentGroup'", ConstraintLayout.class);
        target.mConstraintLayoutLivenessVideoGroup = Utils.findRequiredViewAsType(source, R.id.cl_ekyc_confirmation_liveness_video_group, "field 'mConstraintLayoutLivenessVideoGroup'", ConstraintLayout.class);
        parentalConsentView = Utils.findRequiredView(source, R.id.iv_ekyc_confirmation_parental_consent, "field 'mImageViewParentalConsent' and method 'onViewParentalConsent'");
        target.mImageViewParentalConsent = Utils.castView(parentalConsentView, R.id.iv_ekyc_confirmation_parental_consent, "field 'mImageViewParentalConsent'", ImageView.class);
        parentalConsentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Each supporting document opens in the same image preview as the ID photos, again
                // with an empty title.
                target.navigator.openImage("", target.presenter.getParentalConsentFile());
            }
        });
        parentIdView = Utils.findRequiredView(source, R.id.iv_ekyc_confirmation_parent_id, "field 'mImageViewParentId' and method 'onViewParentId'");
        target.mImageViewParentId = Utils.castView(parentIdView, R.id.iv_ekyc_confirmation_parent_id, "field 'mImageViewParentId'", ImageView.class);
        parentIdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.navigator.openImage("", target.presenter.getParentIdFile());
            }
        });
        birthCertificateView = Utils.findRequiredView(source, R.id.iv_ekyc_confirmation_birth_certificate, "field 'mImageViewBirthCertificate' and method 'onViewBirthCertificate'");
        target.mImageViewBirthCertificate = Utils.castView(birthCertificateView, R.id.iv_ekyc_confirmation_birth_certificate, "field 'mImageViewBirthCertificate'", ImageView.class);
        birthCertificateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.navigator.openImage("", target.presenter.getBirthCertificateFile());
            }
        });
        livenessView = Utils.findRequiredView(source, R.id.iv_ekyc_confirmation_liveness, "field 'mImageViewLiveness' and method 'onViewLiveness'");
        target.mImageViewLiveness = Utils.castView(livenessView, R.id.iv_ekyc_confirmation_liveness, "field 'mImageViewLiveness'", ImageView.class);
        livenessView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The liveness item is the only one that opens a video player instead of the image
                // preview; it passes the video file, not the thumbnail.
                target.navigator.openLivenessVideo(target.presenter.getLivenessVideoFile());
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EkycConfirmationFragment target = this.target;
        // Makes a second unbind fail loudly instead of trying to null fields that are already
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so an unbind re-entered partway through
        // still hits the guard.
        this.target = null;

        // Nulling every bound field releases the fragment's references to views from a layout that
        // is being discarded.
        target.mTextViewDescription = null;
        target.mTextViewName = null;
        target.mTextViewNationality = null;
        target.mTextViewBirthDate = null;
        target.mTextViewBirthPlace = null;
        target.mTextViewPresentAddress = null;
        target.mTextViewPermanentAddress = null;
        target.mTextViewIncomeSource = null;
        target.mTextViewWorkNature = null;
        target.mTextViewEmploymentDetail = null;
        target.mTextViewEmploymentDetailLabel = null;
        target.mButtonNext = null;
        target.mTextViewIdNumberFirst = null;
        target.mTextViewIdExpirationDateFirst = null;
        target.mTextViewIdExpirationDateLabelFirst = null;
        target.mTextViewIdTypeFirst = null;
        target.mImageViewIdPhotoFirst = null;
        target.mImageViewBackIdPhotoFirst = null;
        target.mTextViewIdNumberSecond = null;
        target.mTextViewIdExpirationDateSecond = null;
        target.mTextViewIdExpirationDateLabelSecond = null;
        target.mTextViewIdTypeSecond = null;
        target.mImageViewIdPhotoSecond = null;
        target.mImageViewBackIdPhotoSecond = null;
        target.mConstraintLayoutSecondIdGroup = null;
        target.mConstraintLayoutBirthCertificateGroup = null;
        target.mConstraintLayoutParentIdGroup = null;
        target.mConstraintLayoutParentalConsentGroup = null;
        target.mConstraintLayoutLivenessVideoGroup = null;
        target.mImageViewParentalConsent = null;
        target.mImageViewParentId = null;
        target.mImageViewBirthCertificate = null;
        target.mImageViewLiveness = null;

        // The anonymous listeners capture the fragment, so each one is removed before its view is
        // dropped. Otherwise the view tree would keep the fragment reachable.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        idPhotoFirstView.setOnClickListener(null);
        idPhotoFirstView = null;
        backIdPhotoFirstView.setOnClickListener(null);
        backIdPhotoFirstView = null;
        idPhotoSecondView.setOnClickListener(null);
        idPhotoSecondView = null;
        backIdPhotoSecondView.setOnClickListener(null);
        backIdPhotoSecondView = null;
        parentalConsentView.setOnClickListener(null);
        parentalConsentView = null;
        parentIdView.setOnClickListener(null);
        parentIdView = null;
        birthCertificateView.setOnClickListener(null);
        birthCertificateView = null;
        livenessView.setOnClickListener(null);
        livenessView = null;
    }
}
