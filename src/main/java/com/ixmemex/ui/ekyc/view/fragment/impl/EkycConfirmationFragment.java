/*
 * Shows a read-only review of a customer's identity details and captured documents before
 * submission. In onCreate the fragment builds its presenter from repositories held by the app
 * component and attaches itself to it. In onViewCreated it registers with the host activity, which
 * is cast to Navigator, and asks the presenter to load the details. The presenter then drives the
 * screen through the EkycView methods: setting text, hiding optional rows, revealing optional
 * document groups and loading image files. The host shows toasts, errors and full-screen previews.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.IxmeMexError;
import io.reactivex.rxjava3.subjects.Subject;

import e.f.c.a.ImageLoader;
import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.data.repository.DocumentRepository;
import app.core.data.repository.EkycRepository;
import app.core.data.repository.SessionRepository;
import app.core.data.repository.SettingsRepository;
import app.core.data.repository.UserProfileRepository;
import core.app.di.component.AppComponent;
import app.core.feature.ekyc.module.EkycModule;
import app.core.feature.ekyc.presenter.EkycPresenter;
import app.core.feature.ekyc.presenter.impl.EkycPresenterImpl;
import app.core.feature.ekyc.view.fragment.EkycView;
import app.core.data.config.AppConfig;

import java.io.File;

import ph.com.selvarex.freenet.applink.FreenetSdk;

/**
 * The fields analyticsEvent, analyticsTracker and screenTrackingEnabled are used here without
 * being declared, so they come from BaseFragment. Implementing EkycView is what lets the presenter
 * call back into the setters below.
 */
public class EkycConfirmationFragment extends BaseFragment implements EkycView {

    /**
     * Bound to the layout, but this class never writes to it; its text comes only from the layout.
     */
    @BindView(R.id.tv_ekyc_confirmation_description)
    public TextView mTextViewDescription;

    @BindView(R.id.tv_ekyc_confirmation_name)
    public TextView mTextViewName;

    @BindView(R.id.tv_ekyc_confirmation_nationality)
    public TextView mTextViewNationality;

    @BindView(R.id.tv_ekyc_confirmation_birth_date)
    public TextView mTextViewBirthDate;

    @BindView(R.id.tv_ekyc_confirmation_birth_place)
    public TextView mTextViewBirthPlace;

    @BindView(R.id.tv_ekyc_confirmation_present_address)
    public TextView mTextViewPresentAddress;

    @BindView(R.id.tv_ekyc_confirmation_permanent_address)
    public TextView mTextViewPermanentAddress;

    @BindView(R.id.tv_ekyc_confirmation_income_source)
    public TextView mTextViewIncomeSource;

    @BindView(R.id.tv_ekyc_confirmation_work_nature)
    public TextView mTextViewWorkNature;

    @BindView(R.id.tv_ekyc_confirmation_employment_detail)
    public TextView mTextViewEmploymentDetail;

    /**
     * This label and mTextViewEmploymentDetail are always shown or hidden together, so the label
     * never appears without its value.
     */
    @BindView(R.id.tv_ekyc_confirmation_employment_detail_label)
    public TextView mTextViewEmploymentDetailLabel;

    @BindView(R.id.tv_ekyc_confirmation_id_number_first)
    public TextView mTextViewIdNumberFirst;

    @BindView(R.id.tv_ekyc_confirmation_expiration_date_first)
    public TextView mTextViewIdExpirationDateFirst;

    /**
     * Paired with mTextViewIdExpirationDateFirst; both are hidden in one call.
     */
    @BindView(R.id.tv_ekyc_confirmation_expiration_date_label_first)
    public TextView mTextViewIdExpirationDateLabelFirst;

    @BindView(R.id.tv_ekyc_confirmation_id_type_first)
    public TextView mTextViewIdTypeFirst;

    @BindView(R.id.iv_ekyc_confirmation_id_photo_first)
    public ImageView mImageViewIdPhotoFirst;

    @BindView(R.id.iv_ekyc_confirmation_id_photo_back_first)
    public ImageView mImageViewBackIdPhotoFirst;

    @BindView(R.id.tv_ekyc_confirmation_id_number_second)
    public TextView mTextViewIdNumberSecond;

    @BindView(R.id.tv_ekyc_confirmation_expiration_date_second)
    public TextView mTextViewIdExpirationDateSecond;

    @BindView(R.id.tv_ekyc_confirmation_expiration_date_label_second)
    public TextView mTextViewIdExpirationDateLabelSecond;

