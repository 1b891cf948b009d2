/*
 * Drives the identity-document step of an eKYC flow. It shows sections for a first and second ID,
 * a parent ID, a parental consent form, a birth certificate and a liveness video. The presenter
 * decides which sections are visible and pushes types, numbers, expiry dates and captured files
 * back through the view methods, and the fragment keeps those files for the presenter to read
 * through its getters. The host activity, acting as navigator, opens the capture screens and holds
 * the Ekyc state while this fragment's views come and go. The call order is fixed by the
 * lifecycle: onCreate attaches the presenter, onViewCreated builds the pickers and restores saved
 * state, and onResume has the presenter restore state and refresh documents.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.EkycAccountType;
import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycAccountTypePickerDialogFragment;

import app.core.ComponentProvider;
import app.core.common.util.StringUtils;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.DateUtils;
import core.app.common.watcher.CardFieldValidator;
import app.core.feature.ekyc.presenter.EkycIdentificationPresenter;
import app.core.feature.ekyc.presenter.impl.EkycIdentificationPresenterImpl;
import core.app.di.component.AppComponent;
import app.core.feature.ekyc.view.fragment.EkycIdentificationView;
import e.f.c.a.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

/**
 * Implements the presenter's view contract and is also the date-set listener for both expiry
 * dialogs, so onDateSet has to work out which dialog fired.
 */
public class EkycIdentificationFragment extends BaseFragment implements EkycIdentificationView, DatePickerDialog.OnDateSetListener {

    /**
     * Despite the inject annotation, onCreate assigns this directly by building the presenter with
     * the account type store, so it is null before onCreate runs.
     */
    @Inject public EkycIdentificationPresenter presenter;

