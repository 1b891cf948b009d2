/*
 * Shows one inbox tab's message list and keeps its scroll position across pauses. onCreate casts
 * the activity to InboxPageListener, builds a PageInboxPresenterImpl from the app module and a
 * refresh subject, and attaches itself. onViewCreated sets up the adapter and asks the presenter
 * for the messages of the tag in the arguments. On pause, the tag and the layout manager's state
 * go into the listener's bundle. When messages arrive, showMessages swaps them into the adapter
 * and restores that saved state.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;

import app.core.feature.inbox.presenter.PageInboxPresenter;
import app.core.feature.inbox.presenter.impl.PageInboxPresenterImpl;
import app.core.feature.inbox.view.adapter.InboxMessageAdapter;
import app.core.feature.inbox.view.contract.InboxPageView;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.domain.model.InboxMessageItem;
import app.core.domain.store.AppModule;

import java.util.List;

import io.reactivex.rxjava3.subjects.Subject;

public class InboxPageFragment extends BaseFragment
    implements InboxPageView, InboxMessageAdapter.InboxMessageAdapterListener {

  public PageInboxPresenter presenter;

  /**
   * Host activity cast in onCreate; it supplies the shared bundle and opens tapped messages.
   */
  public InboxPageListener listener;

  public InboxMessageAdapter adapter;

  /**
   * Set only when arguments exist; onPause and showMessages read the tag from the arguments again
   * rather than from here.
   */
  public String inboxTag;

  @BindView(R.id.rvInboxPage)
  public RecyclerView mRecyclerViewInboxPage;

  @BindView(R.id.tvNoNotificationsAvailable)
  public TextView mTextViewNoNotifications;

  @BindView(R.id.ivBirdImage)
  public ImageView mImageViewBird;

  @Override
  public void showList() {
    mRecyclerViewInboxPage.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmptyState() {
    mTextViewNoNotifications.setVisibility(View.VISIBLE);
    mImageViewBird.setVisibility(View.VISIBLE);
  }

  @Override
  public void trackNotificationViewed(String messageId) {
    analyticsTracker.cleverTapApi.pushInboxNotificationViewedEvent(messageId);
  }

  @Override
  public void hideEmptyState() {
    mTextViewNoNotifications.setVisibility(View.GONE);
    mImageViewBird.setVisibility(View.GONE);
  }

  @Override
  public void hideList() {
    mRecyclerViewInboxPage.setVisibility(View.GONE);
  }

  /**
   * Adapter callback for a tapped row; opening the message is left to the host activity.
   */
  @Override
  public void onMessageClicked(InboxMessage inboxMessage) {
    listener.openMessage(inboxMessage);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    listener = (InboxPageListener) getActivity();

    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    AppComponent appComponent = activityComponent.appComponent;

    analyticsTracker = appComponent.analyticsTrackerProvider.get();

    AppModule appModule = appComponent.getAppModule();
    Subject<Boolean> errorSubject = appComponent.refreshSubjectProvider.get();
    // The config is resolved from the graph even though this presenter does not take it.
    appComponent.appConfigProvider.get();

    PageInboxPresenterImpl pageInboxPresenter = new PageInboxPresenterImpl(appModule, errorSubject);
    Preconditions.checkNotNull(pageInboxPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = pageInboxPresenter;

    pageInboxPresenter.attachView(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_page_inbox, container, false);
  }

  @Override
  public void onDestroy() {
    // Detached before super so the presenter stops calling into this fragment before it is torn
    // down.
    presenter.detachView();
    super.onDestroy();
  }

  /**
   * Runs before super.onPause. The page tag is stored under inbox_last_fragment, which
   * InboxFragment.getLastFragmentTag reads. The layout manager's scroll state is stored under the
   * tag itself, so a page with tag X keeps its state under key X. This needs arguments, the
   * listener's bundle and the layout manager set in onViewCreated.
   */
  @Override
  public void onPause() {
    Bundle bundle = listener.getSavedBundle();

    String inboxMessageTag = getArguments().getString("inbox_tag");
    bundle.putString("inbox_last_fragment", inboxMessageTag);
    bundle.putParcelable(inboxMessageTag, mRecyclerViewInboxPage.getLayoutManager().onSaveInstanceState());

    // The changed bundle is handed back so the host can keep it.
    listener.saveBundle(bundle);

    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    adapter = new InboxMessageAdapter(getContext(), this);
    // onPause and showMessages both dereference this layout manager, so it must be set here first.
    mRecyclerViewInboxPage.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    mRecyclerViewInboxPage.setAdapter(adapter);

    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(mRecyclerViewInboxPage.getContext(), DividerItemDecoration.VERTICAL);
    mRecyclerViewInboxPage.addItemDecoration(dividerItemDecoration);

    // Without arguments no messages are requested and inboxTag stays null.
    if (getArguments() != null) {
      inboxTag = getArguments().getString("inbox_tag");

      presenter.loadMessages(inboxTag);
    }
  }

  /**
   * Replaces the adapter's items wholesale and redraws every row, then reapplies any scroll state
   * onPause saved under this page's tag. Restoring after the items are in place lets the saved
   * position map onto existing rows. With nothing saved, the position is left as it is.
   */
  @Override
  public void showMessages(List<InboxMessageItem> inboxMessages) {
    adapter.items.clear();
    adapter.items.addAll(inboxMessages);
    adapter.notifyDataSetChanged();

    String inboxMessageTag = getArguments().getString("inbox_tag");

    Bundle bundle = listener.getSavedBundle();
    Parcelable parcelable = bundle.getParcelable(inboxMessageTag);

    if (parcelable != null) {
      mRecyclerViewInboxPage.getLayoutManager().onRestoreInstanceState(parcelable);
    }
  }

  /**
   * Contract the host activity implements: getSavedBundle and saveBundle carry the last tag and
   * per-tag scroll state, and openMessage handles taps.
   */
  public interface InboxPageListener {

    Bundle getSavedBundle();

    void saveBundle(Bundle bundle);

    void openMessage(InboxMessage inboxMessage);
  }
}
