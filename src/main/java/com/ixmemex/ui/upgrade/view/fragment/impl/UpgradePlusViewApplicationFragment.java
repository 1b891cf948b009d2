/*
 * Runs the review step, showing the user's submitted upgrade application inside the base step
 * fragment's body, footer and summary layouts. onCreate turns on screen tracking for the REVIEW
 * screen, builds the presenter from account, employment, auth, confirmation, config and error
 * dependencies, and attaches this fragment as its view. Once the view exists, the presenter loads
 * the application and pushes each value through the show methods into the bound views. Failures
 * become a retry layout that reloads through the presenter, or error dialogs raised by the hosting
 * activity, which must implement ApplicationHost.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.main.common.base.BaseUpgradeStepFragment;
import app.core.common.base.BaseView;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import e.a.k.b.AuthModule;
import app.core.domain.usecase.ConfirmationDependencies2;
import app.main.data.repository.EmploymentRepository;
import core.app.di.component.AppComponent;
import app.main.features.upgrade.presenter.UpgradePlusViewApplicationPresenter;
import app.main.features.upgrade.presenter.impl.UpgradePlusViewApplicationPresenterImpl;
import app.main.features.upgrade.view.contract.UpgradePlusViewApplicationView;
import e.f.c.a.ImageLoader;
import io.reactivex.rxjava3.subjects.Subject;

import java.io.File;
import java.math.BigDecimal;

public class UpgradePlusViewApplicationFragment extends BaseUpgradeStepFragment implements UpgradePlusViewApplicationView {

  @BindView(R.id.scrollview)
  public ViewGroup mScrollView;

  /**
   * The three groups are the personal, address and work sections, each paired with a dropdown
   * arrow image below.
   */
  @BindView(R.id.group_address)
  public Group mGroupAddress;

  @BindView(R.id.group_personal)
  public Group mGroupPersonal;

  @BindView(R.id.group_work)
  public Group mGroupWork;

  @BindView(R.id.textview_button_spiel)
  public TextView mTextViewButtonSpiel;

  @BindView(R.id.textview_reference_id)
  public TextView mTextViewReferenceId;

  @BindView(R.id.iv_dropdown_personal)
  public ImageView mImageViewDropdownPersonal;

  @BindView(R.id.textview_nationality)
  public TextView mTextViewNationality;

  @BindView(R.id.textview_government_id_number)
  public TextView mTextViewGovernmentIdNumber;

  @BindView(R.id.iv_government_id)
  public ImageView mImageViewGovernmentId;

  @BindView(R.id.iv_dropdown_address)
  public ImageView mImageViewDropdownAddress;

  @BindView(R.id.textview_present_address)
  public TextView mTextViewPresentAddress;

  @BindView(R.id.iv_dropdown_work)
  public ImageView mImageViewDropdownWork;

  @BindView(R.id.textview_name)
  public TextView mTextViewName;

  @BindView(R.id.textview_birth_date)
  public TextView mTextViewBirthDate;

  @BindView(R.id.textview_birth_place)
  public TextView mTextViewBirthPlace;

  @BindView(R.id.textview_permanent_address)
  public TextView mTextViewPermanentAddress;

  @BindView(R.id.textview_nature_of_work)
  public TextView mTextViewWorkNature;

  @BindView(R.id.textview_source_of_income)
  public TextView mTextViewIncomeSource;

  @BindView(R.id.textview_employment_detail_label)
  public TextView mTextViewEmploymentDetailLabel;

  @BindView(R.id.textview_employment_detail)
  public TextView mTextViewEmploymentDetail;

  @BindView(R.id.button)
  public Button mButton;

  public UpgradePlusViewApplicationPresenter presenter;
  /**
   * Set in onCreate by casting the activity, so the activity must implement ApplicationHost.
   */
  public ApplicationHost host;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Tracking is turned on and the screen is set before anything else, so the inherited
    // analyticsEvent already names REVIEW when the base class tracks it.
    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.REVIEW);

    host = (ApplicationHost) getActivity();

    AppComponent.UpgradeComponentImpl upgradeComponent =
        (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
    analyticsTracker = upgradeComponent.appComponent.analyticsTrackerProvider.get();
    AccountRepository accountRepository = AppComponent.getAccountRepository(upgradeComponent.appComponent);
    EmploymentRepository employmentRepository = AppComponent.getEmploymentRepository(upgradeComponent.appComponent);
    AuthModule authModule = AppComponent.provideAuthModule(upgradeComponent.appComponent);
    ConfirmationDependencies2 confirmationDependencies =
        AppComponent.getConfirmationDependencies(upgradeComponent.appComponent);
    AppConfig appConfig = upgradeComponent.appComponent.appConfigProvider.get();
    Subject<IxmeMexError> errorSubject = upgradeComponent.appComponent.errorSubjectProvider.get();
    UpgradePlusViewApplicationPresenterImpl presenterImpl = new UpgradePlusViewApplicationPresenterImpl(
        accountRepository,
        employmentRepository,
        authModule,
        confirmationDependencies,
        appConfig,
        errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attaching here pairs with detachView in onDestroy.
    presenterImpl.attachView(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Loading waits until the view exists, because the presenter answers by writing into the bound
    // views.
    presenter.loadApplication();
  }

  @Override
  public View createBodyView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.partial_upgrade_plus_body_view_application, container, false);
  }

  @Override
  public View createFooterView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.partial_upgrade_plus_footer_view_application, container, false);
  }

  @Override
  public View createSummaryView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.fragment_summary_upgrade_plus_view_application, container, false);
  }

  /**
   * Tells the base step fragment to use GONE, which takes a view out of layout, for whatever it
   * hides.
   */
  @Override
  public int getHiddenVisibility() {
    return View.GONE;
  }

  /**
   * Flips a view between GONE and VISIBLE and animates the change across the scroll view. A
   * VISIBLE or INVISIBLE view becomes GONE, and a GONE view becomes VISIBLE.
   */
  public final void toggleVisibility(View view) {
    // TransitionManager needs API 19 or higher; below that the change happens without animation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      TransitionManager.beginDelayedTransition(mScrollView);
    }
    view.setVisibility(view.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
  }

  public final void toggleRotation(ImageView imageView) {
    // Only a rotation of exactly 0 turns to 180; any other value, such as 180 or 90 in the middle
    // of an animation, turns back to 0. The turn takes 300 ms.
    BigDecimal currentRotation = BigDecimal.valueOf(imageView.getRotation());
    float rotation = currentRotation.compareTo(BigDecimal.ZERO) == 0 ? 180f : 0;
    imageView.animate().rotation(rotation).setDuration(300);
  }

  @Override
  public void showRetry() {
    // Both retry layouts reload through getUpgradePlusApplication rather than loadApplication.
    // They differ only in the code passed (100 here, 200 below) and in the message, which is empty
    // here.
    showRetryLayout(100, "", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.getUpgradePlusApplication();
      }
    });
  }

  @Override
  public void showRetryError(String errorMessage) {
    showRetryLayout(200, errorMessage, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.getUpgradePlusApplication();
      }
    });
  }

  @Override
  public void showReferenceId(String referenceId) {
    mTextViewReferenceId.setText(referenceId);
  }

  /**
   * There are two label sets for the spiel and the button; showAlternateLabels swaps in the
   * request-submitted wording.
   */
  @Override
  public void showSpielAndButtonLabels() {
    mTextViewButtonSpiel.setText(getString(R.string.upgrade_plus_view_application_body_spiel));
    mButton.setText(getString(R.string.upgrade_plus_view_application_footer_button_label));
  }

  @Override
  public void showAlternateLabels() {
    mTextViewButtonSpiel.setText(getString(R.string.upgrade_plus_view_request_submitted_body_spiel));
    mButton.setText(getString(R.string.upgrade_plus_view_request_submitted_footer_button_label));
  }

  @Override
  public void showNationality(String nationality) {
    mTextViewNationality.setText(nationality);
  }

  @Override
  public void showGovernmentIdNumber(String governmentIdNumber) {
    mTextViewGovernmentIdNumber.setText(governmentIdNumber);
  }

  @Override
  public void showGovernmentIdImageUrl(String url) {
    // The current background is read as the loader's placeholder before it is cleared, so
    // reversing these two lines would pass null instead.
    ImageLoader.loadUrl(getActivity(), url, mImageViewGovernmentId, mImageViewGovernmentId.getBackground());
    mImageViewGovernmentId.setBackground(null);
  }

  @Override
  public void showGovernmentIdImage(File image) {
    mImageViewGovernmentId.setBackground(null);
    // For a local file, the background is cleared first and a gradient drawable resource is given
    // to the loader instead.
    ImageLoader.loadImage(getActivity(), image, mImageViewGovernmentId, R.drawable.bg_gradient_primary_diagonal);
  }

  @Override
  public void showPresentAddress(String presentAddress) {
    mTextViewPresentAddress.setText(presentAddress);
  }

  @Override
  public void showName(String name) {
    mTextViewName.setText(name);
  }

  @Override
  public void showBirthDate(String birthDate) {
    mTextViewBirthDate.setText(birthDate);
  }

  @Override
  public void showBirthPlace(String birthPlace) {
    mTextViewBirthPlace.setText(birthPlace);
  }

  @Override
  public void showPermanentAddress(String permanentAddress) {
    mTextViewPermanentAddress.setText(permanentAddress);
  }

  @Override
  public void showWorkNature(String workNature) {
    mTextViewWorkNature.setText(workNature);
  }

  @Override
  public void showIncomeSource(String incomeSource) {
    mTextViewIncomeSource.setText(incomeSource);
  }

  @Override
  public void showEmploymentDetails() {
    // The employment label and its value are always shown or hidden together.
    mTextViewEmploymentDetailLabel.setVisibility(View.VISIBLE);
    mTextViewEmploymentDetail.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmploymentDetail(String employerName) {
    mTextViewEmploymentDetail.setText(employerName);
  }

  @Override
  public void hideEmploymentDetails() {
    mTextViewEmploymentDetailLabel.setVisibility(View.GONE);
    mTextViewEmploymentDetail.setVisibility(View.GONE);
  }

  @Override
  public void showDialog(String message) {
    // The title is fixed here; only the message comes from the presenter.
    host.showApplicationErrorDialog(getString(R.string.upgrade_plus_view_application_error_heading), message);
  }

  @Override
  public void showNetworkError() {
    host.showErrorDialog(
        getString(R.string.upgrade_plus_connect_dialog_no_internet_title),
        getString(R.string.upgrade_plus_connect_dialog_no_internet_message));
  }

  @Override
  public void navigateToNext(String userStatus) {
    host.navigateToNext(userStatus);
  }

  @Override
  public String getOsVersion() {
    // Reports the device API level as text; for example, level 33 gives "33".
    return String.valueOf(Build.VERSION.SDK_INT);
  }

  /**
   * Contract the hosting activity must fulfil; it receives the next-step status and shows the
   * error dialogs.
   */
  public interface ApplicationHost extends BaseView {

    void uploadGovernmentId(String governmentIdNumber, File image);

    void navigateToNext(String status);

    void showApplicationErrorDialog(String title, String message);

    void showErrorDialog(String title, String message);

  }

}
