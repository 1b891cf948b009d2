/*
 * Hosts the missions screen, where one container first shows the missions list and then swaps in
 * the details of a chosen mission. onCreate takes config, analytics, the navigator and a new
 * MissionPresenter from the shared activity component. It then sets the layout and attaches and
 * starts the presenter, which drives the screen through the MissionsView methods. Both fragments
 * call back through MissionsListCallback and MissionDetailsCallback, so mission selection, link
 * opening and error display all end in this activity, mostly through the navigator.
 * onFragmentChanged adapts the toolbar, title and home button to whichever fragment is shown.
 */
package com.ixmemex.ui.missions.view.activity.impl;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.Mission;
import com.ixmemex.ui.missions.view.fragment.impl.MissionDetailsFragment;
import com.ixmemex.ui.missions.view.fragment.impl.MissionsListFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.feature.missions.presenter.MissionPresenter;
import app.core.feature.missions.presenter.impl.MissionPresenterImpl;
import app.core.feature.missions.view.activity.MissionsView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class MissionsActivity extends BaseActivity implements MissionsView,
        MissionsListFragment.MissionsListCallback,
        MissionDetailsFragment.MissionDetailsCallback {

    public MissionPresenter missionPresenter;

    public ActivityNavigator navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The cast assumes the provider's activity component is the
        // AppComponent.ActivityComponentImpl variant; both fragments read the same component in
        // their own onCreate.
        AppComponent.ActivityComponentImpl missionsComponent =
                (AppComponent.ActivityComponentImpl) ComponentProvider
                        .getInstance()
                        .getActivityComponent();

        // Dependencies are provided by hand from the activity component
        appConfig = missionsComponent.appComponent.appConfigProvider.get();
        // These fields are filled before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        analyticsTracker = missionsComponent.appComponent.analyticsTrackerProvider.get();
        // A missing missions module stops creation here with a NullPointerException, before any
        // presenter exists.
        if (missionsComponent.missionsModule == null) {
            throw null;
        }
        MissionPresenterImpl presenterImpl = new MissionPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        missionPresenter = presenterImpl;
        navigator = missionsComponent.appComponent.activityNavigatorProvider.get();

        super.onCreate(savedInstanceState);

        // The layout supplies missionsFragmentContainer, which showMissionsList and
        // openMissionDetails need, so it is set before the presenter is attached and started.
        setContentView(R.layout.missions_activity);

        missionPresenter.attachView(this);
        missionPresenter.start();
    }

    @Override
    public void onDestroy() {
        // Drops the provider's reference to the component that this activity and its fragments
        // read in onCreate, and only then detaches the presenter from this view.
        ComponentProvider.getInstance().activityComponent = null;
        missionPresenter.detachView();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow navigates up; every other item falls through to the base class
        // handling.
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key interaction the activity receives is also reported to the navigator.
        navigator.trackInteraction(this);
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.MISSIONS;
    }

    @Override
    public void showMissionsList() {
        // Adds the list fragment into the container; openMissionDetails later replaces whatever is
        // there with the details fragment.
        ImageLoader.addFragment(
                this,
                R.id.missionsFragmentContainer,
                new MissionsListFragment());
    }

    @Override
    public void openMissionDetails(Mission mission) {
        // The mission reaches the fragment inside its arguments, packed by newInstance.
        ImageLoader.replaceFragment(this, R.id.missionsFragmentContainer, MissionDetailsFragment.newInstance(mission));
    }

    @Override
    public void openMechanicsLink(String link) {
        navigator.openUrl(this, link);
    }

    @Override
    public void showErrorMessage(String message) {
        // Plain errors go to the navigator's message display, while showDialogError uses its error
        // dialog.
        navigator.showMessage(this, message);
    }

    @Override
    public void showDialogError(String message) {
        navigator.showErrorDialog(this, message);
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        // isTitleVisible is true throughout this method, so this first block hides the home button
        // and shows the toolbar and title before the per-fragment settings. Traced through: for
        // the list the home button ends visible with the string-resource title; for details the
        // home button and toolbar end visible but the title is hidden.
        boolean isTitleVisible = true;
        setHomeButtonVisible(!isTitleVisible);
        setToolbarVisible(isTitleVisible);
        setTitleVisible(isTitleVisible);

        // A fragment of any other type keeps only the defaults set above.
        if (fragment instanceof MissionsListFragment) {
            setSupportActionBar((Toolbar) findViewById(R.id.missionsDefaultToolbar));
            setHomeButtonVisible(isTitleVisible);
            String title = getString(R.string.missions_title);
            setToolbarTitle(title);
        } else if (fragment instanceof MissionDetailsFragment) {
            // Details use their own toolbar, and its title is copied from the fragment's
            // mTextViewTitle as it reads at this moment, so it reflects whatever setTitle last put
            // there.
            setSupportActionBar((Toolbar) findViewById(R.id.missionsDetailsToolbar));
            setHomeButtonVisible(isTitleVisible);
            setTitleVisible(!isTitleVisible);
            setToolbarVisible(isTitleVisible);
            MissionDetailsFragment detailsFragment = (MissionDetailsFragment) fragment;
            String title = detailsFragment.mTextViewTitle.getText().toString();
            setToolbarTitle(title);
        }
    }
}
