/*
 * Shows the list of missions with pull-to-refresh, an empty state and separate loading and error
 * screens. onCreate wires a MissionsListPresenterImpl to a MissionsRepository over the client API
 * and to the shared error subject, then attaches itself; onViewCreated prepares the list and only
 * then starts the presenter. The presenter drives the screen through MissionsListView:
 * updateMissions applies diffs to the list, while show/hide calls and the BaseFragment2 content,
 * loading and error views switch what is visible. Choosing a mission goes to the host activity,
 * and deep-link handling reads and clears the host's intent data.
 */
package com.ixmemex.ui.missions.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.Mission;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.domain.model.MissionItem;
import app.core.domain.repository.MissionsRepository;
import app.core.feature.missions.di.MissionsModule;
import app.core.feature.missions.presenter.MissionsListPresenter;
import app.core.feature.missions.presenter.impl.MissionsListPresenterImpl;
import app.core.feature.missions.view.adapter.MissionListFragmentHolder;
import app.core.feature.missions.view.adapter.MissionsDiffCallback;
import app.core.feature.missions.view.adapter.MissionsItemDecoration;
import app.core.feature.missions.view.fragment.MissionsListView;
import core.app.di.component.AppComponent;
import e.a.h.c.BaseFragment2;
import e.a.j.b.ApiModule;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.List;

public class MissionsListFragment extends BaseFragment2 implements MissionsListView, MissionListFragmentHolder.Listener {

    /**
     * Created and attached in onCreate, started in onViewCreated, detached in onDestroy.
     */
    public MissionsListPresenter presenter;

    /**
     * Assigned by MissionsListFragment_ViewBinding and nulled by its unbind, so these fields hold
     * views only while bound.
     */
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerViewMissions)
    public RecyclerView mRecyclerViewMissions;
    @BindView(R.id.groupEmptyMissions)
    public Group mGroupEmptyMissions;

    /**
     * Holds the missions on screen; updateMissions changes its list in place.
     */
    public MissionListFragmentHolder adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The host activity; MissionsActivity implements MissionsListCallback.
     */
    public MissionsListCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;

        // Throws ClassCastException if the host activity does not implement MissionsListCallback.
        callback = (MissionsListCallback) getActivity();

        AppComponent.ActivityComponentImpl missionsComponent =
                (AppComponent.ActivityComponentImpl) ComponentProvider
                        .getInstance()
                        .getActivityComponent();

        // Dependencies are provided by hand from the activity component
        analyticsTracker = missionsComponent.appComponent.analyticsTrackerProvider.get();
        MissionsModule missionsModule = missionsComponent.missionsModule;
        AppComponent appComponent = missionsComponent.appComponent;
        ApiModule apiModule = appComponent.apiModule;
        IxmeMexClientApi api = appComponent.ixmeMexClientApiProvider.get();
        // A missing API module, and later a missing missions module, each end onCreate here with a
        // NullPointerException before any presenter is made.
        if (apiModule == null) {
            throw null;
        }
        // The repository is built from the API client and is handed to the presenter together with
        // the shared error subject.
        MissionsRepository repository = new MissionsRepository(api);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        Subject<IxmeMexError> errorSubject = missionsComponent.appComponent.errorSubjectProvider.get();
        if (missionsModule == null) {
            throw null;
        }
        MissionsListPresenterImpl presenterImpl = new MissionsListPresenterImpl(repository, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // Attached now but not started until onViewCreated, once the list and refresh views are
        // ready.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume tells the host this fragment is in front and logs a user-initiated APPEAR
        // event, so the event repeats each time the screen comes back.
        callback.onFragmentResumed(this);

        AnalyticsEvent appearEvent = new AnalyticsEvent();
        appearEvent.action = AnalyticsEvent.EventAction.APPEAR;
        appearEvent.userInitiated = true;
        trackEvent(appearEvent);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing this makes the fragment the adapter's MissionListFragmentHolder.Listener.
        adapter = new MissionListFragmentHolder(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        // The same spacing dimension is given for all five values.
        MissionsItemDecoration itemDecoration =
                new MissionsItemDecoration(
                        getActivity(),
                        R.dimen.missions_list_spacing,
                        R.dimen.missions_list_spacing,
                        R.dimen.missions_list_spacing,
                        R.dimen.missions_list_spacing,
                        R.dimen.missions_list_spacing);

        mRecyclerViewMissions.addItemDecoration(itemDecoration);
        mRecyclerViewMissions.setLayoutManager(layoutManager);
        mRecyclerViewMissions.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.material_dark_25, R.color.material_dark_90);
        // A swipe has already put the layout into refreshing, so startRefreshing returns early in
        // that case and only the presenter's refresh runs.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            startRefreshing();
            presenter.refresh();
        });

        // Started last so that every view the presenter may touch is already set up.
        presenter.start();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment2 asks for three views, content, loading and error; the loading view reuses
        // the missions_list_empty_fragment layout.
        return inflater.inflate(R.layout.missions_list_fragment, container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.missions_list_empty_fragment, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.missions_list_error_fragment, container, false);
    }

    @Override
    public void updateMissions(List<MissionItem> missions) {
        MissionListFragmentHolder adapter = this.adapter;
        // The diff is computed before the adapter's list is replaced, because MissionsDiffCallback
        // receives adapter.missions as the old list. If the callback treats matching missions as
        // the same item, old [A, B] and new [B, C] dispatch a removal of A and an insertion of C
        // instead of a full redraw.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MissionsDiffCallback(adapter.missions, missions));
        adapter.missions.clear();
        adapter.missions.addAll(missions);
        result.dispatchUpdatesTo(adapter);
    }

    @Override
    public void hideLoading() {
        // Loading ends by switching to the content view.
        showContentView();
    }

    @Override
    public void onRetry() {
        // Retrying first brings back the loading view.
        showLoadingView();
    }

    public void startRefreshing() {
        // Skips the call when already refreshing. The change is posted to the layout's queue, so
        // it applies after the current pass, and the check sees the state at call time, not when
        // the post runs.
        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void stopRefreshing() {
        // Mirrors startRefreshing: nothing happens unless refreshing is on, and the change is
        // posted.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
    }

    @Override
    public void hideEmptyState() {
        mGroupEmptyMissions.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        mGroupEmptyMissions.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMissionList() {
        mRecyclerViewMissions.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMissionList() {
        mRecyclerViewMissions.setVisibility(View.GONE);
    }

    @Override
    public void showErrorWithRetry(String message) {
        // Both error variants retry in the same way, going back to the content view and calling
        // refresh; they differ only in the code passed to showErrorView, 100 here and 200 for the
        // server case.
        showErrorView(100, message, view -> {
            showContentView();
            presenter.refresh();
        });
    }

    @Override
    public void showServerErrorWithRetry(String message) {
        showErrorView(200, message, view -> {
            showContentView();
            presenter.refresh();
        });
    }

    @Override
    public void openMissionDetails(Mission mission) {
        callback.openMissionDetails(mission);
    }

    @Override
    public String getDeepLink() {
        // Returns the data URI of the activity's intent as text, or null once markDeepLinkHandled
        // has cleared it.
        return this.getActivity().getIntent().getDataString();
    }

    @Override
    public void markDeepLinkHandled(String url) {
        // Marks the screen's analytics event as coming from a deep link, then removes the intent
        // data so the same link is not handled again.
        this.analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        this.getActivity().getIntent().setData(null);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.MISSIONS;
    }

    /**
     * onFragmentResumed, used in onResume, comes from BaseView.
     */
    public interface MissionsListCallback extends BaseView {
        void openMissionDetails(Mission mission);
    }
}
