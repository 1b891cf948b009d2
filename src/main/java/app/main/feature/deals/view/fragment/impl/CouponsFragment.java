package app.main.feature.deals.view.fragment.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;

/**
 * The deals partner's coupons page, in a WebView. Claiming a coupon there sends a code by SMS; the
 * host reads it and hands it over, and the page is loaded again with it as its "token".
 */
public class CouponsFragment extends BaseFragment {

    /** What the host implements: a page that fails to load closes with an error. */
    public interface CouponsCallbacks extends BaseView {
        void showErrorDialog(String title, IxmeMexError error);
    }

    public CouponsCallbacks listener;
    public WebView webView;
    public String url;
    public String source;

    public static CouponsFragment newInstance(String url, String source) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (CouponsCallbacks) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = requireArguments().getString("url");
        source = requireArguments().getString("source");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        // The partner's page is a web app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && listener != null) {
                    listener.showErrorDialog(getString(R.string.text_error_title_generic),
                            IxmeMexError.create("network", getString(R.string.text_error_generic)));
                }
            }
        });
        webView.loadUrl(pageUrl(null));
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /** The code from the SMS: the page takes it to finish claiming the coupon. */
    public void updateToken(String token) {
        if (token != null && webView != null) {
            webView.loadUrl(pageUrl(token));
        }
    }

    private String pageUrl(String token) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (source != null) {
            builder.appendQueryParameter("source", source);
        }
        if (token != null) {
            builder.appendQueryParameter("token", token);
        }
        return builder.build().toString();
    }
}
