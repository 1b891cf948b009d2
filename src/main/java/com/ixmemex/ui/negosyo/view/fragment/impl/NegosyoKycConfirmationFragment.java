/*
 * Shows a read-only summary of the KYC details gathered earlier and passes submission events back
 * to the hosting activity. A ConfirmationPresenter is built and attached in onCreate and started
 * once the view exists. The presenter then pushes each value in through the setter and show
 * methods, so the fragment only writes text, images and visibility. The activity, cast to
 * ConfirmationListener, supplies the customer verification, stores the registration result and
 * displays errors. The personal, address and work sections collapse through toggleVisibility and
 * rotateArrow, which the binding class calls from its click listeners.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UpgradePlus;

import app.core.ComponentProvider;
import app.core.ui.kyc.presenter.ConfirmationPresenter;
import app.core.ui.kyc.presenter.impl.ConfirmationPresenterImpl;
import app.core.ui.kyc.view.contract.KycConfirmationView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import java.io.File;
import java.math.BigDecimal;

public class NegosyoKycConfirmationFragment extends BaseFragment implements KycConfirmationView {
    @BindView(R.id.text_view_mobile_number)
    public TextView mTextViewMobileNumber;
    @BindView(R.id.text_view_name)
    public TextView mTextViewName;
    @BindView(R.id.text_view_nationality)
    public TextView mTextViewNationality;
    @BindView(R.id.text_view_birth_date)
    public TextView mTextViewBirthDate;
    @BindView(R.id.text_view_birth_place)
    public TextView mTextViewBirthPlace;
    @BindView(R.id.image_view_gov_id)
    public ImageView mImageViewGovernmentId;
    @BindView(R.id.image_view_customer_photo)
    public ImageView mImageViewCustomerPhoto;
    @BindView(R.id.text_view_present_address)
    public TextView mTextViewPresentAddress;
    @BindView(R.id.text_view_permanent_address)
    public TextView mTextViewPermanentAddress;
    @BindView(R.id.text_view_income_source)
    public TextView mTextViewIncomeSource;
    @BindView(R.id.text_view_work_nature)
    public TextView mTextViewWorkNature;
    @BindView(R.id.text_view_employment_detail)
    public TextView mTextViewEmploymentDetail;
    @BindView(R.id.text_view_employment_detail_label)
    public TextView mTextViewEmploymentDetailLabel;
    @BindView(R.id.text_view_gov_id_type)
    public TextView mTextViewGovernmentIdType;
    @BindView(R.id.text_view_gov_id_number)
    public TextView mTextViewGovernmentIdNumber;

    /**
     * Each collapsible section pairs a Group holding its rows with a dropdown arrow, and a header
     * click flips the group's visibility and the arrow's rotation together.
     */
    @BindView(R.id.group_personal)
    public Group mGroupPersonal;
    @BindView(R.id.image_view_dropdown_personal)
    public ImageView mImageViewDropdownPersonal;

    @BindView(R.id.group_address)
    public Group mGroupAddress;
    @BindView(R.id.image_view_dropdown_address)
    public ImageView mImageViewDropdownAddress;

    @BindView(R.id.group_work)
    public Group mGroupWork;
    @BindView(R.id.image_view_dropdown_work)
    public ImageView mImageViewDropdownWork;
    /**
     * Root passed to beginDelayedTransition, so showing or hiding a section animates the layout
     * inside it.
     */
    @BindView(R.id.scroll_view)
    public ViewGroup mScrollView;

    /**
     * Attached to this fragment from onCreate until onDestroy; the binding class also calls it
     * directly from click listeners.
     */
    public ConfirmationPresenter presenter;

    /**
     * The hosting activity, cast in onCreate; an activity that does not implement
     * ConfirmationListener makes that cast throw ClassCastException.
     */
    public ConfirmationListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_negosyo_kyc_confirmation, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        listener = (ConfirmationListener) getActivity();
        // Every dependency comes from the AppComponent held by the KYC activity component, so that
        // component must already exist when this fragment is created.
        AppComponent appComponent = (ComponentProvider.getInstance()
                .getKycActivityComponent().appComponent);
        analyticsTracker = appComponent.analyticsTrackerProvider.get();

        ConfirmationPresenterImpl presenterImpl = new ConfirmationPresenterImpl(
                AppComponent.getConfirmationDependencies(appComponent),
                AppComponent.getConfirmationDependencies4(appComponent),
                AppComponent.provideAuthModule(appComponent),
                AppComponent.provideConfirmationDependencies(appComponent),
                appComponent.errorSubjectProvider.get());
        Preconditions.checkNotNull(presenterImpl,
                "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        // The view is attached here, before onCreateView, but start() waits until onViewCreated,
        // when the bound views exist.
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listener.attachFragment(this);
        // attachFragment runs first so the activity knows the current fragment before the
        // presenter starts pushing data into the bound views.
        presenter.start();
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        mTextViewMobileNumber.setText(mobileNumber);
    }

    @Override
    public void setName(String fullName) {
        mTextViewName.setText(fullName);
    }

    @Override
    public void setNationality(String nationality) {
        mTextViewNationality.setText(nationality);
    }

    @Override
    public void setBirthPlace(String birthPlace) {
        mTextViewBirthPlace.setText(birthPlace);
    }

    @Override
    public void setBirthDate(String birthDate) {
        mTextViewBirthDate.setText(birthDate);
    }

    @Override
    public void showGovernmentIdPhoto(File file) {
        // The layout's background is cleared so it does not sit behind the loaded picture;
        // bg_negosyo_kyc_no_pic is passed to ImageLoader as its drawable argument.
        mImageViewGovernmentId.setBackground(null);
        ImageLoader.loadImage(getActivity(), file, mImageViewGovernmentId, R.drawable.bg_negosyo_kyc_no_pic);
    }

    @Override
    public void showCustomerPhoto(File file) {
        mImageViewCustomerPhoto.setBackground(null);
        ImageLoader.loadImage(getActivity(), file, mImageViewCustomerPhoto, R.drawable.bg_negosyo_kyc_no_pic);
    }

    @Override
    public void setPresentAddress(String address) {
        mTextViewPresentAddress.setText(address);
    }

    @Override
    public void setPermanentAddress(String address) {
        mTextViewPermanentAddress.setText(address);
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
        // Label and value change together so the label never shows without its value; GONE rather
        // than INVISIBLE lets the rows below close the gap.
        mTextViewEmploymentDetailLabel.setVisibility(View.VISIBLE);
        mTextViewEmploymentDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmploymentDetail() {
        mTextViewEmploymentDetailLabel.setVisibility(View.GONE);
        mTextViewEmploymentDetail.setVisibility(View.GONE);
    }

    @Override
    public void setGovernmentIdType(String id) {
        mTextViewGovernmentIdType.setText(id);
    }

    @Override
    public void setGovernmentIdNumber(String idNumber) {
        mTextViewGovernmentIdNumber.setText(idNumber);
    }

    @Override
    public void showError(IxmeMexError ixmeMexError) {
        // Only the title is resolved here; how the error is shown is left to the activity.
        String title = getString(R.string.error_dialog_title);
        listener.showErrorMessage(title, ixmeMexError);
    }

    @Override
    public int getTotalSteps() {
        return 8;
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.SUBMIT;
    }

    @Override
    public void setUpgradePlus(UpgradePlus upgradePlus) {
        // Only forwards to the presenter; the fragment keeps no copy.
        presenter.setUpgradePlus(upgradePlus);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling into the fragment while
        // it is torn down.
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public void onRegistrationSuccess(PadalaCustomerRegistration registration) {
        // The activity stores the registration result; this fragment keeps nothing.
        listener.saveRegistration(registration);
    }

    @Override
    public PadalaCustomerVerification getVerification() {
        // The presenter reads verification data through the view, and it reflects whatever the
        // activity holds at call time.
        return listener.getCustomerVerification();
    }

    /**
     * Flips an arrow between 0 and 180 degrees over 300 ms. A rotation of exactly zero goes to
     * 180, and any other value goes back to 0. compareTo is used because BigDecimal.valueOf(0.0)
     * has scale 1, so equals(BigDecimal.ZERO) would be false; -0.0 also compares as zero. For
     * example, 0 goes to 180, 180 goes to 0, and a tap caught mid-animation at 90 goes to 0.
     */
    public final void rotateArrow(ImageView imageView) {
        boolean show = BigDecimal.valueOf(imageView.getRotation())
                .compareTo(BigDecimal.ZERO) == 0;
        imageView.animate()
                .rotation(show ? 180 : 0)
                .setDuration(300);
    }

    /**
     * GONE becomes VISIBLE, while VISIBLE and INVISIBLE both become GONE. The transition must
     * begin before the change for it to be animated, and it is skipped below API 19, where
     * android.transition is absent.
     */
    public final void toggleVisibility(View view) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(mScrollView);
        }

        int visibility = view.getVisibility();
        view.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Contract the hosting activity must implement: errors, registration results and verification
     * data go through it, and the binding class calls showGovernmentIdPreview from the ID image
     * click.
     */
    public interface ConfirmationListener extends BaseView {
        void attachFragment(Fragment fragment);

        void showErrorMessage(String title, IxmeMexError error);

        void showGovernmentIdPreview(String idNumber, File file);

        PadalaCustomerVerification getCustomerVerification();

        void saveRegistration(PadalaCustomerRegistration registration);
    }
}
