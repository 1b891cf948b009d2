/*
 * Runs a three-step wizard whose position lives in the view's selection mode (OPERATORS, ROUTES,
 * STOPS), so the presenter itself keeps only the operator and route chosen so far. start, next and
 * previous each branch on that mode, slide the matching panel in and call showStep for the step
 * number and the back button. From STOPS, next calls quote, whose subscription sits in the set
 * that detachView clears. attachView must come first, since start, next, previous and
 * onBackPressed call the view without a null check.
 */
package e.a.a.z.b.l;

import com.ixmemex.domain.model.$$AutoValue_Stop;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Operator;
import com.ixmemex.domain.model.Route;
import com.ixmemex.domain.model.Stop;

import app.core.common.util.AnalyticsEvent;
import app.core.data.config.AppConfig;
import core.app.data.repository.TravelRepository;
import e.a.a.z.b.TravelSelectionPresenter;
import e.a.a.z.c.b.TravelSelectionView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The ticket selection's steps. Next moves on only with the step's choice made (otherwise the step
 * shows its error); from the last step it asks the backend for the trip's price, which opens the
 * confirmation. The step is kept in the view's selection mode, so the selection comes back at it.
 */
public class TravelSelectionPresenterImpl implements TravelSelectionPresenter {

    private final TravelRepository travelRepository;
    private final AppConfig appConfig;
    private final Subject<IxmeMexError> errorSubject;
    /**
     * Holds the pending quote request; clear in detachView disposes it, and the set still takes
     * new requests after a later attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null between detachView and the next attachView; only the quote callbacks check for that.
     */
    private TravelSelectionView view;
    /** The choices of the steps passed: their views are gone once the next step shows. */
    private Operator operator;
    /**
     * Like operator, reassigned on each Next from its step even when the choice is missing, and
     * kept when stepping back.
     */
    private Route route;

    public TravelSelectionPresenterImpl(TravelRepository travelRepository, AppConfig appConfig,
            Subject<IxmeMexError> errorSubject) {
        this.travelRepository = travelRepository;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void attachView(TravelSelectionView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    @Override
    public void start() {
        view.hideGallery();
        // Resumes where the view's mode says: ROUTES and STOPS slide their panel back in, and any
        // other mode, OPERATORS included, starts at step 1.
        switch (view.getSelectionMode()) {
            case ROUTES:
                view.slideRouteBackIn();
                showStep(2);
                break;
            case STOPS:
                view.slideOriginDestinationBackIn();
                showStep(3);
                break;
            default:
                view.showOperatorSelection();
                showStep(1);
                break;
        }
    }

    @Override
    public void next() {
        // The mode is read before it changes below, so the tap counts for the step being left.
        view.sendEvent(new AnalyticsEvent().withAction(AnalyticsEvent.EventAction.TAP).setScreen(view.getSelectionMode()));
        switch (view.getSelectionMode()) {
            case OPERATORS:
                operator = view.getSelectedOperator();
                if (operator == null) {
                    view.showOperatorError();
                    return;
                }
                view.selectOperator(operator);
                // The mode must change here, because the next call of next or previous branches on
                // it.
                view.setSelectionMode(AnalyticsEvent.AnalyticsScreen.ROUTES);
                view.slideRouteIn();
                showStep(2);
                break;
            case ROUTES:
                route = view.getSelectedRoute();
                if (route == null) {
                    view.showRouteError();
                    return;
                }
                view.setRoute(route);
                view.setSelectionMode(AnalyticsEvent.AnalyticsScreen.STOPS);
                view.showOriginDestination();
                showStep(3);
                break;
            default:
                Stop origin = view.getOrigin();
                Stop destination = view.getDestination();
                // Rejects a missing stop or the same stop twice by comparing stop ids: an origin
                // and destination with the same id show the error and send no request.
                if (origin == null || destination == null
                        || (($$AutoValue_Stop) origin).id.equals((($$AutoValue_Stop) destination).id)) {
                    view.showOriginDestinationError();
                    return;
                }
                // The mode stays STOPS, so each further Next sends another quote request.
                quote(operator, route, origin, destination);
                break;
        }
    }

    private void quote(Operator operator, Route route, Stop origin, Stop destination) {
        // Runs on the io scheduler and answers on the main thread, where the view may be touched.
        disposables.add(travelRepository.getConfirmation(operator, route, origin, destination)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(confirmation -> {
                    if (view != null) {
                        view.showConfirmation(confirmation);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }

    @Override
    public void previous() {
        // OPERATORS and any other mode have no earlier step and do nothing here; onBackPressed
        // handles the first step itself.
        switch (view.getSelectionMode()) {
            case ROUTES:
                view.setSelectionMode(AnalyticsEvent.AnalyticsScreen.OPERATORS);
                view.slideOperatorIn();
                showStep(1);
                break;
            case STOPS:
                view.setSelectionMode(AnalyticsEvent.AnalyticsScreen.ROUTES);
                view.slideRouteBackIn();
                showStep(2);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the host never handles back itself: step 1 gets the leave dialog
        // and any later step goes one step back.
        if (view.getSelectionMode() == AnalyticsEvent.AnalyticsScreen.OPERATORS) {
            // Leaving drops the choices made: the user is asked first.
            view.showCancelDialog();
        } else {
            previous();
        }
        return true;
    }

    /**
     * Step 1 hides Back and any other step shows it: showStep(3) sets step 3 and shows Back.
     */
    private void showStep(int step) {
        view.setCurrentStep(step);
        if (step == 1) {
            view.hideBackButton();
        } else {
            view.showBackButton();
        }
    }
}
