package core.app.feature.travel.presenter;

import com.ixmemex.domain.model.Operator;

import core.app.feature.travel.view.contract.OperatorSelectionView;

/** Loads the operators and keeps the one chosen. */
public interface OperatorSelectionPresenter {

    void attachView(OperatorSelectionView view);

    void detachView();

    void start();

    void selectOperator(Operator operator);

    /** The icon of an operator's choice: chosen or not. */
    int getOperatorIcon(Operator operator);
}
