/*
 * Shows a fixed layout on the favorites screen when the account has no favorites. Each time it
 * resumes, it passes itself to its host activity's onFragmentResumed.
 */
package core.app.feature.favorite.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;

/**
 * The favorites screen when the account has none: how favorites are made.
 */
public class FavoriteEmptyFragment extends BaseFragment {

    /** The host it reports to when it shows. */
    public interface Listener extends BaseView {
    }

    public Listener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement Listener, or this cast throws ClassCastException. The
        // cast runs in onCreate, so listener is set before onResume uses it.
        listener = (Listener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_favorite_empty, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.EMPTY;
    }
}
