/*
 * Shows a read-only summary of an upgrade application so the user can review it before continuing.
 * onCreate casts the host activity to ReviewApplicationCallback, builds the presenter from the app
 * component's repositories and attaches it, and onViewCreated then calls loadData so the presenter
 * can push values back through the show methods. Clicks on the next button go to the presenter,
 * and taps on the ID image go to the host with the presenter's current ID data. Three collapsible
 * sections (personal, address, work) are toggled with an animated layout transition and a rotating
 * arrow.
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
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UpgradePlus;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.repository.ApplicationRepository;
import core.app.domain.repository.AuthRepository;
import app.core.data.repository.ConfirmationRepository;
import core.app.di.component.AppComponent;
import app.core.data.config.AppConfig;
import app.core.ui.upgrade.presenter.ReviewApplicationPresenter;
import app.core.ui.upgrade.presenter.impl.ReviewApplicationPresenterImpl;
import app.core.ui.upgrade.view.fragment.UpgradePlusReviewApplicationView;
import e.f.c.a.ImageLoader;
import io.reactivex.rxjava3.subjects.Subject;

import java.io.File;
import java.math.BigDecimal;

public class UpgradePlusReviewApplicationFragment extends BaseFragment implements UpgradePlusReviewApplicationView {

    /**
     * Contract the host activity must implement, since onCreate casts getActivity() to it; a host
     * without it fails there with ClassCastException. Navigation, error display and the
     * government-ID re-upload all go through this interface.
     */
    public interface ReviewApplicationCallback extends BaseView {

        void attachView(Fragment fragment);

        void finishReview();

        void showErrorDialog3(String title, String message);

        void showErrorMessage(String message);

        void uploadGovernmentId(String governmentIdNumber, File file);
    }

    /**
     * Created and attached in onCreate and detached in onDestroy, so it is set for the whole span
     * in which the view callbacks and click handlers can run.
     */
    public ReviewApplicationPresenter presenter;

    public ReviewApplicationCallback callback;

    @BindView(R.id.generic_textView_description)
    public TextView mTextViewDescription;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_name)
    public TextView mTextViewName;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_nationality)
    public TextView mTextViewNationality;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_birthDate)
    public TextView mTextViewBirthDate;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_birthPlace)
    public TextView mTextViewBirthPlace;

    @BindView(R.id.upgrade_plus_reviewApplication_imageView_governmentId)
    public ImageView mImageViewGovernmentId;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_presentAddress)
    public TextView mTextViewPresentAddress;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_permanentAddress)
    public TextView mTextViewPermanentAddress;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_incomeSource)
    public TextView mTextViewIncomeSource;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_workNature)
    public TextView mTextViewWorkNature;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_employmentDetail)
    public TextView mTextViewEmploymentDetail;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_employmentDetailLabel)
    public TextView mTextViewEmploymentDetailLabel;

    @BindView(R.id.upgrade_plus_reviewApplication_textView_idNumber)
    public TextView mTextViewGovernmentIdNumber;

    @BindView(R.id.upgrade_plus_reviewApplication_button_next)
    public Button mButtonNext;

    @BindView(R.id.upgrade_plus_reviewApplication_group_personal)
    public Group mGroupPersonal;

    @BindView(R.id.upgrade_plus_reviewApplication_imageView_dropdown_personal)
    public ImageView mImageViewDropdownPersonal;

    @BindView(R.id.upgrade_plus_reviewApplication_group_address)
    public Group mGroupAddress;

    @BindView(R.id.upgrade_plus_reviewApplication_imageView_dropdown_address)
    public ImageView mImageViewDropdownAddress;

    @BindView(R.id.upgrade_plus_reviewApplication_group_work)
    public Group mGroupWork;

    @BindView(R.id.upgrade_plus_reviewApplication_imageView_dropdown_work)
    public ImageView mImageViewDropdownWork;

    /**
     * Root handed to TransitionManager, so expanding or collapsing any section animates the
     * resulting layout shift across the whole scroll content.
     */
    @BindView(R.id.upgrade_plus_reviewApplication_scrollView)
    public ViewGroup mScrollView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.SUBMIT_REVIEW);

        // The cast runs in onCreate, so the fragment must already be attached to an activity that
        // implements ReviewApplicationCallback at this point.
        this.callback = (ReviewApplicationCallback) getActivity();

        // Resolve the presenter's dependencies from the application's presenter component
        AppComponent.UpgradeComponentImpl presenterComponent =
                (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
        analyticsTracker = presenterComponent.appComponent.analyticsTrackerProvider.get();
        ApplicationRepository applicationRepository =
                AppComponent.getApplicationRepository(presenterComponent.appComponent);
        AuthRepository authRepository = AppComponent.getAuthRepository(presenterComponent.appComponent);
        ConfirmationRepository confirmationRepository =
                AppComponent.getConfirmationRepository(presenterComponent.appComponent);
        AppConfig appConfig = presenterComponent.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = presenterComponent.appComponent.errorSubjectProvider.get();
        // The presenter receives the three repositories, the config and the shared error subject
        // fetched just above; the analytics tracker goes into the inherited field instead.
        ReviewApplicationPresenterImpl presenterImpl = new ReviewApplicationPresenterImpl(applicationRepository,
                authRepository, confirmationRepository, appConfig, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;

        // Attaching here, before onViewCreated, means the presenter already holds its view when
        // loadData is called.
        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade_plus_review_application,
                container,
                false);
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from referring to this fragment
        // before the fragment is torn down.
        this.presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this fragment to the host through the inherited BaseView method each time it
        // comes back to the foreground.
        this.callback.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host gets the fragment again after every view creation, and only then does loadData
        // ask the presenter to fill the screen.
        this.callback.attachView(this);

        this.presenter.loadData();
    }

    @Override
    public void showDescription() {
        this.mTextViewDescription.setText(getString(R.string.later_verify_desc));
    }

    @Override
    public void showName(String name) {
        this.mTextViewName.setText(name);
    }

    @Override
    public void showNationality(String nationality) {
        this.mTextViewNationality.setText(nationality);
    }

    @Override
    public void showBirthDate(String birthDate) {
        this.mTextViewBirthDate.setText(birthDate);
    }

    @Override
    public void showBirthPlace(String birthPlace) {
        this.mTextViewBirthPlace.setText(birthPlace);
    }

    @Override
    public void showGovernmentIdImage(File governmentIdImageFile) {
        // The background is cleared first so the local file, or the placeholder drawable while it
        // loads, is not drawn over an old background.
        this.mImageViewGovernmentId.setBackground(null);

        ImageLoader.loadImage(getActivity(), governmentIdImageFile, this.mImageViewGovernmentId, R.drawable.details_placeholder);
    }

    @Override
    public void loadGovernmentIdImage(String governmentIdImageUrl) {
        // The current background is read and passed as the loader's placeholder before it is
        // cleared on the next line; swapping the two lines would pass null instead.
        ImageLoader.loadUrl(getActivity(), governmentIdImageUrl, this.mImageViewGovernmentId, this.mImageViewGovernmentId.getBackground());

        this.mImageViewGovernmentId.setBackground(null);
    }

    @Override
    public void showPresentAddress(String presentAddress) {
        this.mTextViewPresentAddress.setText(presentAddress);
    }

    @Override
    public void showPermanentAddress(String permanentAddress) {
        this.mTextViewPermanentAddress.setText(permanentAddress);
    }

    @Override
    public void showIncomeSource(String incomeSource) {
        this.mTextViewIncomeSource.setText(incomeSource);
    }

    @Override
    public void showWorkNature(String workNature) {
        this.mTextViewWorkNature.setText(workNature);
    }

    @Override
    public void showEmploymentSection() {
        // Label and value are toggled together so the employment heading never shows without its
        // detail.
        this.mTextViewEmploymentDetailLabel.setVisibility(View.VISIBLE);
        this.mTextViewEmploymentDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmploymentSection() {
        this.mTextViewEmploymentDetailLabel.setVisibility(View.GONE);
        this.mTextViewEmploymentDetail.setVisibility(View.GONE);
    }

    @Override
    public void showEmploymentDetail(String employmentDetail) {
        this.mTextViewEmploymentDetail.setText(employmentDetail);
    }

    @Override
    public void showGovernmentIdNumber(String governmentIdNumber) {
        this.mTextViewGovernmentIdNumber.setText(governmentIdNumber);
    }

    @Override
    public void showNextButtonLabel() {
        this.mButtonNext.setText(getString(R.string.next_button_label));
    }

    @Override
    public void showAlert(String errorMessage) {
        this.callback.showErrorDialog3(getString(R.string.connection_issue), errorMessage);
    }

    @Override
    public int getGoneVisibility() {
        // onPersonalVisibilityChanged receives either this value or View.VISIBLE, so the presenter
        // can tell a collapse from an expand by comparing with it.
        return View.GONE;
    }

    @Override
    public String getSdkVersion() {
        // Example: on a device at API level 30 this returns "30".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public void showUpgradePlus(UpgradePlus upgradePlus) {
        // The model is handed to the presenter rather than rendered here; the presenter decides
        // which show methods to call.
        this.presenter.setUpgradePlus(upgradePlus);
    }

    @Override
    public void goBack() {
        this.callback.finishReview();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        this.callback.showErrorMessage(errorMessage);
    }

    @OnClick(R.id.upgrade_plus_reviewApplication_imageView_governmentId)
    public void onGovernmentIdClicked() {
        // Both values are read from the presenter at click time, so the host gets whatever ID
        // number and file the presenter holds at that moment.
        this.callback.uploadGovernmentId(this.presenter.getGovernmentIdNumber(), this.presenter.getGovernmentIdFile());
    }

    @OnClick(R.id.upgrade_plus_reviewApplication_button_next)
    public void onNextClick() {
        this.presenter.onNextClick();
    }

    @OnClick(R.id.upgrade_plus_reviewApplication_linearLayout_dropdown_personal)
    public void onPersonalDropDownClick() {
        // Same toggle as toggleSectionVisibility, written out inline so the new visibility can
        // also be reported to the presenter; the address and work sections do not report theirs.
        View view = this.mGroupPersonal;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // beginDelayedTransition has to run before setVisibility so the framework captures the
            // old layout and animates to the new one.
            TransitionManager.beginDelayedTransition(this.mScrollView);
        }
        // GONE becomes VISIBLE; VISIBLE or INVISIBLE becomes GONE, so a section that was only
        // invisible collapses on the first tap.
        int clickedVisibility = view.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
        view.setVisibility(clickedVisibility);

        this.presenter.onPersonalVisibilityChanged(clickedVisibility);

        rotateDropdownArrow(this.mImageViewDropdownPersonal);
    }

    @OnClick(R.id.upgrade_plus_reviewApplication_linearLayout_dropdown_address)
    public void onAddressDropDownClick() {
        toggleSectionVisibility(this.mGroupAddress);

        rotateDropdownArrow(this.mImageViewDropdownAddress);
    }

    @OnClick(R.id.upgrade_plus_reviewApplication_linearLayout_dropdown_work)
    public void onWorkDropDownClick() {
        toggleSectionVisibility(this.mGroupWork);

        rotateDropdownArrow(this.mImageViewDropdownWork);
    }

    /**
     * Flips the arrow between 0 and 180 degrees over 300 ms: a rotation of exactly 0 animates to
     * 180, and any other value, such as 180 or 90 from an unfinished animation, animates back to
     * 0.
     */
    public final void rotateDropdownArrow(ImageView imageView) {
        BigDecimal rotation = BigDecimal.valueOf(imageView.getRotation());
        imageView.animate().rotation(rotation.compareTo(new BigDecimal(0)) == 0 ? 180 : 0).setDuration(300);
    }

    /**
     * Shared toggle for the address and work sections; it does not inform the presenter, and it
     * begins the transition before changing visibility so the change animates.
     */
    public final void toggleSectionVisibility(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(this.mScrollView);
        }
        int clickedVisibility = view.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
        view.setVisibility(clickedVisibility);
    }

}
