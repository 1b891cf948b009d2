package app.main.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.common.base.BaseFragment;

/**
 * An Upgrade Plus screen made of a summary, a body and a footer, one over the other, which a retry
 * view can stand in for when its data cannot be loaded.
 */
public abstract class BaseUpgradeStepFragment extends BaseFragment {

    /** The code of a retry for a lost connection; its message is the screen's own. */
    public static final int RETRY_CONNECTION = 100;

    private LinearLayout content;
    private View retryView;
    private CharSequence connectionMessage;

    public abstract View createSummaryView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState);

    public abstract View createBodyView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState);

    public abstract View createFooterView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(createSummaryView(inflater, content, savedInstanceState));
        content.addView(createBodyView(inflater, content, savedInstanceState),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(createFooterView(inflater, content, savedInstanceState));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        retryView = inflater.inflate(R.layout.error_connection_issues_ekyc, root, false);
        connectionMessage = ((TextView) retryView.findViewById(R.id.text_view_error_message)).getText();
        retryView.setVisibility(View.GONE);
        root.addView(retryView);
        return root;
    }

    /**
     * Puts the retry view in place of the screen: a lost connection ({@link #RETRY_CONNECTION}) with its
     * own message, any other code with {@code message}. Retry brings the screen back and runs {@code retry}.
     */
    public void showRetryLayout(int code, String message, View.OnClickListener retry) {
        content.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
        ((TextView) retryView.findViewById(R.id.text_view_error_message))
                .setText(code != RETRY_CONNECTION ? message : connectionMessage);
        retryView.findViewById(R.id.button_retry).setOnClickListener(v -> {
            retryView.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            retry.onClick(v);
        });
    }
}
