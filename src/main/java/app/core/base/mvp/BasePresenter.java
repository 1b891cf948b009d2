package app.core.base.mvp;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds the attached view and the subscriptions made for it; both are dropped on detach.
 */
public abstract class BasePresenter<V> implements ViewAttachablePresenter<V> {

    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    public void addDisposables(Disposable... items) {
        disposables.addAll(items);
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
