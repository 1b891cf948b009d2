// Stand-in for RxBinding's SearchViewQueryTextChangesObservable (com.jakewharton.rxbinding appcompat), which
// no registry here serves, under the obfuscated name the app's screens use: the query of a SearchView as it
// changes, starting with the query it holds.
package e.g.b.b;

import androidx.appcompat.widget.SearchView;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class a extends Observable<CharSequence> {

    private final SearchView view;

    public a(SearchView view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super CharSequence> observer) {
        Listener listener = new Listener(view, observer);
        observer.onSubscribe(listener);
        view.setOnQueryTextListener(listener);
        observer.onNext(view.getQuery());
    }

    private static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
        private final SearchView view;
        private final Observer<? super CharSequence> observer;

        Listener(SearchView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String text) {
            if (!isDisposed()) {
                observer.onNext(text);
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        protected void onDispose() {
            view.setOnQueryTextListener(null);
        }
    }
}
