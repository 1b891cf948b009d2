/*
 * Shows a web page in a WebFragment. onCreate injects dependencies, sets the layout and attaches
 * the presenter. It then passes the web_url and title extras to presenter.load, and the presenter
 * calls showWebFragment. The fragment reports back through callbacks. A title turns on the toolbar
 * and shows progress, and a loaded page hides progress again. Links open through the navigator.
 * Every fragment change updates currentFragment, which onBackPressed asks to handle back before
 * the default behavior runs.
 */
package com.ixmemex.ui.common.view.activity.impl;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.common.view.fragment.impl.WebFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.main.feature.common.presenter.WebPresenter;
import app.main.feature.common.view.activity.WebPageView;
import app.main.feature.common.view.fragment.BackHandledFragment;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import javax.inject.Inject;

public class WebActivity extends BaseActivity
    implements WebPageView, WebFragment.WebCallbacks {

  @Inject
  public WebPresenter presenter;

  public Fragment currentFragment;

  @Inject
  public ActivityNavigator analyticsPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {

    // Here injection runs before super.onCreate, unlike the other screens, so presenter is already
    // set when base setup runs.
    AppComponent.OtpFragmentComponent component =
        (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
    component.inject(this);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_web);

    presenter.attachView(this);

    // getExtras returns null for an intent with no extras, so callers must always supply them, at
    // least web_url. A missing title reaches the presenter as null.
    Bundle extras = getIntent().getExtras();
    String url = extras.getString("web_url");
    String title = extras.getString("title");
    presenter.load(url, title);
  }

  @Override
  public void onDestroy() {
    ComponentProvider.getInstance().fragmentComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showWebFragment(String url) {

    // Defaults to false when the starting intent did not set limit_links.
    boolean limitLinks = getIntent().getBooleanExtra("limit_links", false);

    Fragment fragment = new WebFragment();
    Bundle args = new Bundle();
    args.putString("url", url);
    args.putBoolean("limit_links", limitLinks);
    // The fragment reads url and limit_links from these arguments.
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.web_container, fragment);
  }

  @Override
  public void onPageLoaded() {
    // Ends the progress that onTitleReceived turned on.
    setProgressVisible(false);
  }

  @Override
  public void onExternalLinkClick(String url) {
      analyticsPresenter.openWebView(this, url, false, true);
  }

  @Override
  public void onOpenLinkClick(String url) {
    analyticsPresenter.openUrl(this, url);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * currentFragment is the last fragment reported through onFragmentChanged. If it is null or a
   * plain Fragment, back falls through to the default handling.
   */
  @Override
  public void onBackPressed() {
    // Let the current fragment consume the back press first.
    if (!(currentFragment instanceof BackHandledFragment)
        || !((BackHandledFragment) currentFragment).handleBackPress()) {
      // Runs when the fragment cannot handle back or declines it.
      super.onBackPressed();
    }
  }

  @Override
  public void onTitleReceived(String pageTitle) {
    // Progress turns on when a title arrives and off again in onPageLoaded.
    setProgressVisible(true);
    // getSupportActionBar returns null when the activity has no action bar, so the title is only
    // set when one exists.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(pageTitle);
    }
    setHomeButtonVisible(true);
    setToolbarVisible(true);
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // Keeps the fragment that onBackPressed asks first.
    this.currentFragment = fragment;
  }
}
