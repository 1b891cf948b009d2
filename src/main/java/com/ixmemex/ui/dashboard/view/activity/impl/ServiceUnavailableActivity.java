/*
 * Shows a page saying a service is unavailable, with texts taken from the launching intent.
 * onCreate sets up the dependencies and the presenter, reads four extras and passes them to
 * loadUnavailable. showUnavailable copies the same four values into the arguments of a new
 * ServiceUnavailableFragment and places it in service_unavailable_container. onRetry passes a
 * retry to the navigator, and the home item goes back.
 */
package com.ixmemex.ui.dashboard.view.activity.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.ui.dashboard.view.fragment.impl.ServiceUnavailableFragment;

import app.core.ComponentProvider;
import e.a.a.l.b.ServiceUnavailablePresenter;
import e.a.a.l.b.t.ServiceUnavailablePresenterImpl;
import e.a.a.l.c.a.ServiceUnavailableView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class ServiceUnavailableActivity extends BaseActivity implements ServiceUnavailableView, ServiceUnavailableFragment.Listener {
    public ServiceUnavailablePresenter presenter;
    public ActivityNavigator navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The dependencies are assigned before super.onCreate, so they are already in place while
        // BaseActivity's onCreate runs.
        AppComponent.ActivityComponentImpl activityComponent = (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        this.sessionManager = activityComponent.appComponent.activityNavigatorProvider.get();
        this.appConfig = activityComponent.appComponent.appConfigProvider.get();
        ServiceUnavailablePresenterImpl presenterImpl = new ServiceUnavailablePresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        this.navigator = activityComponent.appComponent.activityNavigatorProvider.get();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_unavailable);
        this.presenter.attachView(this);
        // The starting intent must carry an extras bundle, because getExtras returns null without
        // one. A missing string key yields null.
        String pageTitle = getIntent().getExtras().getString("unavailable_page_title");
        String title = getIntent().getExtras().getString("unavailable_title");
        String description = getIntent().getExtras().getString("unavailable_description");
        // When the flag is absent it defaults to false.
        boolean isShowForTheMeantime = getIntent().getExtras().getBoolean("unavailable_is_show_for_the_meantime", false);
        this.presenter.loadUnavailable(pageTitle, title, description, isShowForTheMeantime);
    }

    @Override
    public void onDestroy() {
        // Clears the shared component slot and detaches the presenter before the base teardown.
        ComponentProvider.getInstance().activityComponent = null;
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item 16908332 is handled here, by going back. Every other item is left to super.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        if (fragment instanceof ServiceUnavailableFragment) {
            setHomeButtonVisible(true);
            setDrawerEnabled(true);
            setHomeUpEnabled(true);
        }
    }

    @Override
    public void showUnavailable(String pageTitle, String title, String description, boolean isShowForTheMeantime) {
        ServiceUnavailableFragment fragment = new ServiceUnavailableFragment();

        Bundle bundle = new Bundle();
        // The fragment uses different keys from the intent: unavailable_title becomes title,
        // unavailable_description becomes description, unavailable_page_title becomes page, and
        // the flag becomes is_show_for_the_meantime.
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("page", pageTitle);
        bundle.putBoolean("is_show_for_the_meantime", isShowForTheMeantime);

        fragment.setArguments(bundle);

        ImageLoader.replaceFragment(this, R.id.service_unavailable_container, fragment);
    }

    @Override
    public void onRetry() {
        // The retry decision is left to the navigator, which receives this activity.
        this.navigator.retry(this);
    }
}
