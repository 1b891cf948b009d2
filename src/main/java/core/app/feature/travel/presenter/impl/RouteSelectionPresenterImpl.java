/*
 * Fetches the routes of the operator given by selectOperator on a background thread, shows them on
 * the main thread, and finds the earlier choice by id in the fresh list. selectOperator must come
 * before start, since the request is made for that operator. attachView must come before start or
 * selectRoute. detachView disposes pending loads and drops the view, and a failed load hands the
 * view a retry.
 */
package core.app.feature.travel.presenter.impl;

import com.ixmemex.domain.model.$$AutoValue_Operator;
import com.ixmemex.domain.model.$$AutoValue_Route;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Operator;
import com.ixmemex.domain.model.Route;

import java.util.List;

import core.app.data.repository.TravelRepository;
import core.app.feature.travel.presenter.RouteSelectionPresenter;
import core.app.feature.travel.view.contract.RouteSelectionView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the chosen operator's routes each time the step shows and keeps the one chosen; another
 * operator drops that choice.
 */
public class RouteSelectionPresenterImpl implements RouteSelectionPresenter {

    private final TravelRepository travelRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RouteSelectionView view;
    private Operator operator;
    /**
     * The chosen route; null until chosen, after a different operator, or when a fresh list lacks
     * its id.
     */
    private Route selected;

    public RouteSelectionPresenterImpl(TravelRepository travelRepository) {
        this.travelRepository = travelRepository;
    }

    @Override
    public void attachView(RouteSelectionView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    @Override
    public void selectOperator(Operator operator) {
        // The first operator or a different id drops the route choice; the same id given again
        // keeps it for the next load to look up.
        if (this.operator == null || !(($$AutoValue_Operator) this.operator).id.equals((($$AutoValue_Operator) operator).id)) {
            selected = null;
        }
        this.operator = operator;
    }

    @Override
    public void start() {
        // Called on every start, the retry included; only a successful load goes on to
        // showContent.
        view.showLoading();
        disposables.add(travelRepository.getRoutes(operator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRoutes, throwable -> {
                    IxmeMexError error = IxmeMexError.from(throwable);
                    // Kind 100 for an error coded "network", 200 for any other; the retry calls
                    // onRetry and reruns start.
                    view.onErrorResult("network".equals(error.code()) ? 100 : 200, error.message(), () -> {
                        view.onRetry();
                        start();
                    });
                }));
    }

    private void onRoutes(List<Route> routes) {
        Route kept = null;
        for (Route route : routes) {
            // The last route with the chosen id wins; unlike the operator step, an empty list is
            // shown as it is, with the choice cleared.
            if (selected != null && (($$AutoValue_Route) route).id.equals((($$AutoValue_Route) selected).id)) {
                kept = route;
            }
        }
        selected = kept;
        view.showRoutes(routes, selected);
        view.showContent();
    }

    @Override
    public void selectRoute(Route route) {
        // Stored as given; nothing is redrawn here, only the error is cleared.
        selected = route;
        view.clearError();
    }
}
