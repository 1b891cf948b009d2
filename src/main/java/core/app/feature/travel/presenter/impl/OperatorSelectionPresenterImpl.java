/*
 * Fetches the operator list on a background thread each time start runs and delivers it on the
 * main thread. It then matches the earlier choice against the fresh list so the view can mark it.
 * attachView must come before start, since every callback calls the view. A failed load hands the
 * view a retry that calls onRetry and then start again.
 */
package core.app.feature.travel.presenter.impl;

import com.ixmemex.domain.model.$$AutoValue_Operator;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Operator;

import java.util.List;

import core.app.data.repository.TravelRepository;
import core.app.feature.travel.presenter.OperatorSelectionPresenter;
import core.app.feature.travel.view.contract.OperatorSelectionView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the operators from the backend each time the step shows and keeps the one chosen, which
 * survives going back to the step.
 */
public class OperatorSelectionPresenterImpl implements OperatorSelectionPresenter {

    private final TravelRepository travelRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private OperatorSelectionView view;
    /**
     * The chosen operator, kept across loads; null until chosen, or when a fresh list no longer
     * holds its id.
     */
    private Operator selected;

    public OperatorSelectionPresenterImpl(TravelRepository travelRepository) {
        this.travelRepository = travelRepository;
    }

    @Override
    public void attachView(OperatorSelectionView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Disposing first stops a load still in flight from calling back into a view that is now
        // null.
        disposables.clear();
        view = null;
    }

    @Override
    public void start() {
        disposables.add(travelRepository.getOperators()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOperators, throwable -> {
                    IxmeMexError error = IxmeMexError.from(throwable);
                    // Kind 100 for an error coded "network", 200 for any other; the retry reruns
                    // the whole load, so a second failure offers another retry.
                    view.onErrorResult("network".equals(error.code()) ? 100 : 200, error.message(), () -> {
                        view.onRetry();
                        start();
                    });
                }));
    }

    private void onOperators(List<Operator> operators) {
        // An empty list ends the selection instead of being shown.
        if (operators.isEmpty()) {
            view.onDone();
            return;
        }
        // The list is new objects each time: the choice is found again by its id.
        Operator kept = null;
        for (Operator operator : operators) {
            // Matched by id because the objects are new; if several share the chosen id the last
            // one wins, and no match clears the choice.
            if (selected != null && (($$AutoValue_Operator) operator).id.equals((($$AutoValue_Operator) selected).id)) {
                kept = operator;
            }
        }
        selected = kept;
        view.showOperators(operators, selected);
    }

    @Override
    public void selectOperator(Operator operator) {
        selected = operator;
        view.clearError();
    }

    @Override
    public int getOperatorIcon(Operator operator) {
        // Compares by reference: after a load, selected is the instance taken from the shown list,
        // so the row object that is the same instance gets the selected icon.
        return operator == selected ? view.getSelectedIconResId() : view.getDefaultIconResId();
    }
}
