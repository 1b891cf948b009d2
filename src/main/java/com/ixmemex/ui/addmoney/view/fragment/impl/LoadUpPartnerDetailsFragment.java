/*
 * Shows one load-up partner's instructions: an icon and HTML steps taken from the fragment
 * arguments, under an app bar whose scroll offset shrinks or restores a linear layout. The
 * presenter is created and attached in onCreate and detached in onDestroy, and the host activity
 * is told on every resume. onViewCreated registers this fragment as the app bar's offset listener,
 * and onOffsetChanged animates the layout only when the scrolled share crosses 20 percent.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.ComponentProvider;
import core.app.feature.addmoney.presenter.PartnerDetailsPresenter;
import core.app.feature.addmoney.presenter.impl.PartnerDetailsPresenterImpl;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.base.UpdaterView;
import app.core.common.util.HtmlImageGetter;
import core.app.common.util.HtmlLinkHandler;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class LoadUpPartnerDetailsFragment extends BaseFragment
    implements UpdaterView, AppBarLayout.OnOffsetChangedListener {

  public interface Host extends BaseView {
  }

  @BindView(R.id.html_text_view_steps)
  public HtmlTextView mHtmlTextViewSteps;

  @BindView(R.id.image_view_load_up_partner)
  public ImageView mImageViewLoadUpPartner;

  @BindView(R.id.app_bar_layout)
  public AppBarLayout mAppBarLayout;

  @BindView(R.id.linear_layout)
  public LinearLayout mLinearLayout;

  public PartnerDetailsPresenter presenter;
  public Host host;
  /**
   * Starts true while the layout is at full size and flips to false once it has been scaled down,
   * so an animation starts only on a change of state rather than on every offset callback.
   */
  public boolean isCollapsed = true;
  /**
   * Zero means the range has not been read yet; after the first offset callback it holds the
   * cached value.
   */
  public int totalScrollRange;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The activity must implement Host, or this cast throws ClassCastException.
    host = ((Host) getActivity());

    // Inject dependencies from the add money component
    AppComponent.AddMoneyComponentImpl component =
        (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    if (component.addMoneyModule == null) {
      throw null;
    }
    PartnerDetailsPresenterImpl presenterImpl = new PartnerDetailsPresenterImpl();
    Preconditions.checkNotNull(presenterImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attached here and detached in onDestroy, so the presenter holds this view for the fragment's
    // whole lifetime.
    presenterImpl.attachView(this);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_load_up_partner_details, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    // The app bar's total scroll range is read on the first callback and reused on later ones.
    if (totalScrollRange == 0) {
      totalScrollRange = appBarLayout.getTotalScrollRange();
    }

    // Scrolled distance as a percentage of the total scroll range
    int normalizedOffset = Math.abs(i) * 100 / totalScrollRange;

    // Example: with a range of 400 and an offset of -100, 100 * 100 / 400 gives 25, which is at
    // least 20, so a full-size layout shrinks to zero over 200 ms; scrolling back to -60 gives 15
    // and restores it. Integer division truncates, so -79 gives 19.
    if (normalizedOffset >= 20 && isCollapsed) {
      isCollapsed = false;
      mLinearLayout.animate()
      .scaleY(0.f)
      .scaleX(0.f)
      .setDuration(200)
      .start();
    } else if (normalizedOffset <= 20 && !isCollapsed) {
      // A value of exactly 20 passes both tests, so it triggers whichever change the current state
      // allows; the restore animation keeps the default duration.
      isCollapsed = true;
      mLinearLayout.animate()
      .scaleY(1.f)
      .scaleX(1.f)
      .start();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mAppBarLayout.addOnOffsetChangedListener(this);

    // The arguments are filled by LoadUpPartnerFragment.showPartnerDetails under the keys icon and
    // steps; with no arguments the image and steps are left unset.
    Bundle bundle = getArguments();
    if (bundle != null) {
      ImageLoader.loadImage(getActivity(), bundle.getString("icon"), mImageViewLoadUpPartner,
          R.drawable.no_connection_placeholder);

      // The link handler is built for the same text view it serves and is passed to setHtml
      // together with an image getter.
      HtmlLinkHandler linkHandler = new HtmlLinkHandler(getContext(), mHtmlTextViewSteps);
      mHtmlTextViewSteps.setHtml(bundle.getString("steps"), new HtmlImageGetter(),
           linkHandler);
      mHtmlTextViewSteps.setOnLinkClickListener((link, clickedView) -> {
      });
    }
  }
}
