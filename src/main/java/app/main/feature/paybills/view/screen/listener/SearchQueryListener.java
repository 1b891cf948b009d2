/*
 * Pushes each submit and each edit of a SearchView's text into an RxJava ObservableEmitter, so the
 * search stream gets every value in order. Both callbacks emit, so a submit repeats the text the
 * last edit already sent.
 */
package app.main.feature.paybills.view.screen.listener;

import androidx.appcompat.widget.SearchView;

import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsSearchFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Hands each change of the search field's text to the search stream.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final PayBillsSearchFragment fragment;
    public final ObservableEmitter<String> emitter;

    public SearchQueryListener(PayBillsSearchFragment fragment, ObservableEmitter<String> emitter) {
        this.fragment = fragment;
        this.emitter = emitter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        emitter.onNext(query);
        // Returning true marks the submit as handled, so SearchView takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        emitter.onNext(newText);
        return true;
    }
}
