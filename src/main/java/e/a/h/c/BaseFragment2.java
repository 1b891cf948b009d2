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

import com.google.android.material.snackbar.Snackbar;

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

    /**
     * Set by subclasses whose screen should come back as it was after a trip away (a tab switched
     * away from and back): the view made again shows what the last one showed (content, loading or
     * error) rather than the content.
     */
    public boolean retainState;

    /** Which view shows: 0 content, 1 loading, 2 error, 3 network error. */
    private int shownView;
    private View contentView;
    private View loadingView;
    private View errorView;
    private View networkErrorView;
    /** The message {@link #showActionMessage} shows, until dismissed. */
    private Snackbar actionMessage;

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
        show(retainState ? new View[] {contentView, loadingView, errorView, networkErrorView}[shownView] : contentView);
        View header = onCreateHeaderView(inflater, container, savedInstanceState);
        View footer = onCreateFooterView(inflater, container, savedInstanceState);
        if (header == null && footer == null) {
            return root;
        }
        // A screen with a fixed header or footer keeps them around its content, whichever view shows.
        android.widget.LinearLayout column = new android.widget.LinearLayout(inflater.getContext());
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        if (header != null) {
            column.addView(header);
        }
        column.addView(root, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (footer != null) {
            column.addView(footer);
        }
        return column;
    }

    /** A view fixed above the content (and its loading and error views); none by default. */
    public View onCreateHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** A view fixed below the content (and its loading and error views); none by default. */
    public View onCreateFooterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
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

    /**
     * Loads the content again from the start: the loading view shows, and the fragment's view is
     * made anew, which loads it as on first showing.
     */
    public void reloadContent() {
        showLoadingView();
        // Two transactions: within one, the fragment manager cancels a detach against the attach
        // that follows it, and the view stays as it was.
        getParentFragmentManager().beginTransaction().detach(this).commitNow();
        getParentFragmentManager().beginTransaction().attach(this).commit();
    }

    /**
     * Shows the error view of {@code errorType} with {@code message} (an empty one keeps the view's
     * own text); its retry action runs {@code retry}.
     */
    public void showErrorView(int errorType, String message, View.OnClickListener retry) {
        View view = errorType == ERROR_NETWORK ? networkErrorView : errorView;
        if (view == null) {
            return;
        }
        TextView messageView = view.findViewById(R.id.text_view_error_message);
        if (messageView != null && message != null && !message.isEmpty()) {
            messageView.setText(message);
        }
        View retryView = view.findViewById(R.id.button_retry);
        if (retryView != null) {
            retryView.setOnClickListener(retry);
        }
        show(view);
    }

    /**
     * A message along the screen's bottom with an action, e.g. Retry, that runs {@code action};
     * {@code errorType} is the kind of failure it reports ({@link #ERROR_NETWORK}, or 200 for any
     * other), whose usual message shows when {@code message} is null.
     */
    public void showActionMessage(int errorType, String message, View.OnClickListener action) {
        View view = getView();
        if (view == null) {
            return;
        }
        String text = message != null ? message
                : getString(errorType == ERROR_NETWORK ? R.string.view_error_network_message : R.string.text_error_generic);
        actionMessage = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.text_try_again, action);
        actionMessage.show();
    }

    /** Takes the message of {@link #showActionMessage} away, once what it reported is over. */
    public void dismissActionMessage() {
        if (actionMessage != null) {
            actionMessage.dismiss();
            actionMessage = null;
        }
    }

    /** Leaves this screen as the back key would. */
    public void navigateBack() {
        requireActivity().onBackPressed();
    }

    /** The error view for a failure the screen has no words of its own for; its retry loads the content again. */
    public void showGenericError() {
        showErrorView(200, getString(R.string.text_error_generic), v -> reloadContent());
    }

    private void show(View shown) {
        // An answer that arrives once the view is gone (the fragment sits on the back stack) has nothing to show.
        if (contentView == null) {
            return;
        }
        View[] views = {contentView, loadingView, errorView, networkErrorView};
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(views[i] == shown ? View.VISIBLE : View.GONE);
            if (views[i] == shown) {
                shownView = i;
            }
        }
    }
}