    /**
     * Each document has its own set of bound views: a section container, a take-photo group, one
     * or more preview groups with an image, an error text, and a background that switches to the
     * error drawable.
     */
    @BindView(R.id.view_group_first_id) public ViewGroup mViewGroupFirstId;
    @BindView(R.id.group_upload_label_take_photo_first_id) public Group mGroupUploadLabelTakePhotoFirstId;
    @BindView(R.id.group_take_photo_first_id) public Group mGroupTakePhotoFirstId;
    @BindView(R.id.group_preview_first_id_front) public Group mGroupPreviewFirstIdFront;
    @BindView(R.id.group_preview_first_id_back) public Group mGroupPreviewFirstIdBack;
    @BindView(R.id.image_view_preview_first_id_front) public ImageView mImageViewPreviewFirstIdFront;
    @BindView(R.id.image_view_preview_first_id_back) public ImageView mImageViewPreviewFirstIdBack;
    @BindView(R.id.edit_text_first_id_type) public EditText mEditTextFirstIdType;
    @BindView(R.id.text_input_layout_id_type_first_id) public TextInputLayout mTextInputLayoutIdTypeFirstId;
    @BindView(R.id.edit_text_first_id_number) public EditText mEditTextFirstIdNumber;
    @BindView(R.id.text_input_layout_id_number_first_id) public TextInputLayout mTextInputLayoutIdNumberFirstId;
    @BindView(R.id.edit_text_first_id_expiration_date) public EditText mEditTextFirstIdExpirationDate;
    @BindView(R.id.image_view_clear_expiry_first_id) public ImageView mImageViewClearExpiryFirstId;
    @BindView(R.id.text_view_first_id_error) public TextView mTextViewFirstIdError;
    @BindView(R.id.background_first_id) public View mBackgroundFirstId;
    @BindView(R.id.view_group_second_id) public ViewGroup mViewGroupSecondId;
    @BindView(R.id.group_upload_label_take_photo_second_id) public Group mGroupUploadLabelTakePhotoSecondId;
    @BindView(R.id.group_take_photo_second_id) public Group mGroupTakePhotoSecondId;
    @BindView(R.id.group_preview_second_id_front) public Group mGroupPreviewSecondIdFront;
    @BindView(R.id.group_preview_second_id_back) public Group mGroupPreviewSecondIdBack;
    @BindView(R.id.image_view_preview_second_id_front) public ImageView mImageViewPreviewSecondIdFront;
    @BindView(R.id.image_view_preview_second_id_back) public ImageView mImageViewPreviewSecondIdBack;
    @BindView(R.id.edit_text_second_id_type) public EditText mEditTextSecondIdType;
    @BindView(R.id.text_input_layout_id_type_second_id) public TextInputLayout mTextInputLayoutIdTypeSecondId;
    @BindView(R.id.edit_text_second_id_number) public EditText mEditTextSecondIdNumber;
    @BindView(R.id.text_input_layout_id_number_second_id) public TextInputLayout mTextInputLayoutIdNumberSecondId;
    @BindView(R.id.edit_text_second_id_expiration_date) public EditText mEditTextSecondIdExpirationDate;
    @BindView(R.id.image_view_clear_expiry_second_id) public ImageView mImageViewClearExpirySecondId;
    @BindView(R.id.text_view_second_id_error) public TextView mTextViewSecondIdError;
    @BindView(R.id.background_second_id) public View mBackgroundSecondId;
    @BindView(R.id.view_group_parent_id) public ViewGroup mViewGroupParentId;
    @BindView(R.id.group_take_photo_parent_id) public Group mGroupTakePhotoParentId;
    @BindView(R.id.group_preview_parent_id) public Group mGroupPreviewParentId;
    @BindView(R.id.image_view_preview_parent_id) public ImageView mImageViewPreviewParentId;
    @BindView(R.id.text_view_parent_id_error) public TextView mTextViewParentIdError;
    @BindView(R.id.background_parent_id) public View mBackgroundParentId;
    @BindView(R.id.view_group_parental_consent) public ViewGroup mViewGroupParentalConsent;
    @BindView(R.id.group_take_photo_parental_consent) public Group mGroupTakePhotoParentalConsent;
    @BindView(R.id.group_preview_parental_consent) public Group mGroupPreviewParentalConsent;
    @BindView(R.id.image_view_preview_parental_consent) public ImageView mImageViewPreviewParentalConsent;
    @BindView(R.id.text_view_parental_consent_error) public TextView mTextViewParentalConsentError;
    @BindView(R.id.background_parental_consent) public View mBackgroundParentalConsent;
    @BindView(R.id.view_group_birth_certificate) public ViewGroup mViewGroupBirthCertificate;
    @BindView(R.id.group_take_photo_birth_certificate) public Group mGroupTakePhotoBirthCertificate;
    @BindView(R.id.group_preview_birth_certificate) public Group mGroupPreviewBirthCertificate;
    @BindView(R.id.image_view_preview_birth_certificate) public ImageView mImageViewPreviewBirthCertificate;
    @BindView(R.id.text_view_birth_certificate_error) public TextView mTextViewBirthCertificateError;
    @BindView(R.id.background_birth_certificate) public View mBackgroundBirthCertificate;
    @BindView(R.id.group_record_liveness) public Group mGroupRecordLiveness;
    @BindView(R.id.group_preview_liveness) public Group mGroupPreviewLiveness;
    @BindView(R.id.image_view_preview_liveness) public ImageView mImageViewPreviewLiveness;
    @BindView(R.id.text_view_liveness_error) public TextView mTextViewLivenessError;
    @BindView(R.id.background_liveness) public View mBackgroundLiveness;

    /**
     * Taken from the host activity in onCreate by a plain cast, so the activity must implement
     * IdentificationNavigator or onCreate throws ClassCastException.
     */
    public IdentificationNavigator navigator;

    /**
     * Both dialogs are created in onViewCreated, so the expiry click and focus handlers and the
     * expiry setters rely on the view already existing.
     */
    public DatePickerDialog firstIdExpiryDialog;
    public DatePickerDialog secondIdExpiryDialog;

