/*
 * Shows the first landing screen and hands navigation to the host activity. onCreate casts the
 * activity to LandingScreenNavigator, takes analytics and app config from the otp fragment
 * component, and attaches a LandingScreenPresenterImpl built with that config. After the view is
 * created, onViewReady starts the presenter. The LandingView methods here either adjust the bound
 * images or forward to a single navigator method. The presenter is detached only in onDestroy.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.feature.login.di.OtpModule;
import core.app.feature.login.presenter.LandingScreenPresenter;
import core.app.feature.login.presenter.impl.LandingScreenPresenterImpl;
import core.app.feature.login.view.contract.LandingView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;

public class LandingScreenFragment extends BaseFragment implements LandingView {

    public LandingScreenPresenter presenter;
    public LandingScreenNavigator navigator;

    @BindView(R.id.imageViewViewIntro)
    public ImageView mViewIntroImage;

    @BindView(R.id.imageViewBackground)
    public ImageView mBackgroundImage;

    @BindView(R.id.imageViewLogo)
    public ImageView mLogoImage;

    @BindView(R.id.imageViewMayaLogo)
    public ImageView mMayaLogoImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The host activity must implement LandingScreenNavigator or this cast throws; the
        // reference is kept for the fragment's whole life and never cleared.
        navigator = (LandingScreenNavigator) getActivity();

        AppComponent.OtpFragmentComponent component =
                (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        OtpModule module = component.otpModule;
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        // Without an otp module, creation stops with a NullPointerException and no presenter is
        // attached.
        if (module == null) {
            throw null;
        }
        LandingScreenPresenterImpl presenterImpl = new LandingScreenPresenterImpl(appConfig);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        component.appComponent.appConfigProvider.get();
        presenter.attachView(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_landing, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host that this fragment is in front again each time it resumes.
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter work starts only after the view exists, so view callbacks can use the bound
        // images.
        presenter.onViewReady();
    }

    @Override
    public void closeLanding() {
        navigator.openLogin();
    }

    @Override
    public void finishLanding() {
        navigator.openWizard();
    }

    @Override
    public void dismissIntro() {
        navigator.openWelcomeFlow();
    }

    /**
     * Adds to the current top margin instead of replacing it. With an existing 8px and a 40px
     * dimension the result is 48px, and a second call gives 88px.
     */
    public final void applyTopMargin(View element) {
        int topMargin = getResources().getDimensionPixelSize(R.dimen.top_translate_intro);
        ((ViewGroup.MarginLayoutParams)element.getLayoutParams()).topMargin += topMargin;
    }

    @Override
    public void showLanding() {
        // Reveals the background, tints the intro image with color_background, swaps in the
        // ic_maya_logo drawable and shifts the intro image and logo down. Calling it again shifts
        // them further, because applyTopMargin adds to the margin.
        mBackgroundImage.setVisibility(View.VISIBLE);

        mViewIntroImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_background));
        mMayaLogoImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_maya_logo));

        applyTopMargin(mViewIntroImage);
        applyTopMargin(mLogoImage);
    }

    /**
     * onFragmentResumed, called in onResume, is not declared here and so comes from BaseView.
     */
    public interface LandingScreenNavigator extends BaseView {
        void openLogin();
        void openWizard();
        void openWelcomeFlow();
    }
}
