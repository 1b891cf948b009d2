/*
 * Shows the upgrade prompt for the feature named by the "source" argument, working with an
 * UpgradeIxmeMexPlusPresenter. onCreate builds the presenter and attaches this view, onViewCreated
 * starts it with the source, and onDestroy detaches it. The fragment answers as
 * UpgradeIxmeMexPlusView through showSpiel, showLoading and onUpgradeConfirmed, and passes the
 * confirmation on to the hosting activity, which must implement Listener. The source also picks
 * the analytics event source and the spiel text.
 */
package com.ixmemex.ui.common.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.main.feature.common.presenter.UpgradeIxmeMexPlusPresenter;
import app.main.feature.common.presenter.impl.UpgradeIxmeMexPlusPresenterImpl;
import app.main.feature.common.view.fragment.UpgradeIxmeMexPlusView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

/**
 * The prompt shown before a feature that needs an upgraded account ("source" names the feature:
 * "display_name", "change_min"). Upgrade goes to the host's listener.
 */
public class UpgradeIxmeMexPlusFragment extends BaseFragment implements UpgradeIxmeMexPlusView {

    /**
     * Implemented by the hosting activity. It extends BaseView so that onResume can report the
     * fragment through onFragmentResumed.
     */
    public interface Listener extends BaseView {
        void onUpgradeConfirmed();
    }

    public ImageView mImageViewBird;
    public Button mButtonUpgradeToIxmemex;
    public TextView mTextViewSpiel;
    public Group mGroupLoadingScreen;

    public UpgradeIxmeMexPlusPresenter presenter;
    public Listener listener;
    /** The label the upgrade tap is tracked with. */
    public AnalyticsEvent.EventLabel upgradeLabel = AnalyticsEvent.EventLabel.UPGRADE;

    /**
     * The source is kept in the arguments so it survives the fragment being recreated, and
     * getSource reads it back on each use.
     */
    public static UpgradeIxmeMexPlusFragment newInstance(String source) {
        Bundle args = new Bundle();
        args.putString("source", source);
        UpgradeIxmeMexPlusFragment fragment = new UpgradeIxmeMexPlusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getSource() {
        return requireArguments().getString("source");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // Unchecked cast: a host that does not implement Listener throws ClassCastException here,
        // before any view exists.
        listener = (Listener) getActivity();
        AppComponent.ActivityComponentImpl component =
                (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        // The tracker comes from the activity component, which must be the ActivityComponentImpl
        // that this cast expects.
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        UpgradeIxmeMexPlusPresenterImpl presenterImpl = new UpgradeIxmeMexPlusPresenterImpl();
        // presenterImpl comes straight from new, so checkNotNull passes it through unchanged.
        presenter = Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        // Attaching here and detaching in onDestroy keeps the presenter bound across view
        // recreation, while start below runs again each time a view is created.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade_ixmemex_plus, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start(getSource());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the fragment to the host on every resume, not only the first.
        listener.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // Detached before super so the presenter drops this view before the fragment finishes
        // destroying.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        // Any source other than "change_min", null included, counts as the public-name flow:
        // "display_name" gives SET_PUBLIC_NAME, and "change_min" gives MOBILE_NUMBER.
        return "change_min".equals(getSource())
                ? AnalyticsEvent.EventSource.MOBILE_NUMBER : AnalyticsEvent.EventSource.SET_PUBLIC_NAME;
    }

    @Override
    public void showSpiel(String source) {
        // Same rule as getEventSource, but applied to the source passed in: only "change_min"
        // picks the mobile-number spiel.
        mTextViewSpiel.setText("change_min".equals(source)
                ? R.string.upgrade_spiel_change_min : R.string.upgrade_spiel_display_name);
    }

    @Override
    public void showLoading() {
        // Only makes the loading group visible, and no method of this fragment hides it again.
        mGroupLoadingScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpgradeConfirmed() {
        // The view contract's confirmation goes on to the host's Listener method of the same name.
        listener.onUpgradeConfirmed();
    }
}
