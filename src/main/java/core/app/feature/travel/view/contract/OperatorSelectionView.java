package core.app.feature.travel.view.contract;

import com.ixmemex.domain.model.Operator;

import java.util.List;

import app.core.common.util.AnalyticsEvent;
import core.app.feature.travel.view.support.TravelError;

/** The first step of a ticket: the operators, one of them chosen. */
public interface OperatorSelectionView {

    void showOperators(List<Operator> operators, Operator selected);

    void clearError();

    /** There is nothing to choose from: the selection ends. */
    void onDone();

    int getSelectedIconResId();

    int getDefaultIconResId();

    int getDisabledIconResId();

    /** A failed load is tried again: the step shows again in place of its error. */
    void onRetry();

    /** The load failed: {@code requestId} is the kind (100 no connection, 200 any other), {@code errorType} retries. */
    void onErrorResult(int requestId, String error, TravelError errorType);

    AnalyticsEvent.AnalyticsScreen getSelectionType();
}
