package e.a.a.z.b;

import e.a.a.z.c.b.TravelSelectionView;

/** Steps through the ticket selection: Next checks the step's choice, Back and the back key go a step back. */
public interface TravelSelectionPresenter {

    void attachView(TravelSelectionView view);

    void detachView();

    /** Shows the step the selection is at. */
    void start();

    void next();

    void previous();

    /** True when the back key was taken: a step back, or the question whether to leave. */
    boolean onBackPressed();
}
