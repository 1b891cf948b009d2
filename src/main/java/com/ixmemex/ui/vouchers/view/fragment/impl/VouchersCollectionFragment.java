/*
 * Shows a tabbed voucher screen in which a TabLayout drives a ViewPager whose pages come from
 * VouchersCollectionPagerAdapter, and records an analytics tap whenever a page is selected.
 * onCreate takes the analytics tracker and the error subject from the vouchers component, builds
 * the presenter and attaches this fragment as its view. onViewCreated then tells the presenter the
 * view is ready, and setupViews, a callback of VouchersCollectionView, builds the pager and tabs.
 * The presenter is detached in onDestroy, and the host activity must implement BaseView because it
 * is cast to it and told about every resume.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.feature.vouchers.presenter.VouchersCollectionPresenter;
import app.core.feature.vouchers.presenter.impl.VouchersCollectionPresenterImpl;
import app.core.feature.vouchers.view.adapter.VouchersCollectionPagerAdapter;
import app.core.feature.vouchers.view.contract.VouchersCollectionView;
import core.app.di.component.AppComponent;

import io.reactivex.rxjava3.subjects.Subject;

public class VouchersCollectionFragment extends BaseFragment implements
        VouchersCollectionView {

    /**
     * Set in onCreate and used until onDestroy, so it is null before onCreate runs.
     */
    public VouchersCollectionPresenter presenter;

    @BindView(R.id.vouchers_collection_viewpager)
    public ViewPager mViewPagerContainer;
    @BindView(R.id.vouchers_collection_tab_layout)
    public TabLayout mTabLayoutTypes;

    public VouchersCollectionPagerAdapter pagerAdapter;

    /**
     * The host activity seen through BaseView, taken once in onCreate and told about each resume.
     */
    public BaseView hostActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.screenTrackingEnabled = true;
        // Throws ClassCastException if the host activity does not implement BaseView.
        hostActivity = (BaseView) this.getActivity();

        // inject dependencies and attach the presenter
        AppComponent.VouchersComponentImpl component =
                (AppComponent.VouchersComponentImpl) ComponentProvider.getInstance().getVouchersComponent();
        // The component is cast to its implementation class to reach the app component's
        // providers, and any other component type makes that cast throw.
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        // The presenter is built here with the shared error subject instead of being injected.
        VouchersCollectionPresenterImpl presenterImpl = new VouchersCollectionPresenterImpl(errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        // The presenter gets its view here, before onViewCreated calls onViewReady on it.
        presenterImpl.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_vouchers_collection, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, so the base class finishes its view setup before the
        // presenter is told the view is ready.
        this.presenter.onViewReady();
    }

    @Override
    public void setupViews() {
        // The child fragment manager nests the page fragments inside this fragment, so they follow
        // its lifecycle.
        this.pagerAdapter = new VouchersCollectionPagerAdapter(
                this.getContext(), this.getChildFragmentManager());

        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate their fragments.
        this.mViewPagerContainer.setOffscreenPageLimit(3);
        this.mViewPagerContainer.setAdapter(this.pagerAdapter);
        this.mViewPagerContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                VouchersCollectionFragment fragment = VouchersCollectionFragment.this;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // Every selection is logged as a user TAP, including a selection made from code,
                // because userInitiated is always set to true.
                AnalyticsEvent event = AnalyticsEvent.create(VouchersCollectionFragment.this.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                // The label is the page title with "TAB" appended, so a title "Used" becomes
                // "UsedTAB".
                event.setCustomLabel(
                        (CharSequence) VouchersCollectionFragment.this.pagerAdapter.pageTitles.get(position) + "TAB");
                tracker.track(activity, event);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Lets the TabLayout take control of the ViewPager instead
        this.mTabLayoutTypes.setupWithViewPager(this.mViewPagerContainer);

        // update tabs with global ids
        for (int i = 0; i < this.mTabLayoutTypes.getTabCount(); i++) {
            // getTabAt can return null, and such tabs are skipped.
            TabLayout.Tab tab = this.mTabLayoutTypes.getTabAt(i);
            if (tab != null) {
                // Assumes the TabLayout's first child is a ViewGroup with one view per tab in tab
                // order, so child i is the view of tab i.
                View tabChildView = ((ViewGroup) this.mTabLayoutTypes.getChildAt(0)).getChildAt(i);
                // Only the first three tabs get fixed ids, and any later tab keeps the id it
                // already had.
                switch (i) {
                    case 0:
                        tabChildView.setId(R.id.vouchers_all_tab);
                        break;
                    case 1:
                        tabChildView.setId(R.id.vouchers_available_tab);
                        break;
                    case 2:
                        tabChildView.setId(R.id.vouchers_used_tab);
                        break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called on every resume, so the host activity learns each time this screen comes back to
        // the front.
        this.hostActivity.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops calling back into the
        // fragment before the fragment is torn down.
        this.presenter.detachView();
        super.onDestroy();
    }
}
