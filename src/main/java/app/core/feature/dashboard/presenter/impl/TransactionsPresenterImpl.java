/*
 * Pages the user's activity history into the transaction list and keeps what it has loaded, so a
 * view made again is filled without a new request. onViewReady starts at page 1 unless rows are
 * already held, refresh reloads page 1, and loadMore asks for the page after the last one. The
 * loading and hasMore flags, which each result and each failure update, guard loadMore. Each page
 * is added to the held activities, with page 1 replacing them, and the whole list is grouped under
 * day headings by toItems before it goes to the view. A failure is shown by what is on screen: a
 * note over loaded rows, or the full error view when nothing has loaded.
 */
package app.core.feature.dashboard.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UserActivity;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.ActivityItem;
import app.core.feature.dashboard.presenter.TransactionsPresenter;
import app.core.feature.dashboard.view.fragment.TransactionsView;
import app.main.domain.repository.TransactionRepository;
import core.app.domain.repository.UserActivityRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import retrofit2.HttpException;

public class TransactionsPresenterImpl extends BasePresenter<TransactionsView> implements TransactionsPresenter {

    private static final String TAG = "TransactionsPresenter";
    /**
     * Rows asked for per page; whether more pages exist comes from the backend's result, not from
     * this size.
     */
    static final int PAGE_SIZE = 20;
    /** Error view types: a failed connection, and anything else. */
    static final int ERROR_NETWORK = 100;
    static final int ERROR_GENERIC = 200;

    public final UserActivityRepository activityRepository;
    public final TransactionRepository transactionRepository;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    /** The activities loaded so far, newest first, and the last page they came from. */
    private final List<UserActivity> activities = new ArrayList<>();
    /**
     * Zero until the first page arrives, which is how onViewReady and onLoadFailed tell whether
     * any rows are held.
     */
    private int page;
    /**
     * Taken from the last successful result; loadMore does nothing while it is false.
     */
    private boolean hasMore;
    /**
     * True from the start of a load until its result or failure; it can also be set from outside
     * through setLoading.
     */
    private boolean loading;

    public TransactionsPresenterImpl(UserActivityRepository activityRepository,
            TransactionRepository transactionRepository, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.activityRepository = activityRepository;
        this.transactionRepository = transactionRepository;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void onViewReady() {
        if (page > 0) {
            // The view was made again over rows already loaded.
            view.updateTransactions(toItems(activities));
            view.showContentView();
            return;
        }
        // First load: the loading view stays until the page or its failure replaces it.
        view.showLoadingView();
        load(1);
    }

    @Override
    public void refresh() {
        load(1);
    }

    @Override
    public void loadMore() {
        // Stops a second request while one is running, and any request past the last page, since
        // the scroll listener may call this on every scroll step near the end.
        if (loading || !hasMore) {
            return;
        }
        view.showLoadMore();
        load(page + 1);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void markActivityRead(String activityId) {
        addDisposables(activityRepository.markActivityRead(activityId)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> Log.w(TAG, "Activity " + activityId + " was not marked read", error)));
    }

    private void load(int pageToLoad) {
        // Set before subscribing, so a loadMore that comes before the result is ignored.
        loading = true;
        addDisposables(activityRepository.getActivities(pageToLoad, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    // A result for page 1 or below replaces the held rows, so a refresh drops the
                    // old ones; later pages are added after them. Example: after pages 1 and 2 (40
                    // rows), a refresh returns page 1 with 20 rows, and the list then holds those
                    // 20.
                    if (result.page <= 1) {
                        activities.clear();
                    }
                    activities.addAll(result.items);
                    // Never below 1 once a page has arrived, so even a page of 0 counts as loaded
                    // and the next loadMore asks for page 2.
                    page = Math.max(1, result.page);
                    hasMore = result.hasMore;
                    view.hideLoadMore();
                    view.stopRefreshing();
                    // The whole list is grouped again each time, as a new page can continue the
                    // last day of the one before.
                    view.updateTransactions(toItems(activities));
                    view.showContentView();
                }, error -> onLoadFailed(pageToLoad, error)));
    }

    private void onLoadFailed(int pageToLoad, Throwable throwable) {
        loading = false;
        IxmeMexError error = IxmeMexError.from(throwable);
        view.stopRefreshing();
        // A further page failed: the rows stay, the footer goes, and showLoadingTemporarily holds
        // off the next request.
        if (pageToLoad > 1) {
            view.hideLoadMore();
            view.showSnackbar(error.message());
            view.showLoadingTemporarily();
        } else if (page > 0) {
            // A refresh failed over loaded rows: they stay and only a note shows.
            view.showSnackbar(error.message());
        } else {
            // Nothing loaded yet: the full error view, typed as a network error for an IOException
            // and as generic otherwise, with a retry that goes back to the view.
            view.showErrorView(throwable instanceof IOException ? ERROR_NETWORK : ERROR_GENERIC,
                    error.message(), v -> view.onRetry());
            // An HTTP error also shows the backend's message in a dialog.
            if (throwable instanceof HttpException) {
                view.showError(error);
            }
        }
    }

    /** The activities under the heading of their day: "Today", "Yesterday" or the date. */
    static List<ActivityItem> toItems(List<UserActivity> activities) {
        List<ActivityItem> items = new ArrayList<>();
        // Null before the first activity, so the first row always gets a heading.
        String lastHeading = null;
        // Read once, so every row is judged against the same day.
        LocalDate today = LocalDate.now();
        for (UserActivity activity : activities) {
            DateTime when = activity.getDateTime();
            String heading;
            if (when == null) {
                // An activity with no time falls under Earlier.
                heading = "Earlier";
            } else if (when.toLocalDate().equals(today)) {
                heading = "Today";
            } else if (when.toLocalDate().equals(today.minusDays(1))) {
                heading = "Yesterday";
            } else {
                // Older days show the month's full name, the day and the year.
                heading = DateTimeFormat.forPattern("MMMM d, yyyy").print(when);
            }
            // A heading is added only when it differs from the one before, so if a day comes back
            // after another day, it gets a second heading.
            if (!heading.equals(lastHeading)) {
                items.add(new ActivityItem.DateHeader(heading));
                lastHeading = heading;
            }
            items.add(new ActivityItem.Transaction(activity));
        }
        return items;
    }
}
