/*
 * Shows the request-money interstitial screen. In onCreate it takes the hosting activity as its
 * listener, gets the analytics tracker from the app's UI component, and creates an
 * UpdaterPresenter with this fragment attached as its view. The presenter is started once the
 * layout exists and detached in onDestroy. Each resume is reported to the activity listener.
 */
package com.ixmemex.ui.qr.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.base.UpdaterView;
import core.app.di.component.AppComponent;
import app.main.features.qr.presenter.UpdaterPresenter;
import app.main.features.qr.presenter.impl.UpdaterPresenterImpl;

public class RequestMoneyInterstitialFragment extends BaseFragment implements UpdaterView {
    public RequestMoneyInterstitialListener listener;

    public UpdaterPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the hosting activity implements
        // RequestMoneyInterstitialListener.
        listener = (RequestMoneyInterstitialListener) getActivity();
        // Dependency injection: the tracker comes from the app component, the presenter is created here
        AppComponent.UiComponentImpl component = (AppComponent.UiComponentImpl) ComponentProvider.getInstance().getUiComponent();
        // The tracker is fetched through the concrete UiComponentImpl. The cast above fails unless
        // the provider returns that type.
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        UpdaterPresenterImpl presenterImpl = new UpdaterPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_request_money_interstitial, container, false);
    }

    @Override
    public void onDestroy() {
        // Detaching first keeps the presenter from calling back into this fragment once it is
        // destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts here, not in onCreate, so it acts only once the view hierarchy
        // exists. This runs again whenever the view is recreated.
        presenter.start();
    }

    /**
     * The host activity must implement this contract. The view binding calls onOkClicked when the
     * OK button is tapped.
     */
    public interface RequestMoneyInterstitialListener extends BaseView {

        void onOkClicked();
    }
}