    /**
     * These hold the files most recently passed to the matching setters. The reset methods null
     * them again, and the getters return them unchanged, so null means nothing has been captured
     * for that slot.
     */
    public File firstIdFrontFile;
    public File firstIdBackFile;
    public File secondIdFrontFile;
    public File secondIdBackFile;
    public File parentIdFile;
    public File parentalConsentFile;
    public File birthCertificateFile;
    public File livenessFile;
    /**
     * The number validators' validity check reads this each time it runs, so flipping it later
     * changes whether errors are reported without binding the watchers again.
     */
    public boolean validationEnabled = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen tracking is switched on and the analytics screen is set before the tracker is
        // fetched from the component below.
        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.IDENTIFICATION);
        navigator = (IdentificationNavigator) getActivity();
        // The eKYC component is cast to its concrete class to reach the app component, which
        // supplies both the analytics tracker and the account type store for the presenter.
        AppComponent.EkycComponentImpl component =
                (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        presenter = new EkycIdentificationPresenterImpl(AppComponent.provideAccountTypeStore(component.appComponent));
        // The view is attached in onCreate, before any layout exists. Presenter calls that touch
        // bound views can only work once onViewCreated has run.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ekyc_identification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DateTime today = DateTime.now();
        // DatePickerDialog takes zero-based months while Joda's getMonthOfYear is one-based, hence
        // the minus one. In March, getMonthOfYear returns 3 and the picker opens on month index 2,
        // which is March.
        firstIdExpiryDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, this,
                today.getYear(), (today.getMonthOfYear() - 1), today.getDayOfMonth());
        // Clears the window background of the Holo dialog theme so that only the picker content
        // draws.
        firstIdExpiryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        secondIdExpiryDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, this,
                today.getYear(), (today.getMonthOfYear() - 1), today.getDayOfMonth());
        secondIdExpiryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Both ID number fields get the same input filters from ImageLoader.createIdFilters. Any
        // filters already set on the fields are replaced.
        mEditTextFirstIdNumber.setFilters(ImageLoader.createIdFilters());
        mEditTextSecondIdNumber.setFilters(ImageLoader.createIdFilters());

        // Once the type field holds any text, this reveals the upload label and take-photo group.
        // That includes text written from code by setFirstIdType or the picker. Emptying the field
        // does not hide them again; only the reset and hide methods do that.
        mEditTextFirstIdType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s)) {
                    mGroupUploadLabelTakePhotoFirstId.setVisibility(View.VISIBLE);
                    mGroupTakePhotoFirstId.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Mirrors the first ID watcher for the second ID's upload label and take-photo group.
        mEditTextSecondIdType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s)) {
                    mGroupUploadLabelTakePhotoSecondId.setVisibility(View.VISIBLE);
                    mGroupTakePhotoSecondId.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Reads the Ekyc under the same "ekyc" key that onSaveInstanceState writes. On a fresh
        // start there is no bundle and the presenter keeps whatever it already had.
        if (savedInstanceState != null) {
            presenter.setEkyc((Ekyc) savedInstanceState.getParcelable("ekyc"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigator is told about the resume and given this fragment on every resume,
        // including a return from the capture screen.
        navigator.onFragmentResumed(this);
        navigator.attachFragment(this);
        // restoreState is called before refreshDocuments on every resume.
        presenter.restoreState();
        presenter.refreshDocuments();
    }

    @OnClick(R.id.text_view_view_all_id_of_deposit_logos)
    public void onDownloadConsentClicked() {
        navigator.downloadConsentForm();
    }

    /**
     * The layout id and the two raw ids all trigger this handler. The current Ekyc is handed to
     * the navigator first, so it holds the latest state while the capture screen is open; request
     * code 104 and tag "capture_docs" go along with updateImage false.
     */
    @OnClick({R.id.background_parent_id, 2131365596, 2131366201})
    public void onTakeParentIdPhoto() {
        navigator.setEkyc(presenter.getEkyc());
        navigator.openCaptureScreen(104, "capture_docs", false);
    }

    /**
     * Same flow as the parent ID handler, using request code 105.
     */
    @OnClick({R.id.background_parental_consent, 2131365597, 2131366202})
    public void onTakeParentalConsentPhoto() {
        navigator.setEkyc(presenter.getEkyc());
        navigator.openCaptureScreen(105, "capture_docs", false);
    }

    /**
     * Same flow as the parent ID handler, using request code 103.
     */
    @OnClick({R.id.background_birth_certificate, 2131365592, 2131366198})
    public void onTakeBirthCertificatePhoto() {
        navigator.setEkyc(presenter.getEkyc());
        navigator.openCaptureScreen(103, "capture_docs", false);
    }

    @OnClick(R.id.edit_text_first_id_expiration_date)
    public void onFirstIdExpiryClicked() {
        // Tapping the field can raise both a focus change and a click. The isShowing check stops
        // the second event from showing the dialog a second time.
        if (!firstIdExpiryDialog.isShowing()) {
            firstIdExpiryDialog.show();
        }
    }

    @OnFocusChange(R.id.edit_text_first_id_expiration_date)
    public void onFirstIdExpiryFocused(boolean focused) {
        // The picker opens only when focus is gained; losing focus does nothing.
        if (focused) {
            if (!firstIdExpiryDialog.isShowing()) {
                firstIdExpiryDialog.show();
            }
        }
    }

    @OnClick(R.id.edit_text_second_id_expiration_date)
    public void onSecondIdExpiryClicked() {
        if (!secondIdExpiryDialog.isShowing()) {
            secondIdExpiryDialog.show();
        }
    }

    @OnFocusChange(R.id.edit_text_second_id_expiration_date)
    public void onSecondIdExpiryFocused(boolean focused) {
        if (focused) {
            if (!secondIdExpiryDialog.isShowing()) {
                secondIdExpiryDialog.show();
            }
        }
    }

    /**
     * Shared by both dialogs. The callback's picker is matched against the first dialog's picker,
     * and any other picker is treated as the second ID's. The month arrives zero-based and is
     * passed to DateUtils.format unchanged.
     */
    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        if (firstIdExpiryDialog.getDatePicker().equals(picker)) {
            mEditTextFirstIdExpirationDate.setText(DateUtils.format(year, month, day));
            mImageViewClearExpiryFirstId.setVisibility(View.VISIBLE);
        } else {
            mEditTextSecondIdExpirationDate.setText(DateUtils.format(year, month, day));
            mImageViewClearExpirySecondId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Ekyc ekyc = presenter.getEkyc();
        // Nothing is written when the presenter has no Ekyc, so onViewCreated then finds no "ekyc"
        // entry and leaves the presenter alone.
        if (ekyc != null) {
            outState.putParcelable("ekyc", ekyc);
        }
    }

    @Override
    public void onDestroyView() {
        // The Ekyc is handed to the navigator before the view is torn down, so the host keeps the
        // latest state.
        navigator.setEkyc(presenter.getEkyc());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detaches in onDestroy, pairing with the attach in onCreate, so the presenter stays
        // attached across view recreation.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openCamera(int requestCode, String tag, boolean updateImage) {
        navigator.openCaptureScreen(requestCode, tag, updateImage);
    }

    /**
     * setText runs before setTag. The type watcher fires during setText and reads only the text,
     * while getFirstIdType reads the tag, so the chosen type can be read once this returns.
     */
    @Override
    public void setFirstIdType(EkycAccountType idType) {
        mEditTextFirstIdType.setText(buildAccountTypeLabel(idType));
        mEditTextFirstIdType.setTag(idType);
    }

    @Override
    public void setSecondIdType(EkycAccountType idType) {
        mEditTextSecondIdType.setText(buildAccountTypeLabel(idType));
        mEditTextSecondIdType.setTag(idType);
    }

    @Override
    public void setFirstIdFrontFile(File file) {
        mTextViewFirstIdError.setVisibility(View.GONE);
        ImageLoader.loadImage(getActivity(), file, mImageViewPreviewFirstIdFront, R.drawable.details_placeholder);
        firstIdFrontFile = file;
    }

    @Override
    public void setFirstIdBackFile(File file) {
        mTextViewFirstIdError.setVisibility(View.GONE);
        ImageLoader.loadImage(getActivity(), file, mImageViewPreviewFirstIdBack, R.drawable.details_placeholder);
        firstIdBackFile = file;
    }

    @Override
    public void setSecondIdFrontFile(File file) {
        mTextViewSecondIdError.setVisibility(View.GONE);
        ImageLoader.loadImage(getActivity(), file, mImageViewPreviewSecondIdFront, R.drawable.details_placeholder);
        secondIdFrontFile = file;
    }

    @Override
    public void setSecondIdBackFile(File file) {
        mTextViewSecondIdError.setVisibility(View.GONE);
        ImageLoader.loadImage(getActivity(), file, mImageViewPreviewSecondIdBack, R.drawable.details_placeholder);
        secondIdBackFile = file;
    }

    @Override
    public void setParentIdFile(File file) {
        mTextViewParentIdError.setVisibility(View.GONE);
        ImageLoader.loadImage(getActivity(), file, mImageViewPreviewParentId, R.drawable.details_placeholder);
        parentIdFile = file;
    }

    @Override
    public void setParentalConsentFile(File file) {
        mTextViewParentalConsentError.setVisibility(View.GONE);
        ImageLoader.loadImage(getActivity(), file, mImageViewPreviewParentalConsent, R.drawable.details_placeholder);
        parentalConsentFile = file;
    }

    @Override
    public void setBirthCertificateFile(File file) {
        mTextViewBirthCertificateError.setVisibility(View.GONE);
        ImageLoader.loadImage(getActivity(), file, mImageViewPreviewBirthCertificate, R.drawable.details_placeholder);
        birthCertificateFile = file;
    }

    @Override
    public void setLivenessFile(File file) {
        mTextViewLivenessError.setVisibility(View.GONE);
        // The preview comes from a frame of the video at the file's path. If no thumbnail can be
        // made the bitmap is null and the image view is left empty; file must not be null here.
        Bitmap previewBitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        mImageViewPreviewLiveness.setImageBitmap(previewBitmap);
        livenessFile = file;
    }

    @Override
    public void showFirstIdNumberError() {
        // The floating hint is switched off while the error is shown. The message comes from the
        // "is invalid" format string with the ID number label filled in.
        mTextInputLayoutIdNumberFirstId.setHintEnabled(false);
        mTextInputLayoutIdNumberFirstId.setError(getString(R.string.x_is_invalid,
                getString(R.string.transfer_confirm_id_number)));
    }

    @Override
    public void showSecondIdNumberError() {
        mTextInputLayoutIdNumberSecondId.setHintEnabled(false);
        mTextInputLayoutIdNumberSecondId.setError(getString(R.string.x_is_invalid,
                getString(R.string.transfer_confirm_id_number)));
    }

    @Override
    public void showFirstIdError() {
        // The section's background is swapped for the error drawable and its error text is shown.
        // The same pattern is used for every document section.
        mBackgroundFirstId.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_ekyc_section_error, null));
        mTextViewFirstIdError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSecondIdError() {
        mBackgroundSecondId.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_ekyc_section_error, null));
        mTextViewSecondIdError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showParentIdError() {
        mBackgroundParentId.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_ekyc_section_error, null));
        mTextViewParentIdError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showParentalConsentError() {
        mBackgroundParentalConsent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_ekyc_section_error, null));
        mTextViewParentalConsentError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFirstIdTypeError() {
        // Same treatment as the number error, but the message is built from the ID type label.
        mTextInputLayoutIdTypeFirstId.setHintEnabled(false);
        mTextInputLayoutIdTypeFirstId.setError(getString(R.string.x_is_invalid,
                getString(R.string.ekyc_label_id_type)));
    }

    @Override
    public void showSecondIdTypeError() {
        mTextInputLayoutIdTypeSecondId.setHintEnabled(false);
        mTextInputLayoutIdTypeSecondId.setError(getString(R.string.x_is_invalid,
                getString(R.string.ekyc_label_id_type)));
    }

    @Override
    public void showBirthCertificateError() {
        mBackgroundBirthCertificate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_ekyc_section_error, null));
        mTextViewBirthCertificateError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLivenessError() {
        mBackgroundLiveness.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_ekyc_section_error, null));
        mTextViewLivenessError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFirstIdFrontPreview() {
        // The front and back previews share one take-photo group, so showing either preview hides
        // the take-photo group for the whole ID.
        mGroupPreviewFirstIdFront.setVisibility(View.VISIBLE);
        mGroupTakePhotoFirstId.setVisibility(View.GONE);
    }

    @Override
    public void showFirstIdBackPreview() {
        mGroupPreviewFirstIdBack.setVisibility(View.VISIBLE);
        mGroupTakePhotoFirstId.setVisibility(View.GONE);
    }

    @Override
    public void showSecondIdFrontPreview() {
        mGroupPreviewSecondIdFront.setVisibility(View.VISIBLE);
        mGroupTakePhotoSecondId.setVisibility(View.GONE);
    }

    @Override
    public void showSecondIdBackPreview() {
        mGroupPreviewSecondIdBack.setVisibility(View.VISIBLE);
        mGroupTakePhotoSecondId.setVisibility(View.GONE);
    }

    @Override
    public void showParentIdPreview() {
        mGroupPreviewParentId.setVisibility(View.VISIBLE);
        mGroupTakePhotoParentId.setVisibility(View.GONE);
    }

    @Override
    public void showParentalConsentPreview() {
        mGroupPreviewParentalConsent.setVisibility(View.VISIBLE);
        mGroupTakePhotoParentalConsent.setVisibility(View.GONE);
    }

    @Override
    public void showBirthCertificatePreview() {
        mGroupPreviewBirthCertificate.setVisibility(View.VISIBLE);
        mGroupTakePhotoBirthCertificate.setVisibility(View.GONE);
    }

    @Override
    public void showLivenessPreview() {
        mGroupPreviewLiveness.setVisibility(View.VISIBLE);
        mGroupRecordLiveness.setVisibility(View.GONE);
    }

    @Override
    public void showSecondIdSection() {
        mViewGroupSecondId.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSecondIdSection() {
        mViewGroupSecondId.setVisibility(View.GONE);
    }

    @Override
    public void hideSecondIdCapture() {
        // Hides every capture-related group of the second ID. If type text is set again, the
        // second ID's type watcher shows the upload label and take-photo group once more.
        mGroupUploadLabelTakePhotoSecondId.setVisibility(View.GONE);
        mGroupTakePhotoSecondId.setVisibility(View.GONE);
        mGroupPreviewSecondIdFront.setVisibility(View.GONE);
        mGroupPreviewSecondIdBack.setVisibility(View.GONE);
    }

    @Override
    public void showParentIdSection() {
        mViewGroupParentId.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideParentIdSection() {
        mViewGroupParentId.setVisibility(View.GONE);
    }

    @Override
    public void showParentalConsentSection() {
        mViewGroupParentalConsent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideParentalConsentSection() {
        mViewGroupParentalConsent.setVisibility(View.GONE);
    }

    @Override
    public void showBirthCertificateSection() {
        mViewGroupBirthCertificate.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBirthCertificateSection() {
        mViewGroupBirthCertificate.setVisibility(View.GONE);
    }

    @Override
    public void resetFirstIdCapture() {
        // The take-photo group comes back only when a type is chosen: if the tag holds no
        // EkycAccountType, getFirstIdType returns null and the group is GONE. Both file slots are
        // cleared so the getters report no capture.
        mGroupTakePhotoFirstId.setVisibility(getFirstIdType() != null ? View.VISIBLE : View.GONE);
        mGroupPreviewFirstIdFront.setVisibility(View.GONE);
        mGroupPreviewFirstIdBack.setVisibility(View.GONE);

        firstIdFrontFile = null;
        firstIdBackFile = null;
    }

    @Override
    public void resetSecondIdCapture() {
        mGroupTakePhotoSecondId.setVisibility(getSecondIdType() != null ? View.VISIBLE : View.GONE);
        mGroupPreviewSecondIdFront.setVisibility(View.GONE);
        mGroupPreviewSecondIdBack.setVisibility(View.GONE);

        secondIdFrontFile = null;
        secondIdBackFile = null;
    }

    @Override
    public void resetParentIdCapture() {
        // Unlike the ID sections, this section has no type to pick, so take-photo is always shown
        // again and the stored file is cleared.
        mGroupTakePhotoParentId.setVisibility(View.VISIBLE);
        mGroupPreviewParentId.setVisibility(View.GONE);

        parentIdFile = null;
    }

    @Override
    public void resetParentalConsentCapture() {
        mGroupTakePhotoParentalConsent.setVisibility(View.VISIBLE);
        mGroupPreviewParentalConsent.setVisibility(View.GONE);

        parentalConsentFile = null;
    }

    @Override
    public void resetBirthCertificateCapture() {
        mGroupTakePhotoBirthCertificate.setVisibility(View.VISIBLE);
        mGroupPreviewBirthCertificate.setVisibility(View.GONE);

        birthCertificateFile = null;
    }

    @Override
    public void resetLivenessCapture() {
        mGroupRecordLiveness.setVisibility(View.VISIBLE);
        mGroupPreviewLiveness.setVisibility(View.GONE);

        livenessFile = null;
    }

    @Override
    public void setFirstIdExpiry(String formattedDate) {
        // The stored date string is parsed and then reprinted with DateUtils.formatter for
        // display. The dialog is moved to the same day, with the month made zero-based, so
        // reopening it starts from the saved date.
        LocalDateTime savedDateTime = DateUtils.parse(formattedDate);
        mEditTextFirstIdExpirationDate.setText(DateUtils.formatter.print(savedDateTime));
        firstIdExpiryDialog.updateDate(savedDateTime.getYear(), savedDateTime.getMonthOfYear() - 1, savedDateTime.getDayOfMonth());
    }

    @Override
    public void setSecondIdExpiry(String formattedDate) {
        LocalDateTime savedDateTime = DateUtils.parse(formattedDate);
        mEditTextSecondIdExpirationDate.setText(DateUtils.formatter.print(savedDateTime));
        secondIdExpiryDialog.updateDate(savedDateTime.getYear(), savedDateTime.getMonthOfYear() - 1, savedDateTime.getDayOfMonth());
    }

    @Override
    public void showFirstIdClearButton() {
        mImageViewClearExpiryFirstId.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSecondIdClearButton() {
        mImageViewClearExpirySecondId.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetSecondIdExpiry() {
        // Clears the text and drops focus so that focusing the field later reopens the picker. The
        // clear button is hidden and the dialog goes back to today.
        mEditTextSecondIdExpirationDate.setText("");
        mEditTextSecondIdExpirationDate.clearFocus();
        mImageViewClearExpirySecondId.setVisibility(View.GONE);

        LocalDateTime today = LocalDateTime.now();
        secondIdExpiryDialog.updateDate(today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth());
    }

    @Override
    public void bindIdTextWatchers() {
        // ID number errors are only reported while validation is enabled
        CardFieldValidator.ValidityCheck validityCheck = () -> validationEnabled;

        CardFieldValidator validatorFirstIdType = new CardFieldValidator(mTextInputLayoutIdTypeFirstId);
        mEditTextFirstIdType.addTextChangedListener(validatorFirstIdType);

        CardFieldValidator validatorFirstIdNumber = new CardFieldValidator(mTextInputLayoutIdNumberFirstId);
        validatorFirstIdNumber.errorCallback = this::showFirstIdNumberError;
        validatorFirstIdNumber.validityCheck = validityCheck;
        mEditTextFirstIdNumber.addTextChangedListener(validatorFirstIdNumber);

        CardFieldValidator validatorSecondIdType = new CardFieldValidator(mTextInputLayoutIdTypeSecondId);
        mEditTextSecondIdType.addTextChangedListener(validatorSecondIdType);

        CardFieldValidator validatorSecondIdNumber = new CardFieldValidator(mTextInputLayoutIdNumberSecondId);
        validatorSecondIdNumber.errorCallback = this::showSecondIdNumberError;
        validatorSecondIdNumber.validityCheck = validityCheck;
        mEditTextSecondIdNumber.addTextChangedListener(validatorSecondIdNumber);
    }

    @Override
    public void setFirstIdNumber(String text) {
        mEditTextFirstIdNumber.setText(text);
    }

    @Override
    public void setSecondIdNumber(String text) {
        mEditTextSecondIdNumber.setText(text);
    }

    @Override
    public void detachPresenterData() {
        // The Ekyc goes to the navigator before its captured documents are cleared.
        navigator.setEkyc(presenter.getEkyc());
        navigator.clearCapturedDocs();
    }

    @Override
    public String getFirstIdNumber() {
        return mEditTextFirstIdNumber.getText().toString();
    }

    @Override
    public String getFirstIdExpiry() {
        return mEditTextFirstIdExpirationDate.getText().toString();
    }

    @Override
    public File getFirstIdFrontFile() {
        return firstIdFrontFile;
    }

    @Override
    public File getFirstIdBackFile() {
        return firstIdBackFile;
    }

    @Override
    public EkycAccountType getSecondIdType() {
        // Returns null when no type has been chosen or when the tag holds something other than an
        // EkycAccountType.
        if (mEditTextSecondIdType.getTag() instanceof EkycAccountType) {
            return (EkycAccountType) mEditTextSecondIdType.getTag();
        }
        return null;
    }

    @Override
    public String getSecondIdNumber() {
        return mEditTextSecondIdNumber.getText().toString();
    }

    @Override
    public String getSecondIdExpiry() {
        return mEditTextSecondIdExpirationDate.getText().toString();
    }

    @Override
    public File getSecondIdFrontFile() {
        return secondIdFrontFile;
    }

    @Override
    public File getSecondIdBackFile() {
        return secondIdBackFile;
    }

    @Override
    public File getParentIdFile() {
        return parentIdFile;
    }

    @Override
    public File getParentalConsentFile() {
        return parentalConsentFile;
    }

    @Override
    public File getBirthCertificateFile() {
        return birthCertificateFile;
    }

    @Override
    public File getLivenessFile() {
        return livenessFile;
    }

    @Override
    public EkycAccountType getFirstIdType() {
        if (mEditTextFirstIdType.getTag() instanceof EkycAccountType) {
            return (EkycAccountType) mEditTextFirstIdType.getTag();
        }
        return null;
    }

    /**
     * Implemented by the host activity. It opens capture screens, holds the Ekyc between fragment
     * instances, and receives this fragment on resume.
     */
    public interface IdentificationNavigator extends BaseView {

        void openCaptureScreen(int requestCode, String tag, boolean updateImage);

        void setEkyc(Ekyc ekyc);

        void resetCaptureState();

        void clearCapturedDocs();

        void attachFragment(Fragment fragment);

        void downloadConsentForm();
    }

    /**
     * Shows account type picker dialog
     *
     * @param editText               The field that receives the selected account type
     * @param accountTypeDataAdapter List of account types to populate the picker
     */
    public final void showAccountTypePicker(final EditText editText,
                                            final ArrayList<EkycAccountTypeAdapterItem> accountTypeDataAdapter) {
        final EkycAccountTypePickerDialogFragment dialogFragment =
                EkycAccountTypePickerDialogFragment.newInstance(accountTypeDataAdapter);
        // Writes the label and tag into the field and then tells the presenter, but only for the
        // two known type fields; any other field just gets the label and tag. The dialog is
        // dismissed after every selection.
        dialogFragment.listener = (dialog, accountType) -> {
            editText.setText(buildAccountTypeLabel(accountType));
            editText.setTag(accountType);
            if (editText.equals(mEditTextFirstIdType)) {
                presenter.onFirstIdTypeSelected(accountType);
            } else if (editText.equals(mEditTextSecondIdType)) {
                presenter.onSecondIdTypeSelected(accountType);
            }
            dialog.dismiss();
        };

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The fragment tag includes the field's toString, so pickers opened for different fields
        // get different tags.
        transaction.add(dialogFragment, "account_type" + editText.toString());
        // commitAllowingStateLoss does not throw if the host has already saved its state, but a
        // dialog added that way can be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds the account type label: the display name followed by its category in a smaller size
     *
     * @param ekycAccountType The account type to describe
     */
    public final CharSequence buildAccountTypeLabel(EkycAccountType ekycAccountType) {
        // Returns an empty label when StringUtils.isEmpty accepts the type, and in that case no
        // spans are built.
        if (StringUtils.isEmpty(ekycAccountType)) {
            return "";
        }
        SpannableStringBuilder accountTypeSpan = new SpannableStringBuilder();

        CharSequence subLabel = "";
        // Both sizes are absolute pixel values from dimension resources: text_size_body for the
        // category suffix and text_size_body4 for the display name.
        AbsoluteSizeSpan subLabelSpan = new AbsoluteSizeSpan(getResources()
                .getDimensionPixelSize(R.dimen.text_size_body));
        AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(getResources()
                .getDimensionPixelSize(R.dimen.text_size_body4));

        SpannableString label = new SpannableString(ekycAccountType.getDisplayName());
        // The size span covers the whole display name.
        label.setSpan(labelSpan, 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        accountTypeSpan.append(label);

        // The category is matched ignoring case. Any other category leaves the suffix empty, so an
        // empty span is appended and the label shows only the display name.
        if ("primary".equalsIgnoreCase(ekycAccountType.getCategory())) {
            subLabel = getText(R.string.ninety_seven_invited_drawer_primary);
        } else if ("secondary".equalsIgnoreCase(ekycAccountType.getCategory())) {
            subLabel = getText(R.string.ninety_seven_invited_drawer_secondary);
        }
        SpannableString secondaryLabel = new SpannableString(subLabel);
        secondaryLabel.setSpan(subLabelSpan, 0, secondaryLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        accountTypeSpan.append(secondaryLabel);

        return accountTypeSpan;
    }

    @Override
    public void setEkyc(Ekyc ekyc) {
        presenter.setEkyc(ekyc);
    }
}