    @BindView(R.id.tv_ekyc_confirmation_id_type_second)
    public TextView mTextViewIdTypeSecond;

    @BindView(R.id.iv_ekyc_confirmation_id_photo_second)
    public ImageView mImageViewIdPhotoSecond;

    @BindView(R.id.iv_ekyc_confirmation_id_photo_back_second)
    public ImageView mImageViewBackIdPhotoSecond;

    /**
     * The optional document groups are set to VISIBLE only by their show methods, and nothing here
     * hides them again.
     */
    @BindView(R.id.cl_ekyc_confirmation_second_id_group)
    public ConstraintLayout mConstraintLayoutSecondIdGroup;

    @BindView(R.id.cl_ekyc_confirmation_birth_certificate_group)
    public ConstraintLayout mConstraintLayoutBirthCertificateGroup;

    @BindView(R.id.cl_ekyc_confirmation_parent_id_group)
    public ConstraintLayout mConstraintLayoutParentIdGroup;

    @BindView(R.id.cl_ekyc_confirmation_parental_consent_group)
    public ConstraintLayout mConstraintLayoutParentalConsentGroup;

    @BindView(R.id.cl_ekyc_confirmation_liveness_video_group)
    public ConstraintLayout mConstraintLayoutLivenessVideoGroup;

    @BindView(R.id.iv_ekyc_confirmation_parental_consent)
    public ImageView mImageViewParentalConsent;

    @BindView(R.id.iv_ekyc_confirmation_parent_id)
    public ImageView mImageViewParentId;

    @BindView(R.id.iv_ekyc_confirmation_birth_certificate)
    public ImageView mImageViewBirthCertificate;

    @BindView(R.id.iv_ekyc_confirmation_liveness)
    public ImageView mImageViewLiveness;

    @BindView(R.id.b_ekyc_confirmation_next)
    public Button mButtonNext;

    /**
     * The host activity, cast in onCreate; it stays null until then.
     */
    public Navigator navigator;

    /**
     * Built in onCreate and detached in onDestroy. The binding's click handlers read it each time
     * a click happens.
     */
    public EkycPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns on the base class's screen tracking and tags this screen as SUBMIT_REVIEW for
        // later analytics events.
        screenTrackingEnabled = true;

        analyticsEvent.setScreen(
                AnalyticsEvent.AnalyticsScreen.SUBMIT_REVIEW);

        // Throws ClassCastException if the host activity does not implement Navigator, so any
        // activity hosting this fragment must implement it.
        navigator = (Navigator) getActivity();

        // Builds the presenter from the dependencies held by the app component.
        AppComponent.EkycComponentImpl ekycComponent =
                (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
        // onScreenEntered uses this tracker, so it has to be assigned here, before the screen is
        // entered.
        analyticsTracker = ekycComponent.appComponent.analyticsTrackerProvider.get();
        EkycModule ekycModule = ekycComponent.ekycModule;
        UserProfileRepository userProfileRepository = AppComponent.getUserProfileRepository(ekycComponent.appComponent);
        EkycRepository ekycRepository = AppComponent.getEkycRepository(ekycComponent.appComponent);
        DocumentRepository documentRepository = AppComponent.getDocumentRepository(ekycComponent.appComponent);
        SessionRepository sessionRepository = AppComponent.getSessionRepository(ekycComponent.appComponent);
        SettingsRepository settingsRepository = AppComponent.getSettingsRepository(ekycComponent.appComponent);
        AppConfig appConfig = ekycComponent.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = ekycComponent.appComponent.errorSubjectProvider.get();
        // Throwing null raises a NullPointerException, so a component without a module stops
        // creation before the presenter is built; the module is not otherwise used here.
        if (ekycModule == null) {
            throw null;
        }
        // A new presenter is built on every onCreate, so a recreated fragment starts with fresh
        // presenter state rather than sharing one.
        EkycPresenterImpl ekycPresenter = new EkycPresenterImpl(userProfileRepository, ekycRepository,
                documentRepository, sessionRepository, settingsRepository, appConfig, errorSubject);
        Preconditions.checkNotNull(ekycPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = ekycPresenter;
        // The presenter is attached before any view exists. Because it is detached in onDestroy
        // rather than onDestroyView, it keeps this fragment across view teardown.
        ekycPresenter.attachView(this);
    }

    @Nullable
    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ekyc_confirmation, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy means the presenter no longer points at this fragment
        // during the rest of teardown.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onFragmentResumed belongs to BaseView, which Navigator extends; the host is told on
        // every resume, not just the first.
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering comes before loading, so the host already knows this fragment when loading
        // starts.
        navigator.attachFragment(this);

        // Runs on every view creation, so coming back to a recreated view reloads the details
        // instead of keeping old text.
        presenter.loadConfirmationDetails();
    }

