/*
 * Shows an update screen and passes the update request to the host activity. onCreate takes the
 * analytics tracker from the fragment component, builds an UpdaterPresenter that needs no
 * dependencies, and attaches this fragment; onDestroy detaches it. No start call is made here. The
 * one action, the click wired in the binding, goes straight to the listener without passing
 * through the presenter.
 */
package com.ixmemex.ui.common.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import core.app.common.base.UpdaterView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.feature.common.presenter.UpdaterPresenterContract;
import core.app.feature.common.presenter.impl.UpdaterPresenter;

public class UpdaterFragment extends BaseFragment implements UpdaterView {

    public UpdaterPresenterContract presenter;
    public UpdaterCallbacks listener;

    public UpdaterFragment() {
        // Required empty constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must implement UpdaterCallbacks or the cast throws ClassCastException. The
        // binding's click handler reads this field.
        this.listener = (UpdaterCallbacks) this.getActivity();

        AppComponent.OtpFragmentComponent component =
            (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // Without a presenter module, creation stops with a NullPointerException before the
        // presenter is built.
        if (component.presenterModule == null) {
            throw null;
        }
        UpdaterPresenter updaterPresenter = new UpdaterPresenter();
        Preconditions.checkNotNull(updaterPresenter,
            "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = updaterPresenter;
        updaterPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detach runs before super.onDestroy and matches the attach in onCreate.
        this.presenter.detachView();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_updater, container, false);
    }

    public interface UpdaterCallbacks {
        void onUpdateRequested();
    }
}
