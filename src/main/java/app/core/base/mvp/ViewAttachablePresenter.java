package app.core.base.mvp;

/**
 * A presenter that a screen attaches itself to while it is alive.
 */
public interface ViewAttachablePresenter<V> {

    void attachView(V view);

    void detachView();
}