    @Override
    public void onScreenEntered(AnalyticsEvent analyticsEvent) {
        super.onScreenEntered(analyticsEvent);

        // The event is sent with an empty bundle, so SubmitApplication carries no parameters.
        Bundle params = new Bundle();
        analyticsTracker.logEvent(
                getActivity(),
                "SubmitApplication",
                params);
    }

    @Override
    public void loadEkyc(Ekyc ekycModel) {
        // Only forwards to the presenter; the fragment keeps no Ekyc state of its own.
        presenter.loadEkyc(ekycModel);
    }

    @Override
    public void setName(String name) {
        mTextViewName.setText(name);
    }

    @Override
    public void setNationality(String nationality) {
        mTextViewNationality.setText(nationality);
    }

    @Override
    public void setBirthDate(String birthDate) {
        mTextViewBirthDate.setText(birthDate);
    }

    @Override
    public void setBirthPlace(String birthPlace) {
        mTextViewBirthPlace.setText(birthPlace);
    }

    @Override
    public void setPresentAddress(String presentAddress) {
        mTextViewPresentAddress.setText(presentAddress);
    }

    @Override
    public void setPermanentAddress(String permanentAddress) {
        mTextViewPermanentAddress.setText(permanentAddress);
    }

    @Override
    public void setIncomeSource(String incomeSource) {
        mTextViewIncomeSource.setText(incomeSource);
    }

    @Override
    public void setWorkNature(String workNature) {
        mTextViewWorkNature.setText(workNature);
    }

    @Override
    public void setEmploymentDetail(String employmentDetail) {
        mTextViewEmploymentDetail.setText(employmentDetail);
    }

