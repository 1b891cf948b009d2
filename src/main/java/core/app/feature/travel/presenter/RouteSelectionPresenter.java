package core.app.feature.travel.presenter;

import com.ixmemex.domain.model.Operator;
import com.ixmemex.domain.model.Route;

import core.app.feature.travel.view.contract.RouteSelectionView;

/** Loads the chosen operator's routes and keeps the one chosen. */
public interface RouteSelectionPresenter {

    void attachView(RouteSelectionView view);

    void detachView();

    void start();

    void selectRoute(Route route);

    /** The operator whose routes the step lists; set before the step shows. */
    void selectOperator(Operator operator);
}
