package e.a.h.c;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.common.base.BaseFragment;

/**
 * Base of the fragments whose content is loaded: one of the content, loading and error views shows
 * at a time. Subclasses supply the content view and may replace the others; an error view shows
 * its message in {@code text_view_error_message} and takes its retry action on {@code button_retry}.
 */
public abstract class BaseFragment2 extends BaseFragment {

    /** Error type of a failed connection; any other type shows the generic error view. */
    public static final int ERROR_NETWORK = 100;

    private View contentView;
    private View loadingView;
    private View errorView;
    private View networkErrorView;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return progressBar;
    }

    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_error_generic, container, false);
    }

    public View createNetworkErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createErrorView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        contentView = createContentView(inflater, root, savedInstanceState);
        loadingView = createLoadingView(inflater, root, savedInstanceState);
        errorView = createErrorView(inflater, root, savedInstanceState);
        networkErrorView = createNetworkErrorView(inflater, root, savedInstanceState);
        // All views exist from the start, so the bindings find the content's views at once.
        for (View view : new View[] {contentView, loadingView, errorView, networkErrorView}) {
            root.addView(view);
        }
        show(contentView);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        loadingView = null;
        errorView = null;
        networkErrorView = null;
    }

    public void showContentView() {
        show(contentView);
    }

    public void showLoadingView() {
        show(loadingView);
    }

    /** Shows the error view of {@code errorType} with {@code message}; its retry action runs {@code retry}. */
    public void showErrorView(int errorType, String message, View.OnClickListener retry) {
        View view = errorType == ERROR_NETWORK ? networkErrorView : errorView;
        TextView messageView = view.findViewById(R.id.text_view_error_message);
        if (messageView != null && message != null) {
            messageView.setText(message);
        }
        View retryView = view.findViewById(R.id.button_retry);
        if (retryView != null) {
            retryView.setOnClickListener(retry);
        }
        show(view);
    }

    private void show(View shown) {
        for (View view : new View[] {contentView, loadingView, errorView, networkErrorView}) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
