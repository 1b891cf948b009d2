/*
 * Displays one inbox message and routes its links. newInstance puts the message in the arguments.
 * onCreate reads it back, casts the hosting activity to InboxDetailsHost and attaches a new
 * presenter. Once the view exists, onViewCreated gives the message to the presenter, which fills
 * the screen through the InboxDetailsView setters for title, tag, date, toolbar title, HTML body,
 * banner and action button. Link requests from the presenter and taps on body links go to the
 * host, and body link taps first log a click event carrying the message id.
 */
package com.ixmemex.ui.inbox.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.InboxMessage;

import app.main.features.inbox.presenter.InboxDetailsPresenter;
import app.main.features.inbox.presenter.impl.InboxDetailsPresenterImpl;
import app.main.features.inbox.view.fragment.InboxDetailsView;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsTracker;
import app.core.common.util.HtmlImageGetter;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class InboxDetailsFragment extends BaseFragment implements InboxDetailsView {

  /**
   * Contract the hosting activity must implement; onCreate casts getActivity() to it, so any other
   * host fails with ClassCastException.
   */
  public interface InboxDetailsHost extends BaseView {
    void openWebLink(String webLink);
    void openDeepLink(String deepLink);
    void setupToolbar(Fragment fragment);
  }

  public InboxDetailsPresenter presenter;
  public InboxDetailsHost host;
  /**
   * Set from the "message" argument in onCreate; stays null if the fragment was created without
   * arguments.
   */
  public InboxMessage mMessage;

  /**
   * Assigned by InboxDetailsFragment_ViewBinding from the inflated layout and cleared again by its
   * unbind.
   */
  @BindView(R.id.collapsingToolbarLayout)
  public CollapsingToolbarLayout mCollapsingToolbarLayout;
  @BindView(R.id.imageView_banner)
  public ImageView mBannerImageView;
  @BindView(R.id.textView_title)
  public TextView mTextViewTitle;
  @BindView(R.id.textView_tag)
  public TextView mTextViewTag;
  @BindView(R.id.textView_date)
  public TextView mTextViewDate;
  @BindView(R.id.textView_body)
  public HtmlTextView mTextViewBody;
  @BindView(R.id.button_action)
  public Button mButtonAction;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      mMessage = args.getParcelable("message");
    }

    // Lets the fragment take part in options menu callbacks.
    setHasOptionsMenu(true);
    host = (InboxDetailsHost)getActivity();
    // Inject dependencies
    AppComponent.InboxComponentImpl inboxComponent =
        (AppComponent.InboxComponentImpl)ComponentProvider.getInstance().getInboxComponent();
    analyticsTracker = inboxComponent.appComponent.analyticsTrackerProvider.get();
    InboxDetailsPresenterImpl detailsPresenter = new InboxDetailsPresenterImpl();
    Preconditions.checkNotNull(detailsPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = detailsPresenter;
    // Attached before any view exists; the message reaches the presenter only in onViewCreated,
    // after the layout is inflated.
    detailsPresenter.attachView(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_inbox_details, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the host sets up the toolbar again each time this screen returns to
    // the front.
    host.setupToolbar(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.setInboxMessage(mMessage);

    // The method reference fits the listener's (String, View) shape.
    mTextViewBody.setOnLinkClickListener(this::onBodyLinkClicked);
  }

  @Override
  public void setTitleText(String text) {
    mTextViewTitle.setText(text);
  }

  @Override
  public void showActionButton() {
    mButtonAction.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideActionButton() {
    // GONE also frees the button's layout space, unlike INVISIBLE.
    mButtonAction.setVisibility(View.GONE);
  }

  @Override
  public void setDate(String date) {
    mTextViewDate.setText(date);
  }

  @Override
  public void setNotificationToolbarTitle() {
    // The same notification string serves as the toolbar title here and as the tag in
    // setNotificationTag.
    mCollapsingToolbarLayout.setTitle(getString(R.string.inbox_details_notification));
  }

  @Override
  public void setDefaultToolbarTitle() {
    mCollapsingToolbarLayout.setTitle(getString(R.string.inbox_details_message));
  }

  @Override
  public void setNotificationTag() {
    mTextViewTag.setText(getString(R.string.inbox_details_notification));
  }

  @Override
  public void setDefaultTag() {
    mTextViewTag.setText(getString(R.string.inbox_details_message));
  }

  /**
   * html must not be null, since replace is called on it directly; a new HtmlImageGetter is
   * created for every call.
   */
  @Override
  public void showBody(String html) {
    // Raw newlines become line breaks, and escaped angle brackets are turned back into tags so the
    // markup renders. For example "a\n&lt;b&gt;x&lt;/b&gt;" becomes "a<br><b>x</b>".
    mTextViewBody.setHtml(
        html.replace("\n", "<br>")
            .replace("&lt;", "<")
            .replace("&gt;", ">"),
        new HtmlImageGetter()
    );
  }

  @Override
  public void loadBanner(String url) {
    // The default banner drawable is passed along with the URL and the target view.
    ImageLoader.loadImage(
        getContext(),
        url,
        mBannerImageView,
        R.drawable.default_event_banner
    );
  }

  @Override
  public void setActionText(String text) {
    mButtonAction.setText(text);
  }

  @Override
  public void onOpenWebLink(String url) {
    host.openWebLink(url);
  }

  @Override
  public void onOpenDeepLink(String url) {
    host.openDeepLink(url);
  }

  /**
   * Stores the message under "message", the key onCreate reads back and the same key InboxActivity
   * reads from its intent.
   */
  public static InboxDetailsFragment newInstance(InboxMessage message) {
    Bundle args = new Bundle();
    args.putParcelable("message", message);

    InboxDetailsFragment fragment = new InboxDetailsFragment();
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Logs the click with the message id before opening the link, so mMessage must be set; body
   * links are always handled as deep links, never as web links.
   */
  public void onBodyLinkClicked(String deepLink, View view) {
    AnalyticsTracker tracker = analyticsTracker;
    String messageId = mMessage.id;
    tracker.cleverTapApi.pushInboxNotificationClickedEvent(messageId);
    host.openDeepLink(deepLink);
  }
}
