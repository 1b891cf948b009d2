/*
 * Shows the inbox screen as tabs over a view pager and serves as the view side of a presenter
 * pair. onCreate casts the host activity to InboxHost, takes the analytics tracker, app module and
 * config from the activity's dependency component, builds an InboxPresenterImpl and attaches
 * itself; onDestroy detaches it. onViewCreated asks the presenter to load tabs and installs the
 * toolbar menu. The presenter then answers through showInboxTabs, selectTab and the empty-state
 * methods. The host's saved bundle records which inbox page was last shown.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;

import app.core.feature.inbox.presenter.InboxPresenter;
import app.core.feature.inbox.presenter.impl.InboxPresenterImpl;
import app.core.feature.inbox.view.adapter.InboxTabAdapter;
import app.core.feature.inbox.view.contract.InboxView;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import app.core.common.util.FragmentBehavior;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.store.AppModule;

import java.util.List;

public class InboxFragment extends BaseFragment implements InboxView {

  public InboxPresenter presenter;

  /**
   * The activity cast in onCreate; an activity that does not implement InboxHost fails there with
   * ClassCastException.
   */
  public InboxHost host;

  /**
   * Null until showInboxTabs runs; selectTab reads its tags, so tabs must be shown before one is
   * selected.
   */
  public InboxTabAdapter tabAdapter;

  @BindView(R.id.groupNoNotifications)
  public Group mGroupNoNotifications;

  @BindView(R.id.viewPagerInbox)
  public ViewPager mViewPagerInbox;

  @BindView(R.id.slidingTabs)
  public TabLayout mSlidingTabs;

  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  /**
   * Reads the key that InboxPageFragment.onPause writes its page tag under; null when nothing has
   * been saved there yet.
   */
  @Override
  public String getLastFragmentTag() {
    return host.getSavedBundle().getString("inbox_last_fragment");
  }

  /**
   * The message list is not read here; the pages come from the adapter built for
   * FragmentBehavior.INBOX_TABS, and each call replaces the previous adapter.
   */
  @Override
  public void showInboxTabs(List<InboxMessage> inboxMessages) {
    tabAdapter = new InboxTabAdapter(getChildFragmentManager(), FragmentBehavior.INBOX_TABS);

    mViewPagerInbox.setAdapter(tabAdapter);

    mSlidingTabs.setupWithViewPager(mViewPagerInbox);
    mViewPagerInbox.setVisibility(View.VISIBLE);

    // Gives the first three tab views fixed ids by position, so index 1 becomes tabRewards, and
    // leaves any further tabs alone. Tab views are taken from the TabLayout's first child, which
    // holds one view per tab after setupWithViewPager.
    for (int i = 0; i < mSlidingTabs.getTabCount(); i++) {
      if (mSlidingTabs.getTabAt(i) != null) {
        View tab = ((ViewGroup) mSlidingTabs.getChildAt(0)).getChildAt(i);

        switch (i) {
          case 0:
            tab.setId(R.id.tabAll);
            break;

          case 1:
            tab.setId(R.id.tabRewards);
            break;

          case 2:
            tab.setId(R.id.tabNews);
            break;

          default:
            break;
        }
      }
    }
  }

  /**
   * Finds the page by its place in the adapter's tag list. A tag third in the list selects page 2,
   * while an unknown tag gives -1 and keeps the current page.
   */
  @Override
  public void selectTab(String inboxTag) {
    int position = tabAdapter.tags.indexOf(inboxTag);
    if (position > -1) {
      mViewPagerInbox.setCurrentItem(position);
    }
  }

  @Override
  public void showNoNotifications() {
    mGroupNoNotifications.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideNoNotifications() {
    mGroupNoNotifications.setVisibility(View.GONE);
  }

  @Override
  public void hideViewPager() {
    mViewPagerInbox.setVisibility(View.GONE);
  }

  @Override
  public String getDeepLink() {
    // Returns the launching intent's data as a string, or null once consumeDeepLink has cleared
    // it.
    return getActivity().getIntent().getDataString();
  }

  /**
   * Flags the screen's analytics event as reached from a deep link, then clears the intent data so
   * getDeepLink returns null afterwards and the same link is not handled twice.
   */
  @Override
  public void consumeDeepLink(String deepLink) {
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");

    getActivity().getIntent().setData(null);
  }

  @Override
  public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
    return AnalyticsEvent.AnalyticsScreen.INBOX;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;

    setHasOptionsMenu(true);

    host = (InboxHost) getActivity();

    // The cast requires the activity component to be the ActivityComponentImpl type, whose
    // appComponent field exposes the providers used below.
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    AppComponent appComponent = activityComponent.appComponent;

    analyticsTracker = appComponent.analyticsTrackerProvider.get();

    AppModule appModule = appComponent.getAppModule();
    AppConfig appConfig = appComponent.appConfigProvider.get();

    InboxPresenterImpl inboxPresenter = new InboxPresenterImpl(appModule, appConfig);
    Preconditions.checkNotNull(inboxPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = inboxPresenter;

    // Attached before any view exists, so the presenter's view calls must wait until loadInboxTabs
    // in onViewCreated.
    inboxPresenter.attachView(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_inbox, container, false);
  }

  @Override
  public void onDestroy() {
    // Detached before super so the presenter stops calling into this fragment before it is torn
    // down.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    presenter.loadInboxTabs();

    mToolbar.inflateMenu(R.menu.menu_inbox);
    // Only markAllAsRead is handled: it records a user tap with the option label and then asks the
    // presenter to mark all messages read. Returning false reports the click as not consumed.
    mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.markAllAsRead) {
          AnalyticsTracker tracker = analyticsTracker;
          FragmentActivity activity = getActivity();
          AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.INBOX);
          event.action = AnalyticsEvent.EventAction.TAP;
          event.userInitiated = true;
          event.setLabel(AnalyticsEvent.EventLabel.OPTION);
          event.attributes.put(AnalyticsEvent.EventKey.OPTION.key, "mark all as read");
          tracker.track(activity, event);
          presenter.markAllAsRead();
        }

        return false;
      }
    });
  }

  /**
   * Contract the host activity must meet; its saved bundle holds the last shown inbox page tag.
   */
  public interface InboxHost extends BaseView {

    Bundle getSavedBundle();
  }
}
