/*
 * Shows a three-page introduction in a ViewPager and reports each page to analytics as its own
 * section. Each page is built from the parallel arrays pageIcons, pageTitles and pageDescriptions,
 * indexed by position. onPageSelected is the one place that logs swipes, swaps the tracked screen
 * section, redraws the indicator dots and tells the presenter the new page. Skip and get-started
 * taps end the wizard through the host activity's WizardCallback.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.ui.login.view.widget.WizardPagerItemView;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.feature.login.presenter.WizardPresenter;
import core.app.feature.login.presenter.impl.WizardPresenterImpl;
import core.app.feature.login.view.contract.WizardView;

public class WizardFragment extends BaseFragment implements WizardView {

    /**
     * Indexed by page position, like pageTitles, pageDescriptions and pageLabels. All four arrays
     * must match the adapter's count of 3, or instantiateItem and onPageSelected will index out of
     * bounds.
     */
    public static final int[] pageIcons = {
            R.drawable.icn_wizard_pmipad
            , R.drawable.icn_wizard_shop
            , R.drawable.icn_wizard_mobile
    };
    public static final int[] pageTitles = {
            R.string.text_login_wizard_title_1
            , R.string.text_login_wizard_title_2
            , R.string.text_login_wizard_title_3
    };
    public static final int[] pageDescriptions = {
            R.string.text_login_wizard_desc_1
            , R.string.text_login_wizard_desc_2
            , R.string.text_login_wizard_desc_3
    };
    /**
     * Section names passed to analyticsEvent, one per page: index 0 is applied in onCreate, and
     * each later page's label is applied in onPageSelected.
     */
    public static final String[] pageLabels = {"A", "B", "C"};

    @BindView(R.id.TextViewSkip)
    public TextView mTextViewSkip;

    @BindView(R.id.ViewPager)
    public ViewPager mViewPager;

    @BindView(R.id.ImageViewIndicatorA)
    public ImageView mImageViewIndicatorA;

    @BindView(R.id.ImageViewIndicatorB)
    public ImageView mImageViewIndicatorB;

    @BindView(R.id.ImageViewIndicatorC)
    public ImageView mImageViewIndicatorC;

    @BindView(R.id.ImageButtonPrevious)
    public ImageButton mImageButtonPrevious;

    @BindView(R.id.ImageButtonNext)
    public ImageButton mImageButtonNext;

    @BindView(R.id.ImageButtonGetStarted)
    public Button mImageButtonGetStarted;

    public WizardCallback activityCallback;
    public WizardPresenter presenter;

    // Set when a button changed the page, so the following page change is not tracked as a swipe
    public boolean navigatedByButton = false;
    /**
     * Last selected position, which onPageSelected compares against to tell a backward swipe from
     * a forward one; it starts at 0 to match the pager's first page.
     */
    public int currentPage = 0;

    @Override
    public void showPreviousButton() {
        mImageButtonPrevious.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePreviousButton() {
        // Hiding uses GONE rather than INVISIBLE, so a hidden button takes no layout space; the
        // other hide methods work the same way.
        mImageButtonPrevious.setVisibility(View.GONE);
    }

    @Override
    public void showSkipButton() {
        mTextViewSkip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSkipButton() {
        mTextViewSkip.setVisibility(View.GONE);
    }

    @Override
    public void showNextButton() {
        mImageButtonNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNextButton() {
        mImageButtonNext.setVisibility(View.GONE);
    }

    @Override
    public void showGetStartedButton() {
        mImageButtonGetStarted.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetStartedButton() {
        mImageButtonGetStarted.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The section starts at the first page's label; onPageSelected replaces it on each later
        // page change.
        analyticsEvent.section(WizardFragment.pageLabels[0]);
        // The host activity must implement WizardCallback, or this cast throws a
        // ClassCastException.
        activityCallback = (WizardCallback) getActivity();

        // The component is only used to get the analytics tracker; the presenter is created
        // without dependencies.
        AppComponent.OtpFragmentComponent component = (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        WizardPresenterImpl wizardPresenter = new WizardPresenterImpl();
        Preconditions.checkNotNull(wizardPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = wizardPresenter;
        wizardPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wizard, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed page count, which has to match the three page arrays and the three
                // indicator views.
                return 3;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(((WizardPagerItemView) object).rootView);
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The key object for each page is the WizardPagerItemView holder, not a View, so
                // isViewFromObject and destroyItem go through its rootView to match and remove the
                // page. The root must be added to the container here for the pager to show it.
                WizardPagerItemView wizardPagerItemView = new WizardPagerItemView(getActivity().getLayoutInflater(), container);
                wizardPagerItemView.mImageViewGraphic.setImageDrawable(ContextCompat.getDrawable(wizardPagerItemView.mImageViewGraphic.getContext(), WizardFragment.pageIcons[position]));
                wizardPagerItemView.mTextViewTitle.setText(WizardFragment.pageTitles[position]);
                wizardPagerItemView.mTextViewDescription.setText(WizardFragment.pageDescriptions[position]);
                container.addView(wizardPagerItemView.rootView);
                return wizardPagerItemView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view.equals(((WizardPagerItemView) object).rootView);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // A button change was already logged as a TAP by its click listener, so only
                // swipes are logged here. A position below currentPage counts as PREVIOUS and
                // anything else as NEXT: going from page 2 to page 1 logs PREVIOUS, and from 0 to
                // 1 logs NEXT.
                if (!navigatedByButton) {
                    if (position < currentPage) {
                        AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
                        event.action = AnalyticsEvent.EventAction.SWIPE;
                        event.userInitiated = true;
                        event.setLabel(AnalyticsEvent.EventLabel.PREVIOUS);
                        analyticsTracker.track(getActivity(), event);
                    } else {
                        AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
                        event.action = AnalyticsEvent.EventAction.SWIPE;
                        event.userInitiated = true;
                        event.setLabel(AnalyticsEvent.EventLabel.NEXT);
                        analyticsTracker.track(getActivity(), event);
                    }
                }
                // The flag is cleared on every selection, so only the single change caused by a
                // button goes unlogged. currentPage is updated only after the comparison above has
                // used the old value.
                navigatedByButton = false;
                currentPage = position;
                // The old section's screen is ended before the section is overwritten with the new
                // page's label and the screen is started again; doing these steps in another order
                // would close the wrong page.
                analyticsTracker.endScreen(getActivity(), analyticsEvent);
                analyticsEvent.section(WizardFragment.pageLabels[position]);
                analyticsTracker.startScreen(analyticsEvent);
                // The presenter is told the new position, and all three indicators are redrawn so
                // that only the one matching the position shows as selected.
                presenter.onPageChanged(position);
                mImageViewIndicatorA.setImageDrawable(ContextCompat.getDrawable(getContext(), position == 0 ? R.drawable.ic_indicator_selected : R.drawable.ic_indicator_unselected));
                mImageViewIndicatorB.setImageDrawable(ContextCompat.getDrawable(getContext(), position == 1 ? R.drawable.ic_indicator_selected : R.drawable.ic_indicator_unselected));
                mImageViewIndicatorC.setImageDrawable(ContextCompat.getDrawable(getContext(), position == 2 ? R.drawable.ic_indicator_selected : R.drawable.ic_indicator_unselected));
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    // The wizard's taps, swipes and pages are reported under the screen its activity reports.
    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.NEW_WIZARD;
    }

    /**
     * Implemented by the host activity; onWizardFinished is called when the user taps skip or get
     * started.
     */
    public interface WizardCallback extends BaseView {
        void onWizardFinished();
    }
}
