/*
 * Shows the review screen for an ekyc application: personal details, the first ID with its photos,
 * and optional sections for a second ID, a birth certificate, a parent ID and parental consent.
 * onCreate builds the presenter from the ekyc component's providers and attaches this fragment as
 * its view. onViewCreated starts the presenter, which then fills the screen through the setters
 * and show/hide methods of the EkycReviewApplicationView contract. Navigation, error messages,
 * dialogs and image opening are passed to the host activity through ReviewApplicationListener. The
 * base class swaps between the content, loading and error layouts.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import io.reactivex.rxjava3.subjects.Subject;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import e.a.k.b.AuthModule;
import app.core.domain.repository.ConfirmationDependencies;
import app.core.data.repository.EkycDocumentStore;
import app.core.feature.ekyc.module.EkycModule;
import mobile.app.feature.ekyc.presenter.EkycReviewApplicationPresenter;
import mobile.app.feature.ekyc.presenter.impl.EkycReviewApplicationPresenterImpl;
import mobile.app.feature.ekyc.view.contract.EkycReviewApplicationView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import java.io.File;

public class EkycReviewApplicationFragment extends BaseFragment2 implements EkycReviewApplicationView {

  /**
   * View fields are public because EkycReviewApplicationFragment_ViewBinding assigns them
   * directly. That class sets them back to null in unbind(), so the setters below only work while
   * the binding is live.
   */
  @BindView(R.id.text_view_validation_code)
  public TextView mTextViewValidationCode;
  @BindView(R.id.text_view_name)
  public TextView mTextViewName;
  @BindView(R.id.text_view_nationality)
  public TextView mTextViewNationality;
  @BindView(R.id.text_view_birth_date)
  public TextView mTextViewBirthDate;
  @BindView(R.id.text_view_birth_place)
  public TextView mTextViewBirthPlace;
  @BindView(R.id.text_view_income_source)
  public TextView mTextViewIncomeSource;
  @BindView(R.id.text_view_work_nature)
  public TextView mTextViewWorkNature;
  @BindView(R.id.text_view_present_address)
  public TextView mTextViewPresentAddress;
  @BindView(R.id.text_view_permanent_address)
  public TextView mTextViewPermanentAddress;

  /**
   * Each label view is paired with its value view so the show/hide methods for type and expiry can
   * toggle both together.
   */
  @BindView(R.id.text_view_id_type_label_first_id)
  public TextView mTextViewIdTypeLabelFirstId;
  @BindView(R.id.text_view_id_type_first_id)
  public TextView mTextViewIdTypeFirstId;
  @BindView(R.id.text_view_id_number_first_id)
  public TextView mTextViewIdNumberFirstId;
  @BindView(R.id.text_view_id_expiry_label_first_id)
  public TextView mTextViewIdExpiryLabelFirstId;
  @BindView(R.id.text_view_id_expiry_first_id)
  public TextView mTextViewIdExpiryFirstId;
  @BindView(R.id.image_view_id_photo_first_id)
  public ImageView mImageViewIdPhotoFirstId;
  @BindView(R.id.image_view_back_id_photo_first)
  public ImageView mImageViewBackIdPhotoFirst;

  /**
   * Container for the whole second-ID section. showSecondId/hideSecondId toggle it as one unit;
   * the setters fill its children.
   */
  @BindView(R.id.view_group_second_id)
  public ViewGroup mViewGroupSecondId;
  @BindView(R.id.text_view_id_type_second_id)
  public TextView mTextViewIdTypeSecondId;
  @BindView(R.id.text_view_id_number_second_id)
  public TextView mTextViewIdNumberSecondId;
  @BindView(R.id.text_view_id_expiry_label_second_id)
  public TextView mTextViewIdExpiryLabelSecondId;
  @BindView(R.id.text_view_id_expiry_second_id)
  public TextView mTextViewIdExpirySecondId;
  @BindView(R.id.image_view_id_photo_second_id)
  public ImageView mImageViewIdPhotoSecondId;
  @BindView(R.id.image_view_back_id_photo_second)
  public ImageView mImageViewBackIdPhotoSecond;

  /**
   * Each optional document has a container, toggled by its show/hide pair, and an image filled by
   * its photo setter.
   */
  @BindView(R.id.view_group_birth_certificate)
  public ViewGroup mViewGroupBirthCertificate;
  @BindView(R.id.image_view_birth_certificate)
  public ImageView mImageViewBirthCertificate;

  @BindView(R.id.view_group_parent_id)
  public ViewGroup mViewGroupParentId;
  @BindView(R.id.image_view_parent_id)
  public ImageView mImageViewParentId;

  @BindView(R.id.view_group_parental_consent)
  public ViewGroup mViewGroupParentalConsent;
  @BindView(R.id.image_view_parental_consent)
  public ImageView mImageViewParentalConsent;

  /**
   * Created in onCreate. It is public because the binding's click handlers read target.presenter
   * when a click happens, not when the binding is made.
   */
  public EkycReviewApplicationPresenter presenter;

  /**
   * The host activity, cast in onCreate. A host that does not implement ReviewApplicationListener
   * fails there with a ClassCastException.
   */
  public ReviewApplicationListener listener;

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    // attachToRoot is false, so the inflated view is returned unattached and the caller places it.
    return inflater.inflate(R.layout.fragment_ekyc_review_application, viewGroup, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    return inflater.inflate(R.layout.view_loading, viewGroup, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    return inflater.inflate(R.layout.view_error_generic, viewGroup, false);
  }

  @Override
  public void setLoadingView() {
    // Called by the presenter through the view contract to switch to the loading layout from
    // createLoadingView.
    showLoadingView();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Turns on screen tracking and sets the inherited analytics event to the REVIEW screen before
    // the presenter is built.
    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.REVIEW);
    listener = (ReviewApplicationListener) getActivity();

    // The presenter is assembled by hand from the ekyc component's providers.
    AppComponent.EkycComponentImpl component =
        (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
    // The tracker comes from the app component's provider, not from the ekyc module.
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    EkycModule module = component.ekycModule;
    EkycDocumentStore documentStore = AppComponent.provideEkycDocumentStore(component.appComponent);
    ConfirmationDependencies confirmationDependencies =
        AppComponent.provideConfirmationDependencies(component.appComponent);
    AuthModule authModule = AppComponent.provideAuthModule(component.appComponent);
    Subject<IxmeMexError> errorStream = component.appComponent.errorSubjectProvider.get();
    // Stops creation with a NullPointerException when the component has no ekyc module, before any
    // presenter is built.
    if (module == null) {
      throw null;
    }
    // The presenter receives the document store, the confirmation dependencies, the auth module
    // and the shared error subject from the app component.
    EkycReviewApplicationPresenterImpl reviewPresenter = new EkycReviewApplicationPresenterImpl(
        documentStore, confirmationDependencies, authModule, errorStream);
    Preconditions.checkNotNull(reviewPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = reviewPresenter;
    // Attaching in onCreate means the presenter already has its view when onViewCreated calls
    // start().
    reviewPresenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Detaches before super.onDestroy() so the presenter drops its reference to this fragment
    // before the fragment is torn down.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reports each resume to the host through the onFragmentResumed method that
    // ReviewApplicationListener inherits from BaseView.
    listener.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // start() runs only after the view hierarchy exists, because the presenter responds by calling
    // the setters that write into the bound views.
    presenter.start();
  }

  @Override
  public void setValidationCode(String validationCode) {
    // The raw code is not shown as is. It is placed into the ekyc_validation_code string resource
    // as its format argument.
    mTextViewValidationCode.setText(getString(R.string.ekyc_validation_code, validationCode));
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
  public void setIncomeSource(String incomeSource) {
    mTextViewIncomeSource.setText(incomeSource);
  }

  @Override
  public void setWorkNature(String workNature) {
    mTextViewWorkNature.setText(workNature);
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
  public void setFirstIdType(String type) {
    mTextViewIdTypeFirstId.setText(type);
  }

  @Override
  public void setFirstIdNumber(String number) {
    mTextViewIdNumberFirstId.setText(number);
  }

  @Override
  public void setFirstIdExpiry(String expiry) {
    mTextViewIdExpiryFirstId.setText(expiry);
  }

  @Override
  public void setFirstIdPhoto(String photoPath) {
    // Clears any background first so it does not show behind the loaded image. ImageLoader shows
    // details_placeholder in the view as the placeholder. The other photo setters follow the same
    // two steps.
    mImageViewIdPhotoFirstId.setBackground(null);
    ImageLoader.loadImage(getActivity(), photoPath, mImageViewIdPhotoFirstId, R.drawable.details_placeholder);
  }

  @Override
  public void setFirstIdBackPhoto(String photoPath) {
    mImageViewBackIdPhotoFirst.setBackground(null);
    ImageLoader.loadImage(getActivity(), photoPath, mImageViewBackIdPhotoFirst, R.drawable.details_placeholder);
  }

  @Override
  public void showSecondId() {
    // VISIBLE and GONE are used rather than INVISIBLE, so a hidden section takes no layout space.
    mViewGroupSecondId.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideSecondId() {
    mViewGroupSecondId.setVisibility(View.GONE);
  }

  @Override
  public void setSecondIdType(String type) {
    mTextViewIdTypeSecondId.setText(type);
  }

  @Override
  public void setSecondIdNumber(String number) {
    mTextViewIdNumberSecondId.setText(number);
  }

  @Override
  public void setSecondIdExpiry(String expiry) {
    mTextViewIdExpirySecondId.setText(expiry);
  }

  @Override
  public void setSecondIdPhoto(String photoPath) {
    mImageViewIdPhotoSecondId.setBackground(null);
    ImageLoader.loadImage(getActivity(), photoPath, mImageViewIdPhotoSecondId, R.drawable.details_placeholder);
  }

  @Override
  public void setSecondIdBackPhoto(String photoPath) {
    mImageViewBackIdPhotoSecond.setBackground(null);
    ImageLoader.loadImage(getActivity(), photoPath, mImageViewBackIdPhotoSecond, R.drawable.details_placeholder);
  }

  @Override
  public void showBirthCertificate() {
    mViewGroupBirthCertificate.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideBirthCertificate() {
    mViewGroupBirthCertificate.setVisibility(View.GONE);
  }

  @Override
  public void setBirthCertificatePhoto(String photoPath) {
    mImageViewBirthCertificate.setBackground(null);
    ImageLoader.loadImage(getActivity(), photoPath, mImageViewBirthCertificate, R.drawable.details_placeholder);
  }

  @Override
  public void showParentId() {
    mViewGroupParentId.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideParentId() {
    mViewGroupParentId.setVisibility(View.GONE);
  }

  @Override
  public void setParentIdPhoto(String photoPath) {
    mImageViewParentId.setBackground(null);
    ImageLoader.loadImage(getActivity(), photoPath, mImageViewParentId, R.drawable.details_placeholder);
  }

  @Override
  public void showParentalConsent() {
    mViewGroupParentalConsent.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideParentalConsent() {
    mViewGroupParentalConsent.setVisibility(View.GONE);
  }

  @Override
  public void setParentalConsentPhoto(String photoPath) {
    mImageViewParentalConsent.setBackground(null);
    ImageLoader.loadImage(getActivity(), photoPath, mImageViewParentalConsent, R.drawable.details_placeholder);
  }

  @Override
  public void showFirstIdType() {
    // Value and label change visibility together, so a label is never left showing beside a
    // missing value. The expiry pairs below work the same way.
    mTextViewIdTypeFirstId.setVisibility(View.VISIBLE);
    mTextViewIdTypeLabelFirstId.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideFirstIdType() {
    mTextViewIdTypeFirstId.setVisibility(View.GONE);
    mTextViewIdTypeLabelFirstId.setVisibility(View.GONE);
  }

  @Override
  public void showFirstIdExpiry() {
    mTextViewIdExpiryFirstId.setVisibility(View.VISIBLE);
    mTextViewIdExpiryLabelFirstId.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideFirstIdExpiry() {
    mTextViewIdExpiryFirstId.setVisibility(View.GONE);
    mTextViewIdExpiryLabelFirstId.setVisibility(View.GONE);
  }

  @Override
  public void hideFirstIdBack() {
    // Only hides the back photo. This class has no method that sets it visible.
    mImageViewBackIdPhotoFirst.setVisibility(View.GONE);
  }

  @Override
  public void showSecondIdExpiry() {
    mTextViewIdExpirySecondId.setVisibility(View.VISIBLE);
    mTextViewIdExpiryLabelSecondId.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideSecondIdExpiry() {
    mTextViewIdExpirySecondId.setVisibility(View.GONE);
    mTextViewIdExpiryLabelSecondId.setVisibility(View.GONE);
  }

  @Override
  public void hideSecondIdBack() {
    mImageViewBackIdPhotoSecond.setVisibility(View.GONE);
  }

  @Override
  public void refresh() {
    // Switches the base class to the content layout once the presenter has filled in the data.
    showContentView();
  }

  @Override
  public void goBack() {
    listener.goBack();
  }

  @Override
  public void showError(IxmeMexError error) {
    // The title comes from ekyc_error_title. The error object itself goes to the host, which
    // builds the message.
    listener.showErrorMessage(getString(R.string.ekyc_error_title), error);
  }

  @Override
  public void showAlertDialog() {
    // Both the title and the body are string resources; nothing from the presenter is shown here.
    listener.showMessageDialog(
        getString(R.string.ekyc_code_sent_title),
        getString(R.string.ekyc_code_sent_message)
    );
  }

  @Override
  public void showRetryMessage(String message) {
    // The retry callback on the error view calls getEkycApplicationInfo() again, and the given
    // message is passed through to the error view.
    showErrorView(200, message, view -> presenter.getEkycApplicationInfo());
  }

  @Override
  public void showLoadError() {
    // Same retry callback as showRetryMessage, but with an empty message and a different first
    // argument.
    showErrorView(100, "", view -> presenter.getEkycApplicationInfo());
  }

  /**
   * The host activity implements this interface. The binding class calls openImage with a
   * presenter URL and a null file for every document image tap.
   */
  public interface ReviewApplicationListener extends BaseView {
    void goBack();

    void showErrorMessage(String message, IxmeMexError error);

    void showMessageDialog(String title, String message);

    void openImage(String path, File localFile);
  }
}
