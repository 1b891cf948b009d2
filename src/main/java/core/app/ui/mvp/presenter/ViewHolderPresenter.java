package core.app.ui.mvp.presenter;

/**
 * The presenter of one list row, made with the row's holder as its view.
 */
public abstract class ViewHolderPresenter<V> {

    public final V view;

    protected ViewHolderPresenter(V view) {
        this.view = view;
    }
}
