/*
 * Fetches the missions from MissionsRepository and drives the list view through its loading,
 * content, empty and error states. start consumes any deep link, shows the loading state, then
 * calls refresh; later calls to refresh skip the first two steps. Each answer arrives on the main
 * thread, and both the success and the failure callback stop the refresh indicator.
 */
package app.core.feature.missions.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Mission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.domain.model.MissionItem;
import app.core.domain.repository.MissionsRepository;
import app.core.feature.missions.presenter.MissionsListPresenter;
import app.core.feature.missions.view.fragment.MissionsListView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import retrofit2.HttpException;

/**
 * Loads the missions running now; an empty answer shows the empty state, a failure the error with
 * its retry.
 */
public class MissionsListPresenterImpl extends BasePresenter<MissionsListView> implements MissionsListPresenter {

    public final MissionsRepository missionsRepository;
    public final Subject<IxmeMexError> errorSubject;

    public MissionsListPresenterImpl(MissionsRepository missionsRepository, Subject<IxmeMexError> errorSubject) {
        this.missionsRepository = missionsRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        // Null means the screen was not opened from a link, and nothing is marked.
        String deepLink = view.getDeepLink();
        if (deepLink != null) {
            view.markDeepLinkHandled(deepLink);
        }
        // The loading state is shown before the fetch starts, so it is up while the first answer
        // is awaited.
        view.onRetry();
        refresh();
    }

    @Override
    public void refresh() {
        // The repository is queried on an io thread; onLoaded and onLoadFailed run on the main
        // thread.
        addDisposables(missionsRepository.getMissions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onLoadFailed));
    }

    private void onLoaded(List<Mission> missions) {
        view.hideLoading();
        view.stopRefreshing();
        List<MissionItem> items = new ArrayList<>();
        // Each mission is wrapped as a MissionItem in the repository's order; the view gets the
        // list even when it is empty, before the empty state is chosen.
        for (Mission mission : missions) {
            items.add(new MissionItem(mission));
        }
        view.updateMissions(items);
        if (items.isEmpty()) {
            view.hideMissionList();
            view.showEmptyState();
        } else {
            view.hideEmptyState();
            view.showMissionList();
        }
    }

    private void onLoadFailed(Throwable throwable) {
        view.stopRefreshing();
        // Only a 401 reaches the app-wide errorSubject; every failure, a 401 included, is also
        // shown on this screen.
        IxmeMexError error = IxmeMexError.from(throwable);
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            // The session is over: the app-wide error stream is told as well as this screen.
            errorSubject.onNext(error);
        }
        // A network-level IOException gets the connection error; anything else, HTTP errors
        // included, gets the server error, so a 401 shows the server error here.
        if (throwable instanceof IOException) {
            view.showErrorWithRetry(error.message());
        } else {
            view.showServerErrorWithRetry(error.message());
        }
    }

    @Override
    public void onMissionSelected(Mission mission) {
        view.openMissionDetails(mission);
    }
}
