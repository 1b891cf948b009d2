/*
 * Shows one inbox message inside a details container. On first creation onCreate fetches the
 * analytics tracker, app config and navigator from the shared inbox component, builds a presenter,
 * attaches itself as the view and asks for initial data. The InboxView callback showMessageDetails
 * places an InboxDetailsFragment in the container. That fragment calls back through
 * InboxDetailsHost to open links via the navigator and to set up the toolbar. onDestroy drops the
 * shared inbox component reference and detaches the presenter.
 */
package com.ixmemex.ui.inbox.view.activity.impl;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;
import com.ixmemex.ui.inbox.view.fragment.impl.InboxDetailsFragment;

import app.main.features.inbox.presenter.InboxPresenter;
import app.main.features.inbox.presenter.impl.InboxPresenterImpl;
import app.main.features.inbox.view.activity.InboxView;
import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class InboxActivity extends BaseActivity implements InboxView, InboxDetailsFragment.InboxDetailsHost {

  public InboxPresenter presenter;
  public ActivityNavigator router;

  @Override
  public void openWebLink(String webLink) {
    router.openWebView(this, webLink, false, true);
  }

  @Override
  public void openDeepLink(String deepLink) {
    router.openUrl(this, deepLink);
  }

  @Override
  public InboxMessage getInboxMessage() {
    // Reads the message the launcher put under "message"; returns null when the intent lacks that
    // extra.
    return getIntent().getParcelableExtra("message");
  }

  @Override
  public void showMessageDetails(InboxMessage inboxMessage) {
    ImageLoader.replaceFragment(this, R.id.inbox_details_container, InboxDetailsFragment.newInstance(inboxMessage));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Inject dependencies before the base class sets up the screen
    AppComponent.InboxComponentImpl inboxComponent =
        (AppComponent.InboxComponentImpl)ComponentProvider.getInstance().getInboxComponent();
    analyticsTracker = inboxComponent.appComponent.analyticsTrackerProvider.get();
    appConfig = inboxComponent.appComponent.appConfigProvider.get();
    // The presenter is constructed directly here instead of being taken from the component.
    InboxPresenterImpl inboxPresenter = new InboxPresenterImpl();
    Preconditions.checkNotNull(inboxPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = inboxPresenter;
    router = inboxComponent.appComponent.activityNavigatorProvider.get();
    super.onCreate(savedInstanceState);
    // The layout is set before the presenter is attached, so the details container exists if the
    // presenter shows a message right away.
    setContentView(R.layout.activity_inbox);
    presenter.attachView(this);
    // On recreation the fragment manager restores the fragment already shown, so initial data is
    // loaded only on a fresh start.
    if (savedInstanceState == null) {
      presenter.loadInitialData();
    }
  }

  @Override
  public void onDestroy() {
    ComponentProvider.getInstance().inboxComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    // The toolbar's up arrow behaves exactly like the back button.
    if (menuItem.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    router.trackInteraction(this);
  }

  @Override
  public void setupToolbar(Fragment fragment) {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // Enables the up arrow that onOptionsItemSelected maps to back.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    getSupportActionBar().setDisplayShowTitleEnabled(false);

    getSupportActionBar().setDisplayShowHomeEnabled(true);
  }
}
