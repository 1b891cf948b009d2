/*
 * Shows a maintenance screen: a presenter supplies the message text, and the retry and close
 * actions go to the host activity. onCreate builds a MaintenancePresenter from the app config in
 * the fragment component and attaches this fragment as its view. onViewCreated starts the
 * presenter, every onResume asks it to refresh, and onDestroy detaches it. The presenter calls
 * back through setMessage, retry and close, so the host activity must implement
 * MaintenanceCallbacks.
 */
package com.ixmemex.ui.common.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.feature.common.module.PresenterModule;
import core.app.feature.common.presenter.MaintenancePresenterContract;
import core.app.feature.common.presenter.impl.MaintenancePresenter;
import core.app.feature.common.view.contract.MaintenanceView;

public class MaintenanceFragment extends BaseFragment implements MaintenanceView {

    @BindView(R.id.maintenance_mTextViewMessage)
    public TextView mTextViewMessage;

    public MaintenancePresenterContract presenter;
    public MaintenanceCallbacks listener;

    public MaintenanceFragment() {
        // Required empty constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity is cast to the callback interface before any presenter exists. An
        // activity that does not implement MaintenanceCallbacks makes this throw
        // ClassCastException.
        this.listener = (MaintenanceCallbacks) this.getActivity();

        AppComponent.OtpFragmentComponent component =
            (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        PresenterModule presenterModule = component.presenterModule;
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        // A component without a presenter module stops creation here with a NullPointerException,
        // before any presenter is built.
        if (presenterModule == null) {
            throw null;
        }
        MaintenancePresenter maintenancePresenter = new MaintenancePresenter(appConfig);
        Preconditions.checkNotNull(maintenancePresenter,
            "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = maintenancePresenter;
        // Attaching happens in onCreate, before onCreateView inflates the layout. A setMessage
        // call at this point would find mTextViewMessage still unset.
        maintenancePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // The presenter's link to this fragment is released first, while the fragment is still
        // whole, and only then does super.onDestroy run.
        this.presenter.detachView();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_maintenance, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start runs after onCreateView has returned the inflated layout, once for each view
        // creation.
        this.presenter.start();
    }

    @Override
    public void retry() {
        this.listener.onRetry();
    }

    @Override
    public void close() {
        this.listener.onClose();
    }

    @Override
    public void setMessage(String message) {
        this.mTextViewMessage.setText(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh runs on every resume, including the first one right after start, so the message
        // is asked for again each time the user returns to the screen.
        this.presenter.refresh();
    }

    /**
     * The host activity must implement this contract; retry and close pass straight through to it.
     */
    public interface MaintenanceCallbacks {
        void onRetry();
        void onClose();
    }
}