    @Override
    public void showEmploymentDetail() {
        mTextViewEmploymentDetailLabel.setVisibility(View.VISIBLE);
        mTextViewEmploymentDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmploymentDetail() {
        mTextViewEmploymentDetailLabel.setVisibility(View.GONE);
        mTextViewEmploymentDetail.setVisibility(View.GONE);
    }

    @Override
    public void setIdNumberFirst(String idNumberFirst) {
        mTextViewIdNumberFirst.setText(idNumberFirst);
    }

    @Override
    public void setIdExpirationDateFirst(String idExpirationDateFirst) {
        mTextViewIdExpirationDateFirst.setText(idExpirationDateFirst);
    }

    /**
     * There is no show counterpart, so once hidden the label and date stay gone for the life of
     * this view.
     */
    @Override
    public void hideIdExpirationDateFirst() {
        mTextViewIdExpirationDateLabelFirst.setVisibility(View.GONE);
        mTextViewIdExpirationDateFirst.setVisibility(View.GONE);
    }

    @Override
    public void setIdTypeFirst(String idTypeFirst) {
        mTextViewIdTypeFirst.setText(idTypeFirst);
    }

    @Override
    public void showIdPhotoFirst(File idPhotoFileFirst) {
        // Clears the layout background before handing the file to ImageLoader along with
        // image_background. Every document image below repeats these same two steps.
        mImageViewIdPhotoFirst.setBackground(null);
        ImageLoader.loadImage(getActivity(), idPhotoFileFirst, mImageViewIdPhotoFirst, R.drawable.image_background);
    }

    @Override
    public void showBackIdPhotoFirst(File backIdPhotoFileFirst) {
        mImageViewBackIdPhotoFirst.setBackground(null);
        ImageLoader.loadImage(getActivity(), backIdPhotoFileFirst, mImageViewBackIdPhotoFirst, R.drawable.image_background);
    }

    /**
     * GONE removes the view from layout, so it takes no space. showBackIdPhotoFirst does not reset
     * visibility, so a hidden back photo stays hidden even if an image is loaded later.
     */
    @Override
    public void hideBackIdPhotoFirst() {
        mImageViewBackIdPhotoFirst.setVisibility(View.GONE);
    }

    @Override
    public void setIdNumberSecond(String idNumberSecond) {
        mTextViewIdNumberSecond.setText(idNumberSecond);
    }

    @Override
    public void setIdExpirationDateSecond(String idExpirationDateSecond) {
        mTextViewIdExpirationDateSecond.setText(idExpirationDateSecond);
    }

    @Override
    public void hideIdExpirationDateSecond() {
        mTextViewIdExpirationDateLabelSecond.setVisibility(View.GONE);
        mTextViewIdExpirationDateSecond.setVisibility(View.GONE);
    }

    @Override
    public void setIdTypeSecond(String idTypeSecond) {
        mTextViewIdTypeSecond.setText(idTypeSecond);
    }

    @Override
    public void showSecondIdGroup() {
        // The second-ID texts and photos sit inside this group, so they are only visible once this
        // has been called.
        mConstraintLayoutSecondIdGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIdPhotoSecond(File idPhotoFileSecond) {
        mImageViewIdPhotoSecond.setBackground(null);
        ImageLoader.loadImage(getActivity(), idPhotoFileSecond, mImageViewIdPhotoSecond, R.drawable.image_background);
    }

    @Override
    public void showBackIdPhotoSecond(File backIdPhotoFileSecond) {
        mImageViewBackIdPhotoSecond.setBackground(null);
        ImageLoader.loadImage(getActivity(), backIdPhotoFileSecond, mImageViewBackIdPhotoSecond, R.drawable.image_background);
    }

    @Override
    public void hideBackIdPhotoSecond() {
        mImageViewBackIdPhotoSecond.setVisibility(View.GONE);
    }

    @Override
    public void showBirthCertificateGroup() {
        mConstraintLayoutBirthCertificateGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showParentIdGroup() {
        mConstraintLayoutParentIdGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showParentalConsentGroup() {
        mConstraintLayoutParentalConsentGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLivenessVideoGroup() {
        mConstraintLayoutLivenessVideoGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showParentalConsent(File parentalConsentFile) {
        mImageViewParentalConsent.setBackground(null);
        ImageLoader.loadImage(getActivity(), parentalConsentFile, mImageViewParentalConsent, R.drawable.image_background);
    }

    @Override
    public void showParentIdPhoto(File parentIdPhotoFile) {
        mImageViewParentId.setBackground(null);
        ImageLoader.loadImage(getActivity(), parentIdPhotoFile, mImageViewParentId, R.drawable.image_background);
    }

    @Override
    public void showBirthCertificate(File birthCertificateFile) {
        mImageViewBirthCertificate.setBackground(null);
        ImageLoader.loadImage(getActivity(), birthCertificateFile, mImageViewBirthCertificate, R.drawable.image_background);
    }

    @Override
    public void showLivenessThumbnail(File livenessVideoFile) {
        // The thumbnail is decoded from the file path on the calling thread. A null file throws on
        // getPath. If no frame can be read, the bitmap is null and setImageBitmap(null) leaves the
        // view empty.
        Bitmap bMap =
                ThumbnailUtils.createVideoThumbnail(livenessVideoFile.getPath(),
                        MediaStore.Video.Thumbnails.MINI_KIND);
        mImageViewLiveness.setImageBitmap(bMap);
    }

    @Override
    public void forwardMessage(String message) {
        // The fragment shows no UI for messages itself; toasts are left to the host.
        navigator.showToast(message);
    }

    @Override
    public void showError(IxmeMexError errorModel) {
        // The error is always shown with the generic unexpected-error label, with the error model
        // passed along for the host to use.
        navigator.showErrorMessage(getString(R.string.label_error_unexpected_error),
                errorModel);
    }

    @Override
    public void activateZeroRating2() {
        // Turns on zero rating through the SDK singleton, passing the activity and a fixed string
        // literal. deactivateZeroRating2 reverses this with the same activity.
        FreenetSdk.getInstance().activateZeroRating(getActivity(), "v6sUIGUQ9Mh4BFmG9lxmOc0uxdZjH9LOCNiDaGY0kM4Z4emG");
    }

    @Override
    public void deactivateZeroRating2() {
        FreenetSdk.getInstance().deactivateZeroRating(getActivity());
    }

    /**
     * The contract the host activity must implement. The binding's click handlers use openImage
     * and openLivenessVideo, and onViewCreated uses attachFragment.
     */
    public interface Navigator extends BaseView {
        void showToast(String message);

        void showErrorMessage(String message, IxmeMexError errorModel);

        void openImage(String title, File imageFile);

        void openLivenessVideo(File livenessVideoFile);

        void attachFragment(Fragment fragment);
    }
}
